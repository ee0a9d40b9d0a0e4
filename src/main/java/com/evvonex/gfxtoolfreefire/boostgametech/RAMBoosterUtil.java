/*
 * Reports device memory figures and tries to free memory by asking the system to kill background
 * processes of packages it finds. One instance, created on first use, serves all callers.
 * getMemoryStatus returns total and available memory in megabytes plus the percent in use.
 * freeMemory walks running tasks, this app's own tasks and running processes, then asks this VM to
 * finalize and collect garbage.
 */
package com.evvonex.gfxtoolfreefire.boostgametech;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class RAMBoosterUtil {

    /**
     * 1024 * 1024 = 1,048,576 bytes, so dividing by it turns byte counts into megabytes.
     */
    private static final long MEMORY_UNIT = 1024 * 1024L;

    private static RAMBoosterUtil instance;

    /**
     * The instance is built on the first call and returned unchanged afterwards.
     */
    public static RAMBoosterUtil getInstance() {

        if (instance == null) {
            instance = new RAMBoosterUtil();
        }

        return instance;
    }

    public List<Integer> getMemoryStatus(Activity activity) {

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        int totalMemInf = (int) (mi.totalMem / MEMORY_UNIT);
        int availMemInf = (int) (mi.availMem / MEMORY_UNIT);
        // Integer division truncates. With 4096 MB total and 1024 MB available, percent = 102400 /
        // 4096 = 25, so 75 is reported as used. With 1000 of 3000 available, percent is 33 and
        // used is 67.
        int percent = (int) (availMemInf * 100 / (mi.totalMem / MEMORY_UNIT));

        // The order is fixed: index 0 is total MB, index 1 is available MB, and index 2 is the
        // percent used.
        List<Integer> result = new ArrayList<Integer>();
        result.add(totalMemInf);
        result.add(availMemInf);
        result.add(100 - percent);
        return result;
    }

    public void freeMemory(Context ct) {

        ActivityManager actvityManager = (ActivityManager) ct
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTask = actvityManager
                .getRunningTasks(100);

        // Kill background processes of the running tasks' packages
        for (ActivityManager.RunningTaskInfo task : runningTask)
            actvityManager.killBackgroundProcesses(task.topActivity
                    .getPackageName());

        // getAppTasks needs API 21, and getTaskInfo().topActivity needs API 23, hence the two
        // nested version checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTask = actvityManager
                    .getAppTasks();

            // Kill background processes of this app's tasks' packages
            for (ActivityManager.AppTask task : appTask)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    actvityManager.killBackgroundProcesses(task
                            .getTaskInfo().topActivity.getPackageName());
        }

        List<ActivityManager.RunningAppProcessInfo> procs = actvityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo proc : procs) {

            ComponentName componentName = proc.importanceReasonComponent;
            // Only processes with a reason component name a package to kill; the others are passed
            // over.
            if (componentName != null && componentName.getPackageName() != null)
                actvityManager.killBackgroundProcesses(componentName
                        .getPackageName());
        }
        // These calls only request finalization and collection in this app's own VM and do not
        // touch other processes.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
