/*
 * Builds the main menu from the bundled data. It stores the chapter label in a static field, turns
 * each entry of the menu array, in order, into a ModelMenu of name, icon and colour, and gives
 * that list to AdapterMenu on the shared list layout.
 */
package com.nornetia.ako.apk.gems.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.adapters.AdapterMenu;
import com.nornetia.ako.apk.gems.models.ModelMenu;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu: the bundled menu rows, the first of them the header.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so the value stays after this activity is gone; AppTest sets it back to null after
     * each test.
     */
    public static String chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivity.this);
        setContentView(R.layout.activity_list);

        // AppData reopens and reparses assets/data.json on every call, and throws
        // IllegalStateException when it can't; nothing here catches that.
        JSONObject data = UtilsAppConstant.AppData(this);
        chapter = data.optString("chapter");
        // The data must hold a menu array, since the loop calls length() on the result directly.
        JSONArray rows = data.optJSONArray("menu");
        List<ModelMenu> modelMenus = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            // JSON order is kept, so the first entry becomes position 0, the header row the tests
            // expect.
            modelMenus.add(new ModelMenu(row.optString("name"), row.optString("ico"), row.optString("bg")));
        }
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setAdapter(new AdapterMenu(modelMenus, this, this));
    }
}
