/*
 * Restores the stored FPS and rendering-quality seek bar positions from PrefUtils and writes each
 * change back as the user drags, so choices persist without pressing next. The next button routes
 * through the shared interstitial helper, and the following screen opens only from its close
 * callback.
 */
package com.evvonex.gfxtoolfreefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evvonex.gfxtoolfreefire.settings.SettingActivity;
import com.evvonex.gfxtoolfreefire.utils.InterstitialUtils;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * Lets the user pick FPS and rendering quality, then continues to BoostOptionActivity after an
 * interstitial.
 */
public class QualityActivity extends BaseActivity implements View.OnClickListener {

    private Button nextBtn;
    private IndicatorSeekBar fpsSeekBar;
    private IndicatorSeekBar renderingQualitySeekBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        fpsSeekBar = findViewById(R.id.fpsSeekBar);
        renderingQualitySeekBar = findViewById(R.id.renderingQualitySeekBar);
        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);

        // settingBtn is not declared in this class; the null check lets a layout without that id
        // skip wiring the settings screen.
        settingBtn = findViewById(R.id.settingBtn);

        if(settingBtn != null){
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QualityActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }

        //init fps
        int fpsProgress = PrefUtils.with(this).getFPSProgress();
        // Restores the last saved FPS position before the listener is attached, so setting it does
        // not go through the save callback below.
        fpsSeekBar.setProgress(fpsProgress);

        fpsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int seekbarProgress = seekParams.progress;
                // Saves on every seek change, so the stored value always matches the bar even if
                // the user leaves without pressing next.
                PrefUtils.with(QualityActivity.this).setFPSProgress(seekbarProgress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        //init Rendering quality
        int renderingQualityProgress = PrefUtils.with(this).getRenderingQualityProgress();
        // Same restore-then-listen order as the FPS bar, using its own preference value.
        renderingQualitySeekBar.setProgress(renderingQualityProgress);

        renderingQualitySeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int seekbarProgress = seekParams.progress;
                PrefUtils.with(QualityActivity.this).setRenderingQualityProgress(seekbarProgress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                // BoostOptionActivity opens only from the close callback, so navigation depends on
                // InterstitialUtils calling onAdClosed.
                InterstitialUtils.getSharedInstance().showInterstitialAd(this, new InterstitialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(QualityActivity.this, BoostOptionActivity.class);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        // checkPing runs each time the screen returns to the foreground, before the base resume
        // logic.
        checkPing();
        super.onResume();
    }

}
