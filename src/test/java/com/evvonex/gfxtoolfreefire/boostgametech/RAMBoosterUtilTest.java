/*
 * Checks getMemoryStatus's arithmetic against memory figures fed to the shadow ActivityManager.
 */
package com.evvonex.gfxtoolfreefire.boostgametech;

import android.app.Activity;
import android.app.ActivityManager;

import com.evvonex.gfxtoolfreefire.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class RAMBoosterUtilTest extends AppTestBase {

    @Test
    public void memoryStatusGivesTotalAndAvailableMegabytesAndPercentUsed() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Given in bytes. The result lists total and available in megabytes (4000 and 1500) and
        // the percent used: (4000 − 1500) / 4000 = 62.5 %, which comes out as 63.
        memoryInfo.totalMem = 4000L * 1024 * 1024;
        memoryInfo.availMem = 1500L * 1024 * 1024;
        activityManager().setMemoryInfo(memoryInfo);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order of the list is total, available, percent used.
        assertEquals(Arrays.asList(4000, 1500, 63), RAMBoosterUtil.getInstance().getMemoryStatus(activity));
    }
}
