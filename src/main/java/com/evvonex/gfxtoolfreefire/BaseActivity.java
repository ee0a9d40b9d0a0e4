/*
 * Shared base for the screens. onCreate fills the remote config, RAM booster and boost option
 * fields, and subclasses call the helpers they need. initConfigs and initNotificationSchedule are
 * opt-in setup steps. checkPing starts a repeating latency probe whose subscription lives in
 * compositeDisposable. onPause and onDestroy clear that container, so a subclass that wants the
 * ping shown live must call checkPing again from onResume.
 */
package com.evvonex.gfxtoolfreefire;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evvonex.gfxtoolfreefire.boostgametech.RAMBooster;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.evvonex.gfxtoolfreefire.workers.NotificationWorker;
import com.stealthcopter.networktools.Ping;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds every subscription started here; onPause and onDestroy clear it, which stops the ping
     * polling until the next resume starts it again.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected FirebaseRemoteConfig mFirebaseRemoteConfig;
    protected RAMBooster ramBooster;
    protected List<String> boostOptions;
    protected View settingBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mFirebaseRemoteConfig == null) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        }

        if (ramBooster == null) {
            ramBooster = new RAMBooster(getApplicationContext());
        }

        // Subclasses read entries 0 to 2 of this list, so the string-array resource must hold at
        // least three items.
        if (boostOptions == null) {
            boostOptions = Arrays.asList(getResources().getStringArray(R.array.boost_option_array));
        }
    }

    /**
     * Settings and XML defaults are applied before the fetch, so values read before activation
     * come from the defaults. With a 3600-second minimum interval, a call within an hour of a
     * successful fetch is served from the cached values instead of the network.
     */
    protected void initConfigs() {
          //Config Firebase
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600) // fetch every hour
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // The result is true only when fetched values were newly activated, and
                        // false when the active set did not change.
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Timber.e("Config params updated: " + updated);
                        } else {
                            Timber.e("Fetch failed");
                        }
                    }
                });
    }

    /**
     * Schedules NotificationWorker to run hourly, with the first run one hour after scheduling.
     */
    protected void initNotificationSchedule() {
        PeriodicWorkRequest notificationWork = new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.HOURS)
                .setInitialDelay(1, TimeUnit.HOURS)
                .build();

        // Every work request of the app is cancelled first, so any other work enqueued through
        // WorkManager is dropped along with any earlier notification schedule.
        WorkManager.getInstance(getApplicationContext()).cancelAllWork();
        // KEEP leaves an existing pending request under this unique name in place instead of
        // replacing it.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("NOTIFICATION_WORK_NAME", ExistingPeriodicWorkPolicy.KEEP, notificationWork);
    }

    protected TextView titleText;

    @Override
    protected void onPause() {
        // clear rather than dispose keeps the container reusable, so checkPing can add a new
        // subscription on the next resume.
        compositeDisposable.clear();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    /* Check ping to Google server */
    protected void checkPing(){
        // Screens whose layout has no titleText view get no ping display and start no polling.
        titleText = findViewById(R.id.titleText);
        if(titleText == null){
            return;
        }

        // retrieve the ping info from cache
        String pingCache = PrefUtils.with(this).getPingCache();
        // The cached reading is shown at once because the first interval tick only fires after two
        // seconds.
        if(!TextUtils.isEmpty(pingCache)){
            titleText.setText(pingCache);
        }

        // Emits 0, 1, 2 and so on every two seconds. The map step runs off the main thread and can
        // block for up to the 1000 ms ping timeout on each tick.
        Disposable disposable = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) {
                        String ping = "";
                        try {
                            // Uses the default locale, so a time of 23.456 gives "23.46 ms".
                            ping = String.format("%.2f ms",Ping.onAddress("google.com")
                                    .setTimeOutMillis(1000)
                                    .doPing().getTimeTaken());
                        } catch (UnknownHostException e) {
                            // An unresolved host leaves ping empty. The title then shows the label
                            // with no value, and the stream keeps going instead of ending.
                            e.printStackTrace();
                        }
                        return ping;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pingResult -> {
                    // Each result is cached before it is displayed, so the next screen or the next
                    // resume can show it immediately.
                    String temp = getString(R.string.ping) + ": " + pingResult;
                    PrefUtils.with(BaseActivity.this).setPingCache(temp);
                    titleText.setText(temp);
                }, throwable -> {
                    // An error ends the subscription, and polling only restarts when checkPing
                    // runs again.
                    Timber.e(throwable.getLocalizedMessage());
                });

        compositeDisposable.add(disposable);
    }
}
