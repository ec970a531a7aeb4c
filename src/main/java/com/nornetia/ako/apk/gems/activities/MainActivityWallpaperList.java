package com.nornetia.ako.apk.gems.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

/**
 * The wallpaper list that the main menu opens: only its screen and title are in this app.
 */
public class MainActivityWallpaperList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityWallpaperList.this);
    }
}
