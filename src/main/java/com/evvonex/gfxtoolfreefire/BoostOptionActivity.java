/*
 * Boost options screen. Three checkboxes, labelled from entries 0 to 2 of boostOptions, mirror the
 * CPU turbo, GPU turbo and internet speed-up preferences. onCreate restores their saved states
 * first and then attaches listeners that write each change straight back through PrefUtils. The
 * next button opens BoostActivity, an optional settings button opens SettingActivity, and each
 * resume restarts the ping display through BaseActivity.checkPing.
 */
package com.evvonex.gfxtoolfreefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evvonex.gfxtoolfreefire.settings.SettingActivity;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;

public class BoostOptionActivity extends BaseActivity implements View.OnClickListener {

    private AppCompatCheckBox cpuTurboCheckBox;
    private AppCompatCheckBox gpuTurboCheckBox;
    private AppCompatCheckBox speedUpInternetConnectionCheckBox;
    private Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_option);

        nextBtn = findViewById(R.id.nextBtn);
        cpuTurboCheckBox = findViewById(R.id.radioButton1);
        gpuTurboCheckBox = findViewById(R.id.radioButton2);
        speedUpInternetConnectionCheckBox = findViewById(R.id.radioButton3);

        // Reads indices 0, 1 and 2, so a boost_option_array with fewer than three entries throws
        // IndexOutOfBoundsException here.
        cpuTurboCheckBox.setText(boostOptions.get(0));
        gpuTurboCheckBox.setText(boostOptions.get(1));
        speedUpInternetConnectionCheckBox.setText(boostOptions.get(2));

        // setupValue runs before setupListener, so setting the saved states does not fire the
        // listeners and write the same values back.
        setupValue();
        setupListener();
        nextBtn.setOnClickListener(this);

        // The layout may lack a settings button, hence the null check. The button gets its own
        // listener, so the activity's onClick only receives clicks from nextBtn.
        settingBtn = findViewById(R.id.settingBtn);
        if(settingBtn != null) {
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BoostOptionActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    private void setupValue() {
        boolean cpuTurboValue = PrefUtils.with(this).getCpuTurbo();
        boolean gpuTurboValue = PrefUtils.with(this).getGpuTurbo();
        boolean accelerateConnectionValue = PrefUtils.with(this).getSpeedUpInternetConnection();

        cpuTurboCheckBox.setChecked(cpuTurboValue);
        gpuTurboCheckBox.setChecked(gpuTurboValue);
        speedUpInternetConnectionCheckBox.setChecked(accelerateConnectionValue);
    }

    private void setupListener() {
        cpuTurboCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written immediately, so there is no separate save step and
                // leaving the screen keeps the latest choice.
                PrefUtils.with(BoostOptionActivity.this).setCpuTurbo(isChecked);
            }
        });

        gpuTurboCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(BoostOptionActivity.this).setGpuTurbo(isChecked);
            }
        });

        speedUpInternetConnectionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(BoostOptionActivity.this).setSpeedUpInternetConnection(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This activity is not finished, so it stays on the back stack beneath the boost flow.
        Intent intent = new Intent(BoostOptionActivity.this, BoostActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Polling restarts with each resume and is cleared in onPause.
        checkPing();
        super.onResume();
    }

}
