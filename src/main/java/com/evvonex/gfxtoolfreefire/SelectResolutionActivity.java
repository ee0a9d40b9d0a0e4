/*
 * Acts as the first screen after the splash: it sets up configs, the notification schedule and the
 * shared interstitial instance, restores and saves the resolution seek bar through PrefUtils, and
 * asks for storage permissions. onResume refreshes the boost-mode badge from the stored ultra-mode
 * flag, and the two clickable areas lead to the quality and ultra-boost screens.
 */
package com.evvonex.gfxtoolfreefire;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvonex.gfxtoolfreefire.settings.SettingActivity;
import com.evvonex.gfxtoolfreefire.utils.InterstitialUtils;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SelectResolutionActivity extends BaseActivity implements View.OnClickListener {

    private IndicatorSeekBar seekBar;
    private Button nextBtn;
    private View changeBoostModeContainer;
    private TextView boostModeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_resolution);

        //Init ads config
        initConfigs();
        initNotificationSchedule();

        // The shared interstitial instance is set up here, before QualityActivity asks it to show
        // an ad on its next button.
        InterstitialUtils.getSharedInstance().initAds(getApplicationContext());

        seekBar = findViewById(R.id.seekBar);
        nextBtn = findViewById(R.id.nextBtn);
        changeBoostModeContainer = findViewById(R.id.changeBoostModeContainer);
        boostModeText = findViewById(R.id.boostModeText);

        nextBtn.setOnClickListener(this);
        changeBoostModeContainer.setOnClickListener(this);

        settingBtn = findViewById(R.id.settingBtn);

        if(settingBtn != null){
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectResolutionActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }

        //init Resolution seekbar
        int seekbarProgress = PrefUtils.with(this).getResolutionProgress();
        // Restores the saved resolution position before the listener is attached, so the restore
        // is not written back.
        seekBar.setProgress(seekbarProgress);

        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int seekbarProgress = seekParams.progress;
                // Saves on every seek change, so the stored resolution always matches the bar.
                PrefUtils.with(SelectResolutionActivity.this).setResolutionProgress(seekbarProgress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        // Asks for storage read and write on each creation; request code 1 identifies this request
        // in permission callbacks.
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1, perms).build());
    }

    private void checkBoostMode(){
        // Reads the stored flag each time, so the badge follows changes made on other screens such
        // as UltraBoostActivity.
        boolean isUltraMode = PrefUtils.with(getApplicationContext()).getUltraMode();
        // Text, color and background change together, so the badge never mixes normal and ultra
        // styling.
        if(isUltraMode){
            boostModeText.setText(getString(R.string.ultra_mode));
            boostModeText.setTextColor(ContextCompat.getColor(this, R.color.ultraModeColor));
            boostModeText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_boost_mode_ultra));
        }else {
            boostModeText.setText(getString(R.string.normal));
            boostModeText.setTextColor(ContextCompat.getColor(this, R.color.white));
            boostModeText.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_boost_mode_normal));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                // Next goes straight to QualityActivity with no ad; the interstitial is shown on
                // the following step instead.
                Intent intent = new Intent(SelectResolutionActivity.this, QualityActivity.class);
                startActivity(intent);
                break;

            case R.id.changeBoostModeContainer:
                Intent intent1 = new Intent(SelectResolutionActivity.this, UltraBoostActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Badge is refreshed on every resume, not just in onCreate, so returning from
        // UltraBoostActivity shows the current mode.
        checkBoostMode();
        checkPing();
        super.onResume();
    }
}
