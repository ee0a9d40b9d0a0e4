/*
 * Checks UltraBoostActivity's loading overlay, which hides and stops blocking touches once the
 * screen is visible. The switch shows the stored ultra flag, and each toggle is saved after a
 * one-second delay on the main looper.
 */
package com.evvonex.gfxtoolfreefire;

import android.view.View;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UltraBoostActivityTest extends AppTestBase {

    @Test
    public void switchShowsStoredFlagAndStoresItWhileLoadingBlocksTouches() {
        prefs().setUltraMode(true);
        // Only create runs, so the overlay can be checked before the lifecycle goes on.
        ActivityController<UltraBoostActivity> controller = Robolectric.buildActivity(UltraBoostActivity.class).create();
        UltraBoostActivity activity = controller.get();
        View loading = activity.findViewById(R.id.loadingContainer);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Masks the window flags so that only the not-touchable bit is compared.
        assertEquals(FLAG_NOT_TOUCHABLE, activity.getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE);

        controller.start().resume().visible();
        assertEquals(View.GONE, loading.getVisibility());
        // The bit is cleared by the time the screen is visible, so touches reach the switch from
        // here on.
        assertEquals(0, activity.getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE);

        SwitchButton watchAdSwitch = activity.findViewById(R.id.watchAdSwitch);
        assertTrue(watchAdSwitch.isChecked());
        // The new state only reaches the preferences after the looper idles for 1 s; the assert
        // reads it after that idle.
        watchAdSwitch.toggle();
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertFalse(prefs().getUltraMode());
        // Toggling back restores the flag, so the switch writes both values and does not only
        // clear it.
        watchAdSwitch.toggle();
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertTrue(prefs().getUltraMode());

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
