package com.evvonex.gfxtoolfreefire;

import android.app.Application;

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

import java.lang.reflect.Field;

/**
 * Plays the host's part before each test: the manifest's content providers, as Android creates
 * them. The singletons start empty again, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.evvonex.gfxtoolfreefire.androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.evvonex.gfxtoolfreefire.firebaseinitprovider");
        clearSingleton(FirebaseRemoteConfig.class, "instance");
        clearSingleton(PrefUtils.class, "instance");
        clearSingleton(InterstitialUtils.class, "sharedInstance");
    }

    @After
    public void stopHost() {
        WorkManagerImpl.setDelegate(null);
    }

    /** The defaults the resolution screen sets; on a device they persist from its first start. */
    protected static void configDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    protected PrefUtils prefs() {
        return PrefUtils.with(app);
    }

    private static void clearSingleton(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
