/*
 * Fills one detail screen from its intent extras, in one of two modes chosen by whether an html
 * extra is present. Without it, the screen shows name, img1 beside part1 and img2 beside part2.
 * With it, img goes into the first image view, the markup is rendered as formatted text in part1
 * and the second image view is hidden.
 */
package com.nornetia.ako.apk.gems.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

/**
 * Shows one guide entry: a tip's name, img1, part1, img2 and part2 (AdapterTips), or an html
 * entry's name, img and html (AdapterTipsHtml), the html as formatted text.
 */
public class MainActivityDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityDetails.this);
        setContentView(R.layout.activity_details);

        Intent intent = getIntent();
        // Only the key's presence decides the mode; its value is read again below.
        boolean html = intent.hasExtra("html");
        ((TextView) findViewById(R.id.name)).setText(intent.getStringExtra("name"));
        // Glide loads the address in the background, so the view fills after onCreate returns.
        Glide.with(this).load(intent.getStringExtra(html ? "img" : "img1")).into((ImageView) findViewById(R.id.img1));
        ((TextView) findViewById(R.id.part1)).setText(html
                ? Html.fromHtml(intent.getStringExtra("html"), Html.FROM_HTML_MODE_LEGACY)
                : intent.getStringExtra("part1"));
        // Hiding img2 removes its space from the layout.
        if (html) {
            findViewById(R.id.img2).setVisibility(View.GONE);
        } else {
            // Only tips reach this branch.
            Glide.with(this).load(intent.getStringExtra("img2")).into((ImageView) findViewById(R.id.img2));
        }
        ((TextView) findViewById(R.id.part2)).setText(intent.getStringExtra("part2"));
    }
}
