/*
 * Shows one step of a sequence of screens and forwards to MainActivityStepFore when the next
 * button is tapped. The tap plays a zoom animation, and navigation waits for it to end. Unlike the
 * neighbouring steps, no interstitial is requested on the way. Each onStart fills a native and a
 * banner ad slot, and the main content is made visible through the native ad's callback.
 */
package com.nornetia.ako.apk.gems.steps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetia.ako.apk.gems.R;
import com.nornetia.ako.apk.gems.utils.UtilsAdsController;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

public class MainActivityStepTree extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityStepTree.this); 
        setContentView(R.layout.activity_main_step_tree);

        View claimButton = findViewById(R.id.next);
        claimButton.setOnClickListener(v -> {

            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_zoom_in);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                // Navigation happens here rather than in the click listener, so the zoom animation
                // finishes before the next screen starts; the intent carries no extras.
                @Override
                public void onAnimationEnd(Animation animation) {
                    Intent intent = new Intent(getApplicationContext(), MainActivityStepFore.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(myAnim);
        });
    }

        private void showHidden() {
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        }

    @Override
    public void onStart() {
        UtilsAdsController.show_native(this, findViewById(R.id.frame_native), "normal",() -> showHidden());
        UtilsAdsController.ShowBanner(this,findViewById(R.id.ad_frame_banner));
        super.onStart();
    }

    @Override
    public void finish() {
        // The exit transition is applied after super.finish(), so the fade-out pair governs this
        // activity's closing animation.
        super.finish();
        TransitionExit();
    }
    protected void TransitionExit() {
        overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_fade_out);
    }

}
