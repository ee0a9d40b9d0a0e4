/*
 * Verifies BoostOptionActivity's three check boxes: their labels, their states restored from
 * PrefUtils on setup, and each click written straight back to the preferences. It then checks
 * where the next and settings buttons lead.
 */
package com.evvonex.gfxtoolfreefire;

import android.widget.CheckBox;

import com.evvonex.gfxtoolfreefire.settings.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BoostOptionActivityTest extends AppTestBase {

    @Test
    public void checkBoxesAreLabelledRestoredAndSavedAndNextOpensBoost() {
        // Only the GPU flag is set, so CPU unchecked next to GPU checked shows each box is
        // restored from its own preference.
        prefs().setGpuTurbo(true);
        BoostOptionActivity activity = Robolectric.buildActivity(BoostOptionActivity.class).setup().get();
        CheckBox cpu = activity.findViewById(R.id.radioButton1);
        CheckBox gpu = activity.findViewById(R.id.radioButton2);
        CheckBox connection = activity.findViewById(R.id.radioButton3);
        // The texts are compared literally, so these asserts hold only for the default-resource
        // strings.
        assertEquals("CPU turbo", cpu.getText().toString());
        assertEquals("GPU turbo", gpu.getText().toString());
        assertEquals("Faster connection", connection.getText().toString());
        assertFalse(cpu.isChecked());
        assertTrue(gpu.isChecked());

        // Each click flips one box. The preferences are read right after, without idling the
        // looper, so the activity has to save inside the click listener.
        cpu.performClick();
        gpu.performClick();
        connection.performClick();
        assertTrue(prefs().getCpuTurbo());
        assertFalse(prefs().getGpuTurbo());
        assertTrue(prefs().getSpeedUpInternetConnection());

        // getNextStartedActivity removes intents in the order they were started, so each assert
        // sees the intent from the click just before it.
        activity.findViewById(R.id.nextBtn).performClick();
        assertEquals(BoostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
