/*
 * Tests InterstitialUtils's shared instance against the ad stubs, which post each init and load
 * result to the main looper. The first test steps that looper one task at a time to count loads;
 * the second shadows InterstitialAd so that loads fill at once with an ad that cannot show. Both
 * expect the close callback to run during showInterstitialAd, then a new load.
 */
package com.evvonex.gfxtoolfreefire.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.evvonex.gfxtoolfreefire.AppTestBase;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InterstitialUtilsTest extends AppTestBase {

    @Test
    public void failedLoadIsRetriedOnceAndShowWithoutAdClosesAtOnceAndLoadsAgain() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        InterstitialUtils.getSharedInstance().initAds(app);
        looper.runOneTask(); // initialisation completes
        looper.runOneTask(); // the load fails and is retried
        // A pending task means the first failure posted a second load.
        assertFalse(looper.isIdle());
        looper.runOneTask(); // the retry fails too
        // Idle here means the second failure posted no third load, so a failed load is retried
        // only once.
        assertTrue(looper.isIdle());

        AtomicBoolean closed = new AtomicBoolean();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialUtils.getSharedInstance().showInterstitialAd(activity, () -> closed.set(true));
        assertTrue(closed.get());
        // The closing show posted a fresh load; running it leaves the looper idle, so that load's
        // failure is not retried.
        assertFalse(looper.isIdle());
        looper.runOneTask();
        assertTrue(looper.isIdle());
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadow to the stub InterstitialAd, which
     * lies outside the Android framework it shadows by default.
     */
    @Test
    @Config(shadows = InterstitialUtilsTest.FilledInterstitialAd.class, instrumentedPackages = "com.google.android.gms.ads.interstitial")
    public void adThatFailsToShowClosesAtOnceAndLoadsTheNext() {
        FilledInterstitialAd.loads = 0;
        InterstitialUtils.getSharedInstance().initAds(app);
        AtomicBoolean closed = new AtomicBoolean();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialUtils.getSharedInstance().showInterstitialAd(activity, () -> closed.set(true));
        assertTrue(closed.get());
        // Two loads: the ad that failed to show and the one loaded after it.
        assertEquals(2, FilledInterstitialAd.loads);
    }

    /** An ad server that fills every load, with an ad that fails to show. */
    @Implements(InterstitialAd.class)
    public static class FilledInterstitialAd {
        static int loads;

        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
            loads++;
            // onAdLoaded runs inside load itself, so an ad is ready without running the looper.
            loadCallback.onAdLoaded(new InterstitialAd() {
                private FullScreenContentCallback callback;

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                    callback = fullScreenContentCallback;
                }

                @Override
                public void show(Activity activity) {
                    // Only the failure callback fires, through the callback stored above, so one
                    // must be set before show.
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "Cannot show", "test"));
                }
            });
        }
    }
}
