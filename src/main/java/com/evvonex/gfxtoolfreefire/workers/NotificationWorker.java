/*
 * Runs as a WorkManager job. doWork checks the cleaning-schedule preference, hands the RAM
 * clearing to RAMBooster, which checks the RAM boost preference itself, and then posts a
 * notification whose tap opens SplashActivity. Both preferences are read on each run, so switching
 * the setting off stops the effects without cancelling the work.
 */
package com.evvonex.gfxtoolfreefire.workers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evvonex.gfxtoolfreefire.R;
import com.evvonex.gfxtoolfreefire.SplashActivity;
import com.evvonex.gfxtoolfreefire.boostgametech.RAMBooster;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;

/**
 * Hourly cleaning: when the "cleaning schedule" setting is on, clears RAM and posts a notification
 * that opens the app.
 */
public class NotificationWorker extends Worker {

    /**
     * The same id is used to create the channel and to build the notification; on API 26 and later
     * a notification whose channel does not exist is not shown.
     */
    private static final String CHANNEL_ID = "cleaning_schedule";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // With the setting off, nothing happens at all, not even the notification.
        if (PrefUtils.with(context).getCleaningSchedule()) {
            new RAMBooster(context).clearRAM();
            showNotification(context);
        }
        // Success is returned whether or not anything ran, so WorkManager never retries this job.
        return Result.success();
    }

    private void showNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from API 26. Creating one that already exists does not reset the
        // user's settings for it, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.cleaning_schedule), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. Request code 0 with
        // the same intent yields the same PendingIntent on each run.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);

        // The fixed id 1 makes each run replace the previous notification instead of stacking a
        // new one; auto-cancel removes it once it is tapped.
        notificationManager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.ram_cleaned))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
