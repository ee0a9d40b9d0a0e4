/*
 * Shows a screen whose switch saves an "ultra mode" flag, and turning the switch on plays a
 * rewarded ad. onCreate binds the views, starts loading an ad, restores the switch from
 * preferences and only then attaches its listener. The loaded ad is kept in the rewardedAd field,
 * which the load and show paths share. While a load runs, a loading view covers the screen and the
 * window ignores touches. After an ad is dismissed or fails to show, the field is cleared and a
 * fresh load starts.
 */
package com.evvonex.gfxtoolfreefire;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.suke.widget.SwitchButton;

import timber.log.Timber;

public class UltraBoostActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backBtn;
    private View loadingContainer;
    private TextView ultraBoostText;
    private SwitchButton watchAdSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ultra_boost);

        backBtn = findViewById(R.id.backBtn);
        loadingContainer = findViewById(R.id.loadingContainer);
        ultraBoostText = findViewById(R.id.ultraBoostText);
        watchAdSwitch = findViewById(R.id.watchAdSwitch);

        backBtn.setOnClickListener(this);

        loadRewardedAd();

        boolean ultraMode = PrefUtils.with(getApplicationContext()).getUltraMode();
        // Setting the saved state before the listener is attached keeps this restore from saving
        // the flag again or playing an ad.
        watchAdSwitch.setChecked(ultraMode);

        watchAdSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // The flag is stored on every toggle, whether or not an ad is ready or a reward is
                // earned.
                PrefUtils.with(getApplicationContext()).setUltraMode(isChecked);

                if (isChecked) {
                    showRewardedVideo();
                }
            }
        });

        ultraBoostText.setText(getString(R.string.watch_ads_to_active_ultra_mode));
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        // Blocking touches on the whole window keeps the switch from being used mid-load. Each
        // load outcome must reach hideLoading, or the screen stays untouchable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideLoading() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingContainer.setVisibility(View.GONE);
    }

    private RewardedAd rewardedAd;

    private void loadRewardedAd() {

        String adId = mFirebaseRemoteConfig.getString(Constants.ACTIVE_ULTRA_BOOST_AD_ID_CONFIG_KEY);

        // A load starts only when no ad is held, so calling this with a cached ad does nothing.
        if (rewardedAd == null) {
            showLoading();

            AdRequest adRequest = new AdRequest.Builder().build();
            Timber.e("------------------Load Admob Rewarded Ads------------------");
            // The ad unit id comes from remote config.
            RewardedAd.load(this, adId, adRequest, new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the field lets showRewardedVideo skip showing, and lets a later
                    // call load again.
                    rewardedAd = null;
                    hideLoading();
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    Timber.e("------------------Loaded Admob Rewarded Ads------------------");
                    // The callback parameter shadows the field, so the outer instance must be
                    // named to store the ad.
                    UltraBoostActivity.this.rewardedAd = rewardedAd;

                    hideLoading();
                }
            });
        }
    }

    private void showRewardedVideo() {

        // With no ad loaded, nothing is shown, but the switch stays on and the flag stays saved.
        if (rewardedAd == null) {
            Timber.e("The rewarded ad wasn't ready yet.");
            return;
        } else {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    loadRewardedAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {

                }

                // An ad can only be shown once, so it is dropped and a new one is loaded (after a
                // failed show too), which again blocks touches until that load ends.
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    loadRewardedAd();
                }
            });
        }

        Timber.e("------------------Show Admob Rewarded Ads------------------");
        rewardedAd.show(this, new OnUserEarnedRewardListener() {

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Timber.e("The user earned the reward.");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so no other ids arrive here.
        switch (v.getId()) {
            case R.id.backBtn: {
                onBackPressed();
                break;
            }
        }
    }
}
