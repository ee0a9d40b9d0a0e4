/*
 * Verifies QualityActivity's two IndicatorSeekBars: progress restored from PrefUtils on setup,
 * each change saved at once, and the next and settings buttons' targets.
 */
package com.evvonex.gfxtoolfreefire;

import com.evvonex.gfxtoolfreefire.settings.SettingActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class QualityActivityTest extends AppTestBase {

    @Test
    public void seekBarsRestoreAndSaveAndNextGoesOnToBoostOptions() {
        // Different values for the two bars show each bar is restored from its own preference.
        prefs().setFPSProgress(30);
        prefs().setRenderingQualityProgress(60);
        QualityActivity activity = Robolectric.buildActivity(QualityActivity.class).setup().get();

        IndicatorSeekBar fps = activity.findViewById(R.id.fpsSeekBar);
        IndicatorSeekBar renderingQuality = activity.findViewById(R.id.renderingQualitySeekBar);
        assertEquals(30, fps.getProgress());
        assertEquals(60, renderingQuality.getProgress());
        // setProgress from code is enough to trigger the save, and no looper idle is needed before
        // the preferences are read.
        fps.setProgress(45);
        renderingQuality.setProgress(90);
        assertEquals(45, prefs().getFPSProgress());
        assertEquals(90, prefs().getRenderingQualityProgress());

        // Next goes on to the boost options, continuing the chain from resolution to quality to
        // options.
        activity.findViewById(R.id.nextBtn).performClick();
        assertEquals(BoostOptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.settingBtn).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
