/*
 * Checks the launcher path. The manifest's launcher intent resolves to SplashActivity, and the
 * application object is the App class. Setup clears ultra mode, and the resolution screen opens
 * exactly 2 s later while the splash finishes.
 */
package com.evvonex.gfxtoolfreefire;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void launcherResetsUltraModeAndOpensResolutionScreenAfterTwoSeconds() {
        assertTrue(app instanceof App);
        prefs().setUltraMode(true);
        // Resolved from the merged manifest, so this also checks the LAUNCHER filter is on
        // SplashActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Ultra mode was stored as on, so false proves the splash reset it during setup.
        assertFalse(prefs().getUltraMode());
        // At 1.9 s nothing has started yet; the next 100 ms reach exactly 2 s, so the delay is
        // neither shorter nor longer than that.
        ShadowLooper.idleMainLooper(1900, MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertEquals(SelectResolutionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Finishing keeps the splash out of the back stack behind the resolution screen.
        assertTrue(splash.isFinishing());
    }
}
