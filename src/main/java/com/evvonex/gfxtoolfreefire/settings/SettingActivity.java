/*
 * Shows the settings screen: it reads two stored switches, the RAM boost and cleaning schedule
 * flags, from PrefUtils into checkboxes. Each checkbox writes back to PrefUtils as soon as the
 * user toggles it. The back button and the privacy-policy row share one click handler, which tells
 * them apart by view id.
 */
package com.evvonex.gfxtoolfreefire.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvonex.gfxtoolfreefire.BaseActivity;
import com.evvonex.gfxtoolfreefire.R;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView actionBarTitle;
    private ImageView backBtn;
    private CheckBox ramBoostCheckBox;
    private CheckBox cleaningScheduleCheckBox;
    private View privacyPolicyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        actionBarTitle = findViewById(R.id.actionBarTitle);
        backBtn = findViewById(R.id.backBtn);
        cleaningScheduleCheckBox = findViewById(R.id.cleaningScheduleCheckBox);
        ramBoostCheckBox = findViewById(R.id.ramBoostCheckBox);
        privacyPolicyContainer = findViewById(R.id.privacyPolicyContainer);

        backBtn.setOnClickListener(this);
        privacyPolicyContainer.setOnClickListener(this);

        actionBarTitle.setText(getString(R.string.setting));

        // With nothing stored yet, RAM boost reads as true and cleaning schedule as false, so a
        // fresh install shows the first box ticked and the second one clear.
        boolean ramBoostIsChecked = PrefUtils.with(this).getRamBoost();
        boolean cleaningScheduleIsChecked = PrefUtils.with(this).getCleaningSchedule();

        // The saved states are set before the listeners below are attached, so restoring them does
        // not fire the listeners and write the same values straight back.
        ramBoostCheckBox.setChecked(ramBoostIsChecked);
        cleaningScheduleCheckBox.setChecked(cleaningScheduleIsChecked);

        cleaningScheduleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(SettingActivity.this).setCleaningSchedule(isChecked);
            }
        });

        ramBoostCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(SettingActivity.this).setRamBoost(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backBtn) {
            onBackPressed();
        } else if (viewId == R.id.privacyPolicyContainer) {
            // Any app that handles ACTION_VIEW for the policy address may open it; with none
            // installed startActivity throws, and the catch shows a long toast instead of letting
            // the screen crash.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-privacy.example/policy"));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.no_app_handle_this_request), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }
}
