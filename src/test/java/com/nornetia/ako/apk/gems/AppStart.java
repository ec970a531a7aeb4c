/*
 * A Robolectric run used as an entry point. It starts the launch intent that the package manager
 * gives for this app, follows the activity the launcher started, prints both screen names and then
 * walks the new screen's view tree. Choreographer frames are paused, so animations advance only
 * when AppTest's helpers idle the looper.
 */
package com.nornetia.ako.apk.gems;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start, not a test: `mvn -B test -Dtest=AppStart` launches the app's launcher as a phone
 * would, follows it to the screen that it opens and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // AppTest.open builds the activity through setup, so create, start and resume have all
        // run.
        Activity launcher = AppTest.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity screen = AppTest.next(launcher);
        System.out.println(AppTest.screen(launcher) + " opened " + AppTest.screen(screen) + ":");
        print(screen.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // Views that are gone or invisible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup, so buttons and edit fields, which are TextViews,
        // print their text.
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "[image]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
