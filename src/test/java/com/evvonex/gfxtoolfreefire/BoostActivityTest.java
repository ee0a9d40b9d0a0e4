/*
 * Checks BoostActivity from start to end. Setting it up turns ultra mode off and clears RAM. After
 * a 3 s delay on the main looper it opens CompleteActivity and finishes. A second instance covers
 * the back button.
 */
package com.evvonex.gfxtoolfreefire;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BoostActivityTest extends AppTestBase {

    @Test
    public void resumeTurnsUltraOffAndClearsRamThenCompleteScreenOpensAfterThreeSeconds() {
        // Ultra mode starts on, so reading false right after setup proves the activity turned it
        // off.
        prefs().setUltraMode(true);
        backgroundProcess("com.example.background");
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        assertFalse(prefs().getUltraMode());
        assertEquals("com.example.background", activityManager().getBackgroundPackage());

        // Moves the paused main looper clock forward by exactly 3 s, which runs the delayed
        // navigation; a shorter idle would leave no started activity to read.
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertEquals(CompleteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh instance is used so the back click is tested before its own 3 s delay has run.
        BoostActivity second = Robolectric.buildActivity(BoostActivity.class).setup().get();
        second.findViewById(R.id.backBtn).performClick();
        assertTrue(second.isFinishing());
    }
}
