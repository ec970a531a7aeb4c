// Stand-in for the app's ad network, which is not rebuilt: it shows no ad and hands control
// straight back, so every screen behind an ad call opens as it would once the ad is done.
package com.nornetia.ako.apk.gems.utils;

import android.app.Activity;
import android.widget.FrameLayout;

public class UtilsAdsController {

    /**
     * Shows no interstitial; runs next at once.
     */
    public static void ShowInterstitial(Activity activity, boolean show, Runnable next) {
        next.run();
    }

    /**
     * Leaves the native ad frame empty; runs done, when there is one, at once.
     */
    public static void show_native(Activity activity, FrameLayout frame, String size, Runnable done) {
        if (done != null) {
            done.run();
        }
    }

    /**
     * Leaves the banner frame empty.
     */
    public static void ShowBanner(Activity activity, FrameLayout frame) {
    }
}
