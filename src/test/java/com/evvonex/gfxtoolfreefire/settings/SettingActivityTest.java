/*
 * Checks SettingActivity: the title text, the RAM boost and cleaning schedule check boxes restored
 * from and saved to PrefUtils, the privacy row's view intent or its toast when nothing can open
 * it, and the back button.
 */
package com.evvonex.gfxtoolfreefire.settings;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvonex.gfxtoolfreefire.AppTestBase;
import com.evvonex.gfxtoolfreefire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void checkBoxesRestoreAndSaveAndPrivacyRowOpensPolicyOrToasts() {
        // The RAM boost flag is stored as false so the unchecked box comes from the preference;
        // cleaning schedule is unset and also reads unchecked.
        prefs().setRamBoost(false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", ((TextView) activity.findViewById(R.id.actionBarTitle)).getText().toString());
        CheckBox ramBoost = activity.findViewById(R.id.ramBoostCheckBox);
        CheckBox cleaningSchedule = activity.findViewById(R.id.cleaningScheduleCheckBox);
        assertFalse(ramBoost.isChecked());
        assertFalse(cleaningSchedule.isChecked());
        // Each click saves at once, and no looper idle runs before the preferences are read.
        ramBoost.performClick();
        cleaningSchedule.performClick();
        assertTrue(prefs().getRamBoost());
        assertTrue(prefs().getCleaningSchedule());

        activity.findViewById(R.id.privacyPolicyContainer).performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy link reaches the view intent as its data URI.
        assertEquals(Uri.parse("https://app-privacy.example/policy"), policy.getData());

        // From here on, startActivity throws ActivityNotFoundException when no activity resolves,
        // which is the case for this view intent, so the activity answers with the toast.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.privacyPolicyContainer).performClick();
        assertEquals(app.getString(R.string.no_app_handle_this_request), ShadowToast.getTextOfLatestToast());

        // Back only finishes the screen; it starts no other activity.
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
