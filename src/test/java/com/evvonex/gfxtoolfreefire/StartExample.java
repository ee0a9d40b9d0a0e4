/*
 * Starts the app with Robolectric as the host and prints what the user first sees. It sets up the
 * manifest's providers, launches the splash from its launcher intent, waits out the splash delay,
 * then builds whatever activity it started and prints the visible texts of that screen's view
 * tree. Unlike AppTestBase, it neither resets singletons nor replaces Rx schedulers, so it runs
 * the app as configured.
 */
package com.evvonex.gfxtoolfreefire;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host: the app and the manifest's providers, then the
 * launcher activity by its launcher intent; after the splash's 2 s it prints the screen that
 * shows and its texts. Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The providers are set up by hand because Robolectric does not create content providers;
        // without them, startup initializers and Firebase are not initialized before the splash
        // runs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.evvonex.gfxtoolfreefire.androidx-startup");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.evvonex.gfxtoolfreefire.firebaseinitprovider");

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The same launcher intent the system would send, so the splash receives the same action
        // and category.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // 2 s is the splash delay; after this idle the splash has started the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Returns null if the splash started nothing, and the next line would then throw.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's class is loaded by name and built with the same intent, so whatever
        // screen the splash chose is run with its extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first, printing each shown TextView's text in layout order.
     */
    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden containers
        // are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // A TextView is never descended into; only ViewGroups are walked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
