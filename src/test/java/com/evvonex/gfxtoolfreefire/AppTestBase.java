package com.evvonex.gfxtoolfreefire;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.evvonex.gfxtoolfreefire.utils.InterstitialUtils;
import com.evvonex.gfxtoolfreefire.utils.PrefUtils;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part before each test: the manifest's content providers, as Android creates
 * them. The singletons start empty again, as in a new process, and Rx timers run on a test clock
 * (no ping runs in the background of another test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(InitializationProvider.class, "com.evvonex.gfxtoolfreefire.androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.evvonex.gfxtoolfreefire.firebaseinitprovider");
        clearSingleton(FirebaseRemoteConfig.class, "instance");
        clearSingleton(PrefUtils.class, "instance");
        clearSingleton(InterstitialUtils.class, "sharedInstance");
    }

    @After
    public void stopHost() {
        WorkManagerImpl.setDelegate(null);
        RxJavaPlugins.reset();
    }

    /** The defaults the resolution screen sets; on a device they persist from its first start. */
    protected static void configDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    protected PrefUtils prefs() {
        return PrefUtils.with(app);
    }

    protected ShadowActivityManager activityManager() {
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
    }

    /** A running process that clearing RAM ends, as ShadowActivityManager records. */
    protected void backgroundProcess(String packageName) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(packageName, 2, null);
        process.importanceReasonComponent = new ComponentName(packageName, packageName + ".Service");
        activityManager().setProcesses(Collections.singletonList(process));
    }

    private static void clearSingleton(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
