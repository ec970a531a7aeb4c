/*
 * A gate screen with one email field. Tapping next plays a zoom animation. Only when the animation
 * ends is the field checked: filled text runs the interstitial call, which then opens the guide
 * list, and empty text shows a toast. Ads are requested in onStart, where the native-ad callback
 * reveals the content view. finish is overridden to fade on exit.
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
import com.nornetia.ako.apk.gems.utils.UtilsAdsController;
import com.nornetia.ako.apk.gems.utils.UtilsAppConstant;

/**
 * Step that requires a non-empty email before moving on to the guide. MainActivityStepFore opens
 * it when the activate_step_email flag is "true".
 */
public class MainActivityStepFive extends AppCompatActivity {
    EditText email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsAppConstant.AppStyle(MainActivityStepFive.this);
        setContentView(R.layout.activity_main_step_five);
        email = findViewById(R.id.email);

        View claimButton = findViewById(R.id.next);
        // Nothing is checked on the click itself. The test sees no started activity until frames
        // carry the animation to its end.
        claimButton.setOnClickListener(v -> {

            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_zoom_in);
            myAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only emptiness is tested: a single space counts as filled.
                    if (!TextUtils.isEmpty(email.getText().toString())){
                            // The guide opens only when the ad controller runs this callback, so
                            // any delay or skip there delays or skips the move.
                            UtilsAdsController.ShowInterstitial(MainActivityStepFive.this, true, () -> next());
                    }else{
                        Toast.makeText(MainActivityStepFive.this, "Empty field not allowed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(myAnim);
        });
    }

    /**
     * This step is not finished, so Back from the guide returns to the email field.
     */
    void next(){
        startActivity(new Intent(getApplicationContext(), MainActivityMenu.class));
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void showHidden() {
        // content stays hidden until this runs, and the tests expect it visible after start.
        findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        // Ad calls run before super.onStart. showHidden is passed as the native callback, which is
        // what reveals the screen.
        UtilsAdsController.show_native(this, findViewById(R.id.frame_native), "normal",() -> showHidden());
        UtilsAdsController.ShowBanner(this,findViewById(R.id.ad_frame_banner));
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this fade replaces the default exit animation.
        TransitionExit();
    }
    protected void TransitionExit() {
        overridePendingTransition(R.anim.anim_fade_out, R.anim.anim_fade_out);
    }
}
