/*
 * Boost progress screen. On open it shows the growing-circle animation, and each resume turns
 * ultra mode off in preferences and asks RAMBooster to clear RAM. After three seconds a posted
 * task opens CompleteActivity and finishes this screen, and onDestroy cancels that task if the
 * user leaves first. showAnmThenShowUnityAds holds a separate flow that swaps to a completion
 * animation and then shows an interstitial ad.
 */
package com.evvonex.gfxtoolfreefire;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.unity3d.ads.UnityAds;

import timber.log.Timber;

public class BoostActivity extends BaseActivity implements View.OnClickListener {

    private TextView actionBarTitle;
    private TextView contentText;
    private ImageView backBtn;
    private LottieAnimationView completeAnim;
    private LottieAnimationView circleGrowAnim;
    /**
     * Set on the first end of the completion animation, so the ad is shown at most once per
     * activity instance.
     */
    private boolean animationEndFirstTime = false;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost);

        actionBarTitle = findViewById(R.id.actionBarTitle);
        contentText = findViewById(R.id.contentText);
        backBtn = findViewById(R.id.backBtn);
        completeAnim = findViewById(R.id.completeAnim);
        circleGrowAnim = findViewById(R.id.circleGrowAnim);
        circleGrowAnim.setVisibility(View.VISIBLE);
        completeAnim.setVisibility(View.GONE);

        backBtn.setOnClickListener(this);

        // Created on the main thread with the activity, so the Runnable runs on the UI thread;
        // onDestroy removes it when the user leaves first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startBoostCompletedScreen();
            }
        }, 3000);
    }

    private void startBoostCompletedScreen() {
        Intent intent = new Intent(BoostActivity.this, CompleteActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so going back from CompleteActivity
        // skips the boost animation.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen before the three-second task fires
        // writes the pref and clears RAM again.
        if(ramBooster != null) {
            PrefUtils.with(getApplicationContext()).setUltraMode(false);
            ramBooster.clearRAM();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed move to CompleteActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired here, and it behaves like the system back key.
        if(v.getId() == R.id.backBtn) {
            onBackPressed();
        }
    }

    private void showAnmThenShowUnityAds() {
        // wait for 3 seconds
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                circleGrowAnim.setVisibility(View.GONE);
                completeAnim.setVisibility(View.VISIBLE);
                contentText.setText(getString(R.string.completed));
                completeAnim.setAnimation("boost-complete.json");
                // A repeat count of 0 plays the animation once, so its end event fires after a
                // single pass.
                completeAnim.setRepeatCount(0);
                completeAnim.playAnimation();

                completeAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The flag is checked and set inside animator callbacks on the main
                        // thread, so a later end event, such as one from a replay, skips the ad.
                        if (!animationEndFirstTime) {
                            animationEndFirstTime = true;

                            // Show the unity ads
                            Handler handler = new Handler();
                            // The interstitial is shown one second after the animation ends, using
                            // the placement id from Constants.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Timber.e("------------------Show Unity Ads------------------");
                                    UnityAds.show(BoostActivity.this, Constants.INTERSTITIAL_PLACEMENT_ID);
                                }
                            }, 1000);
                        }
                    }
                });
            }
        }, 3000);
    }
}
