/*
 * Drives one step of a sequence of screens whose next button leads to MainActivityStepTree. A tap
 * plays a zoom animation, and when it ends an interstitial is requested with next() as the
 * callback. Moving on therefore depends on that callback being invoked. On each start, native and
 * banner ads are requested, and the content view is shown through the native ad's callback.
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

public class MainActivityStepTwo extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityStepTwo.this); 
        setContentView(R.layout.activity_main_step_two);

        View claimButton = findViewById(R.id.next);
        claimButton.setOnClickListener(v -> {

            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_zoom_in);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                        // The boolean argument and the ad flow are handled inside
                        // UtilsAdsController; this activity only supplies next() as the
                        // continuation.
                        UtilsAdsController.ShowInterstitial(MainActivityStepTwo.this, true, () -> next());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(myAnim);

        });
    }

    /**
     * Starts StepTree with no extras and a fade in/out transition; this activity stays on the back
     * stack because finish() is not called here.
     */
    void next(){
        Intent intent = new Intent(getApplicationContext(), MainActivityStepTree.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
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
        super.finish();
        TransitionExit();
    }
    protected void TransitionExit() {
        overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_fade_out);
    }

}
