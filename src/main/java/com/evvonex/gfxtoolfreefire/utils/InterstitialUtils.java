/*
 * Loads and shows one full-screen interstitial ad at a time through Google Mobile Ads, using an ad
 * unit id taken from Firebase Remote Config. The single shared instance holds the ready ad, the
 * caller's close listener and a retry flag. initAds fills in the id and starts the first load, and
 * showInterstitialAd either shows the held ad or starts a new load. The load callback stores the
 * ad; once that ad is dismissed or fails to show, it runs the listener, drops the ad and loads the
 * next one. Callers get onAdClosed whether or not an ad was shown.
 */
package com.evvonex.gfxtoolfreefire.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evvonex.gfxtoolfreefire.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

public class InterstitialUtils {

    //AdmobID
    private static final String INTERSTITIAL_TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Created lazily by getSharedInstance and never replaced, so the ad and listener fields last
     * for the whole process.
     */
    private static InterstitialUtils sharedInstance;

    private InterstitialAd admobInterstitialAd;

    /**
     * Guards the single retry in onAdFailedToLoad; it is set when a retry starts and cleared only
     * when an ad is shown.
     */
    private boolean isAdmobReloaded = false;

    /**
     * Read the first time initAds runs while it is empty, then reused by every load.
     */
    private String realInterstitialAdUnitId;

    private AdCloseListener adCloseListener;

    public static InterstitialUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InterstitialUtils();
        }
        return sharedInstance;
    }

    /**
     * A new load starts only while no ad is held; an ad already held is kept for the next show.
     * The load begins right after MobileAds.initialize is called, without waiting for its
     * completion listener.
     */
    public void initAds(Context context) {
        // If Remote Config returns an empty string, the id stays empty and is looked up again on
        // the next initAds call.
        if (TextUtils.isEmpty(realInterstitialAdUnitId)) {
            realInterstitialAdUnitId = FirebaseRemoteConfig.getInstance().getString(Constants.AFTER_BOOSTING_FULLSCREEN_AD_ID_CONFIG_KEY);
        }
        if (admobInterstitialAd == null) {
            Timber.e("admobInterstitialAd == null => init admobInterstitialAd");
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            loadAdmobInterstitialAd(context.getApplicationContext());
        } else {
            Timber.e("admobInterstitialAd != null => reuse admobInterstitialAd");
        }
    }


    /**
     * With a ready ad, the listener runs when the ad is dismissed or fails to show. Without one, a
     * load starts and the listener runs at once, so the caller always goes on.
     */
    public void showInterstitialAd(final Activity activity, AdCloseListener adCloseListener) {
        if (admobInterstitialAd != null) {
            // Resetting the flag here lets the load that follows this ad's dismissal retry once
            // more if it fails.
            isAdmobReloaded = false;
            // Only the latest listener is kept, and dismissal calls that one and then drops it.
            this.adCloseListener = adCloseListener;
            Timber.e("-----------------Admob Show Ads-----------------");
            admobInterstitialAd.show(activity);
        } else {
            Timber.e("-----------------Fail To Show Admob Ads-----------------");
            loadAdmobInterstitialAd(activity.getApplicationContext());
            Timber.e("----------------- showInterstitialAd onAdClosed -----------------");
            adCloseListener.onAdClosed();
        }
    }

    private void loadAdmobInterstitialAd(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Timber.e("-----------------Admob Interstitial load ads-----------------");

        InterstitialAd.load(context.getApplicationContext(), realInterstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Timber.e("-----------------Admob Ads Loaded-----------------");
                        // This ad replaces the held one and stays until it is dismissed or fails
                        // to show.
                        admobInterstitialAd = interstitialAd;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // The caller goes on as if the ad had been closed, and the next one
                            // is preloaded.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                admobInterstitialAd = null;
                                if (adCloseListener != null) {
                                    adCloseListener.onAdClosed();
                                    adCloseListener = null;
                                }
                                loadAdmobInterstitialAd(context.getApplicationContext());
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Timber.e("-----------------Admob Interstitial ads closed-----------------");
                                if (adCloseListener != null) {
                                    Timber.e("----------------- Admob onAdClosed -----------------");
                                    adCloseListener.onAdClosed();
                                    adCloseListener = null;
                                }

                                // The listener runs before the ad is dropped and the next load
                                // starts.
                                admobInterstitialAd = null;
                                loadAdmobInterstitialAd(context.getApplicationContext());
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        admobInterstitialAd = null;
                        // Retry loading once
                        if (!isAdmobReloaded) {
                            // For example, if the first load fails while the flag is false, the
                            // flag is set to true and one more load starts. If that load also
                            // fails, the flag is already true, so no further load starts until an
                            // ad is shown and clears it.
                            isAdmobReloaded = true;
                            loadAdmobInterstitialAd(context.getApplicationContext());
                        }
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Timber.e("Admob Interstitial ad failed to load: " + error);

                    }
                });
    }

    /**
     * Lets a caller continue once the ad step ends: it runs on dismissal, on a failure to show, or
     * at once when no ad was ready.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
