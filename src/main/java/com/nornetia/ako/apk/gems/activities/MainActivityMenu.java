/*
 * Builds the guide list from two arrays of the bundled data. Each tips entry becomes a ModelTips
 * of name, two images and two parts. Each html entry becomes a ModelDataHtml of name, image and
 * markup. A ConcatAdapter puts all tip rows first and the html rows after them. For example, with
 * four tips, html entry 0 sits at adapter position 4.
 */
package com.nornetia.ako.apk.gems.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.adapters.AdapterTips;
import com.nornetia.ako.apk.gems.adapters.AdapterTipsHtml;
import com.nornetia.ako.apk.gems.models.ModelDataHtml;
import com.nornetia.ako.apk.gems.models.ModelTips;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The guide: the bundled tips, then the bundled html entries, in one list.
 */
public class MainActivityMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityMenu.this);
        setContentView(R.layout.activity_list);

        JSONObject data = UtilsAppConstant.AppData(this);
        // Both arrays must be present, because length() is called on each optJSONArray result
        // without a check.
        JSONArray rows = data.optJSONArray("tips");
        ArrayList<ModelTips> modelTips = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            modelTips.add(new ModelTips(row.optString("name"), row.optString("img1"), row.optString("img2"),
                    row.optString("part1"), row.optString("part2")));
        }
        // The rows variable is reused for the second array.
        rows = data.optJSONArray("html");
        ArrayList<ModelDataHtml> modelDataHtml = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            modelDataHtml.add(new ModelDataHtml(row.optString("name"), row.optString("img"), row.optString("html")));
        }
        RecyclerView recycler = findViewById(R.id.recycler);
        // The order of the two adapters here is the order of the rows on screen; swapping them
        // would put the html entries first.
        recycler.setAdapter(new ConcatAdapter(new AdapterTips(modelTips, this, this),
                new AdapterTipsHtml(modelDataHtml, this, this)));
    }
}
