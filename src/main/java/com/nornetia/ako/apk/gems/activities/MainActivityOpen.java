/*
 * Launch screen with no layout of its own. It copies the two step flags from the bundled data into
 * static fields, opens MainActivity with a fade and then finishes itself, so Back from the menu
 * doesn't return here.
 */
package com.nornetia.ako.apk.gems.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

import org.json.JSONObject;

/**
 * The launcher: reads the step flags from the bundled data, then opens the main menu.
 */
public class MainActivityOpen extends AppCompatActivity {

    /**
     * Kept as strings and static. Screens opened later see the values read here, and the tests
     * overwrite them with "false" to change where those screens lead.
     */
    public static String activate_steps;
    public static String activate_step_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityOpen.this);
        JSONObject data = UtilsAppConstant.AppData(this);
        activate_steps = data.optString("activate_steps");
        activate_step_email = data.optString("activate_step_email");

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // Finishing after the transition is set means the fade applies to the hand-over.
        finish();
    }
}
