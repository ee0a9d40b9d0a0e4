package com.evvonex.gfxtoolfreefire;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evvonex.gfxtoolfreefire.utils.PrefUtils;

public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Opens the resolution screen after 2000 ms and finishes the splash so Back does not
        // return to it; onDestroy removes it when the user leaves first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, SelectResolutionActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Reset normal mode
        PrefUtils.with(getApplicationContext()).setUltraMode(false);

    }
}
