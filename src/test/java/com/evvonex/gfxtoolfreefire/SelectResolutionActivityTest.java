/*
 * Checks SelectResolutionActivity's setup work and navigation. Setup installs the remote config
 * defaults, enqueues NotificationWorker as unique work, and requests storage permissions. The seek
 * bar restores and saves its progress, and three controls lead to the quality, ultra boost and
 * settings screens. The boost-mode label is re-read from the ultra flag on each resume.
 */
package com.evvonex.gfxtoolfreefire;

import android.Manifest;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evvonex.gfxtoolfreefire.settings.SettingActivity;
import com.evvonex.gfxtoolfreefire.workers.NotificationWorker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectResolutionActivityTest extends AppTestBase {

    @Test
    public void resolutionScreenRestoresSavesSchedulesAndNavigates() throws Exception {
        // Set before setup, so the seek bar's 40 below comes from the stored value.
        prefs().setResolutionProgress(40);
        ActivityController<SelectResolutionActivity> controller = Robolectric.buildActivity(SelectResolutionActivity.class).setup();
        SelectResolutionActivity activity = controller.get();

        // The singleton was cleared by AppTestBase, so this value can only come from defaults that
        // this screen's setup installed.
        assertEquals(5, FirebaseRemoteConfig.getInstance().getLong("number_of_opening_app_to_show_refer_app"));
        // The unique name identifies the job; get() blocks on the future, and the first entry is
        // the one enqueued by setup.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NOTIFICATION_WORK_NAME").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager tags each request with its worker's class name, which ties the job to
        // NotificationWorker.
        assertTrue(work.get(0).getTags().contains(NotificationWorker.class.getName()));
        // Compares both the permissions and their order in the last request.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        IndicatorSeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(40, seekBar.getProgress());
        // The preference changes without any looper idle, so the save happens in the change
        // listener.
        seekBar.setProgress(70);
        assertEquals(70, prefs().getResolutionProgress());

        activity.findViewById(R.id.nextBtn).performClick();
        assertEquals(QualityActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.changeBoostModeContainer).performClick();
        assertEquals(UltraBoostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boostModeShowsNormalOrUltraOnEachResume() {
        ActivityController<SelectResolutionActivity> controller = Robolectric.buildActivity(SelectResolutionActivity.class).setup();
        TextView boostModeText = controller.get().findViewById(R.id.boostModeText);
        // With no ultra flag stored, the label shows Normal in white.
        assertEquals("Normal", boostModeText.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.white), boostModeText.getCurrentTextColor());

        // The flag is changed while the screen is resumed, and the label only updates after the
        // pause and resume below.
        prefs().setUltraMode(true);
        controller.pause().resume();
        assertEquals("Ultra", boostModeText.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.ultraModeColor), boostModeText.getCurrentTextColor());
    }
}
