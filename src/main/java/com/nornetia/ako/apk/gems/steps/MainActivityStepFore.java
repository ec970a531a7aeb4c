/*
 * Collects a name on one step of a sequence of screens and moves on only when the field is
 * non-empty. A tap on the next button plays a zoom animation. When the animation ends, the text is
 * checked and an interstitial is requested with next() as its callback. next() then picks the
 * following screen from the shared MainActivityOpen.activate_step_email flag. On each start,
 * native and banner ad slots are filled, and the content view is revealed through the native ad's
 * callback.
 */
package com.nornetia.ako.apk.gems.steps;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.activities.MainActivityMenu;
import com.nornetia.ako.apk.gems.activities.MainActivityOpen;
import com.nornetia.ako.apk.gems.utils.UtilsAdsController;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

public class MainActivityStepFore extends AppCompatActivity {
    /**
     * Name input, read only when the button animation ends; its text is checked for emptiness and
     * is not passed on to the next screen.
     */
    EditText name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityStepFore.this); 
        setContentView(R.layout.activity_main_step_fore);
        name = findViewById(R.id.name);

        View claimButton = findViewById(R.id.next);
        claimButton.setOnClickListener(v -> {

            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_zoom_in);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // TextUtils.isEmpty treats only zero-length text as empty, so "" shows the
                    // toast while a single space passes and proceeds.
                    if (!TextUtils.isEmpty(name.getText().toString())){
                            UtilsAdsController.ShowInterstitial(MainActivityStepFore.this, true, () -> next());
                    }else{
                        Toast.makeText(MainActivityStepFore.this, "Empty field not allowed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(myAnim);
        });
    }

    void next(){
        Intent intent;
        // Only the exact string "true" selects StepFive; "True", "false" or any other value leads
        // to MainActivityMenu.
        if (MainActivityOpen.activate_step_email.equals("true")){
            intent = new Intent(getApplicationContext(), MainActivityStepFive.class);
        }else {
            intent = new Intent(getApplicationContext(), MainActivityMenu.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void showHidden() {
        findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        // R.id.content becomes visible only through the callback handed to show_native.
        UtilsAdsController.show_native(this, findViewById(R.id.frame_native), "normal",() -> showHidden());
        UtilsAdsController.ShowBanner(this,findViewById(R.id.ad_frame_banner));
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
        TransitionExit();
    }
    protected void TransitionExit() {
        overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_fade_out);
    }
}
