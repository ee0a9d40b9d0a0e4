package com.evvonex.gfxtoolfreefire.utils;

import android.app.Activity;
import android.os.Looper;

import com.evvonex.gfxtoolfreefire.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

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
        assertFalse(looper.isIdle());
        looper.runOneTask(); // the retry fails too
        assertTrue(looper.isIdle());

        AtomicBoolean closed = new AtomicBoolean();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialUtils.getSharedInstance().showInterstitialAd(activity, () -> closed.set(true));
        assertTrue(closed.get());
        assertFalse(looper.isIdle());
        looper.runOneTask();
        assertTrue(looper.isIdle());
    }
}
