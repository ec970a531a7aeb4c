package com.nornetia.ako.apk.gems.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.nornetia.ako.apk.gems.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * What every screen shares: its style, and the data bundled in assets/data.json.
 */
public class UtilsAppConstant {

    /**
     * Colours the status bar; each screen calls it before setContentView.
     */
    public static void AppStyle(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.status_bar));
    }

    /**
     * The bundled data: the two step flags, the chapter label, the menu rows, the tips and the
     * html entries.
     */
    public static JSONObject AppData(Context context) {
        try (InputStream in = context.getAssets().open("data.json")) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/data.json can't be read", e);
        }
    }
}
