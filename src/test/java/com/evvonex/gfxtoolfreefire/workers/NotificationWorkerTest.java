/*
 * Runs NotificationWorker.doWork directly against AppTestBase's preference and activity manager
 * helpers, then reads posted notifications through Robolectric's notification manager shadow. With
 * the cleaning schedule on, it expects RAM to be cleared and a notification that opens
 * SplashActivity; with the schedule off, nothing is posted; with RAM boost off, a notification is
 * posted but RAM is not cleared.
 */
package com.evvonex.gfxtoolfreefire.workers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.evvonex.gfxtoolfreefire.AppTestBase;
import com.evvonex.gfxtoolfreefire.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NotificationWorkerTest extends AppTestBase {

    private ListenableWorker.Result runWorker() {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), androidx.work.Data.EMPTY,
                Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 1, null, null, null, null, null);
        // Calling doWork directly skips WorkManager, so the worker runs synchronously and returns
        // its result here.
        return new NotificationWorker(app, parameters).doWork();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void cleaningScheduleOnClearsRamAndPostsNotificationThatOpensTheApp() {
        prefs().setCleaningSchedule(true);
        backgroundProcess("com.example.background");
        assertEquals(ListenableWorker.Result.success(), runWorker());
        // The test expects the background package to be named here after clearing, and null when
        // RAM boost is off.
        assertEquals("com.example.background", activityManager().getBackgroundPackage());
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void scheduleOffDoesNothingAndRamBoostOffLeavesRamAlone() {
        backgroundProcess("com.example.background");
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertEquals(0, notifications().size());

        prefs().setCleaningSchedule(true);
        prefs().setRamBoost(false);
        runWorker();
        // One notification: the one posted by this second run.
        assertEquals(1, notifications().size());
        assertNull(activityManager().getBackgroundPackage());
    }
}
