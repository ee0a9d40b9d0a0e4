/*
 * Shows the screen reached after a boost: a one-shot completion animation, then a text and an ad
 * area that slide in, plus a button that launches the package in selectedAppId if it is installed.
 * onCreate first runs the refer-app or rating prompt, which keep usage counters in PrefUtils. It
 * then either loads a native ad behind a touch-blocking loading overlay or reveals the launch
 * button at once. Both ad callbacks lift the overlay and fade the button in, so the screen is
 * unblocked whether the load succeeds or fails. The loaded ad is held in nativeAd and destroyed
 * when it is replaced or when the activity is destroyed.
 */
package com.evvonex.gfxtoolfreefire;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.evvonex.gfxtoolfreefire.utils.Utils;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.Arrays;

public class CompleteActivity extends BaseActivity implements View.OnClickListener, RatingDialogListener {

    private TextView actionBarTitle;
    private TextView contentText;
    private ImageView backBtn;
    private Button launchAppBtn;
    /**
     * Package name that checkAppExists looks up and openApp launches; the launch button is hidden
     * when no app with this package is installed.
     */
    private String selectedAppId = "com.dts.freefireth";
    private LinearLayout adsContainer;
    private LinearLayout optimizedContainer;
    private LottieAnimationView circleGrowAnim;
    private RelativeLayout loadingContainer;
    /**
     * Native ad currently on screen, kept so it can be destroyed when a newer ad arrives or in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);

        actionBarTitle = findViewById(R.id.actionBarTitle);
        contentText = findViewById(R.id.contentText);
        backBtn = findViewById(R.id.backBtn);
        launchAppBtn = findViewById(R.id.launchAppBtn);
        adsContainer = findViewById(R.id.adsContainer);
        optimizedContainer = findViewById(R.id.optimizedContainer);
        circleGrowAnim = findViewById(R.id.circleGrowAnim);
        loadingContainer = findViewById(R.id.loadingContainer);

        backBtn.setOnClickListener(this);
        launchAppBtn.setOnClickListener(this);

        // Runs once per creation, so every visit to this screen advances the opening counter
        // stored in PrefUtils.
        showReferApp();

        if (mFirebaseRemoteConfig.getBoolean(Constants.SHOW_BOOST_COMPLETED_NATIVE_AD_CONFIG_KEY)) {
            showLoading();
            // The button keeps its place in the layout but is transparent until an ad callback
            // fades it in, so it does not show before the ad does.
            launchAppBtn.setAlpha(0);
            loadAds();
        } else {
            visibleSlowLaunchBtn();
            hideLoading();
        }

        initAnimations();

        // Visibility is decided here, apart from the alpha: if the package is absent the button is
        // GONE even after an ad callback fades it in.
        checkAppExists();
    }

    private void visibleSlowLaunchBtn() {
        ViewAnimator
                .animate(launchAppBtn)
                .alpha(0, 1)
                .duration(1000)
                .start();
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so no view can be tapped until
        // hideLoading clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void hideLoading() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingContainer.setVisibility(View.GONE);
    }

    private void initAnimations() {
        // Content, ads and back button start transparent and are faded in by the animations below.
        contentText.setAlpha(0);
        adsContainer.setAlpha(0);
        backBtn.setAlpha(0);

        ViewAnimator
                .animate(backBtn)
                .alpha(0, 1)
                .duration(4000)
                .start();

        circleGrowAnim.setAnimation("animation-complete.json");
        // Repeat count 0 plays the completion animation once, so onAnimationEnd below fires once
        // and starts the chain.
        circleGrowAnim.setRepeatCount(0);
        circleGrowAnim.playAnimation();

        circleGrowAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Text fades and slides in over 1000 ms; when that stops, the ad container fades
                // in over 1000 ms while moving up from 1000 px below its place over 1500 ms.
                ViewAnimator
                        .animate(contentText)
                        .alpha(0, 1)
                        .duration(1000)
                        .andAnimate(contentText)
                        .slideRightIn()
                        .duration(1000)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                ViewAnimator
                                        .animate(adsContainer)
                                        .alpha(0, 1)
                                        .duration(1000)
                                        .andAnimate(adsContainer)
                                        .translationY(1000, 0)
                                        .duration(1500)
                                        .onStop(new AnimationListener.Stop() {
                                            @Override
                                            public void onStop() {

                                            }
                                        })
                                        .start();
                            }
                        })
                        .start();
            }
        });
    }

    private void checkAppExists() {
        PackageManager pm = getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // A package that is not installed throws NameNotFoundException, which is swallowed and
            // leaves applicationInfo null.
            applicationInfo = pm.getApplicationInfo(selectedAppId, 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        final String appName = (String) (applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : null);

        // A null label (package absent) and an empty label both hide the button.
        if (TextUtils.isEmpty(appName))
            launchAppBtn.setVisibility(View.GONE);
        else
            launchAppBtn.setVisibility(View.VISIBLE);
    }

    void openApp() {
        // RAM is cleared before the launch intent is resolved, so it runs even when the launch
        // then fails.
        ramBooster.clearRAM();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(selectedAppId);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; the user then gets a toast and stays on this screen.
        if (launchIntent == null) {
            Toast.makeText(CompleteActivity.this, R.string.app_boosted_error, Toast.LENGTH_SHORT).show();
            return;
        }
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(launchIntent);
        // Finishing removes this screen, so Back from the launched app does not return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //reBoost RAM on resume
        if (ramBooster != null) {
            ramBooster.clearRAM();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;

            case R.id.launchAppBtn:
                openApp();
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        // Ratings of 4 or 5 stars open the store rating page; lower ratings skip it.
        if (rate >= 4)
            Utils.goToGooglePlayRateApp(this);

        // -1 makes checkReviewApp return early from now on, so any submitted rating stops future
        // prompts; cancel and later leave the counter running.
        PrefUtils
                .with(this)
                .setNumberOfUsage(-1);
    }

    @Override
    public void onNegativeButtonClicked() {
    }

    @Override
    public void onNeutralButtonClicked() {
    }

    private void showReferApp() {
        Long numberOfOpeningAppToShowReferApp = mFirebaseRemoteConfig.getLong("number_of_opening_app_to_show_refer_app");
        String referAppId = mFirebaseRemoteConfig.getString("refer_app_id");
        int numberOfOpeningApp = PrefUtils.with(this).getUsageTime();
        boolean isPackageInstalled = Utils.isPackageInstalled(referAppId, getPackageManager());

        // Example: threshold 5 and stored count 10 give 10 % 5 == 0, so the refer dialog shows if
        // refer_app_id is not installed; count 0 never matches, and count 7 falls through to the
        // review check.
        if (numberOfOpeningApp != 0 && numberOfOpeningApp % numberOfOpeningAppToShowReferApp == 0 && !isPackageInstalled) {
            ReferAppDialog referAppDialog = ReferAppDialog.newInstance();
            referAppDialog.show(getSupportFragmentManager(), ReferAppDialog.class.getSimpleName());
        } else {
            // The review check runs only when the refer dialog is not shown, so the two prompts
            // never appear together and the review counter does not advance on refer visits.
            checkReviewApp();
        }

        // Pre-increment stores the count plus one whichever branch ran.
        PrefUtils.with(this).setUsageTime(++numberOfOpeningApp);
    }

    private void checkReviewApp() {
        int numberOfUsage = PrefUtils.with(this).getNumberOfUsage();


        // A negative value is the opt-out set by onPositiveButtonClicked; returning here also
        // skips the increment at the end.
        if (numberOfUsage < 0) return;

        // Prompts on every third counted visit: stored values 3, 6 and 9 show the dialog, while 0
        // never does.
        if (numberOfUsage != 0 && numberOfUsage % 3 == 0) {
            new AppRatingDialog.Builder()
                    .setPositiveButtonText(R.string.submit)
                    .setNegativeButtonText(android.R.string.cancel)
                    .setNeutralButtonText(R.string.later)
                    .setNoteDescriptions(Arrays.asList(getString(R.string.very_bad),
                            getString(R.string.not_good), getString(R.string.quite_ok),
                            getString(R.string.very_good), getString(R.string.excellent)))
                    .setDefaultRating(4)
                    .setTitle(R.string.did_you_like_the_app)
                    .setDescription(R.string.let_us_know_what_you_think)
                    .setCommentInputEnabled(true)
                    .setStarColor(R.color.rate_app_star_color)
                    .setNoteDescriptionTextColor(R.color.iconColor)
                    .setTitleTextColor(R.color.black)
                    .setDescriptionTextColor(R.color.iconColor)
                    .setCommentTextColor(R.color.rate_app_note_text_color)
                    .setCommentBackgroundColor(R.color.rate_app_comment_background_color)
                    .setWindowAnimation(R.style.MyDialogFadeAnimation)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create(this)
                    .show();
        }

        PrefUtils.with(this).setNumberOfUsage(++numberOfUsage);
    }

    private void loadAds() {
        //Load native ad
        String nativeAdId = mFirebaseRemoteConfig.getString(Constants.BOOST_COMPLETED_NATIVE_AD_ID_CONFIG_KEY);
        // The ad unit ID comes from remote config, and the loader requests unified native ads
        // only.
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeAdId);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // An ad that arrives after the user left is freed, not shown.
                        if (isFinishing()) {
                            unifiedNativeAd.destroy();
                            return;
                        }
                        // Show the ad.
                        if (nativeAd != null) nativeAd.destroy();

                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        // Inflated without a parent and added after removeAllViews, so the
                        // placeholder holds only the newest ad view.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.layout_ad_unified, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                        // On success the launch button is revealed and the touch block lifted;
                        // onAdFailedToLoad does the same, so either outcome unblocks the screen.
                        visibleSlowLaunchBtn();
                        hideLoading();
                    }
                });
        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                visibleSlowLaunchBtn();
                hideLoading();
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Asset views are registered with the ad view before they are filled, and setNativeAd is
        // called last, once every asset is set.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call-to-action is set INVISIBLE and keeps its space in the layout,
        // while a missing icon is set GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    @Override
    protected void onDestroy() {
        // Releases the held ad before teardown; an ad that arrives later is destroyed by the
        // isFinishing check in the load callback.
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroy();
    }
}
