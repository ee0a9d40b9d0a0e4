/*
 * Drives CompleteActivity through its visit counters and prompts. It covers a native ad that loads
 * behind a touch-blocking overlay, RAM clearing, and the launch button for the game whose package
 * the activity holds in selectedAppId. It also covers the refer and rating dialogs, which are
 * chosen from the usage-time and number-of-usage preferences. Each test starts from the remote
 * config defaults, and the referred app's package that the store URI shows comes from those
 * defaults.
 */
package com.evvonex.gfxtoolfreefire;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompleteActivityTest extends AppTestBase {

    /**
     * Built but not yet created in setUp, so each test picks how far through the lifecycle to go.
     */
    private ActivityController<CompleteActivity> controller;
    private String game;

    @Before
    public void setUp() {
        configDefaults();
        controller = Robolectric.buildActivity(CompleteActivity.class);
        // Read from the instance before create runs, so selectedAppId is already set when the
        // activity is constructed; tests install this package to make the game present.
        game = ReflectionHelpers.getField(controller.get(), "selectedAppId");
    }

    /**
     * Adds a package to the shadow package manager. With launchable set it also gets a
     * MAIN/LAUNCHER activity, which is what getLaunchIntentForPackage looks for, so false gives an
     * installed game that has no launch intent.
     */
    private void install(String packageName, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            packageManager.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(main, filter);
        }
    }

    /** Dialog buttons hand their clicks to the main looper. */
    static void clickPositive(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without this idle, the dialog's listener would not have run when the asserts that follow
        // read the started intent.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Removes and returns the next started intent's data; if nothing was started,
     * getNextStartedActivity returns null and this throws a NullPointerException.
     */
    private Uri nextStartedUri() {
        return shadowOf(app).getNextStartedActivity().getData();
    }

    @Test
    public void loadsNativeAdBehindOverlayThenLaunchesInstalledGameAfterClearingRam() {
        install(game, true);
        backgroundProcess("com.example.background");
        // Only create runs, so the overlay can be seen before start and resume.
        CompleteActivity activity = controller.create().get();
        View loading = activity.findViewById(R.id.loadingContainer);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Masks the flags so that only the not-touchable bit is compared; equality means touches
        // are blocked while the ad loads.
        assertEquals(FLAG_NOT_TOUCHABLE, activity.getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE);
        // The rest of the lifecycle runs with no looper idle, so the ad result has to arrive
        // within these calls for the overlay to be gone.
        controller.start().resume().visible();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("com.example.background", activityManager().getBackgroundPackage());
        // Both counters start at 0 in a fresh store, and one plain visit raises each to 1; no
        // dialog comes up at these counts.
        assertEquals(1, prefs().getUsageTime());
        assertEquals(1, prefs().getNumberOfUsage());
        assertNull(ShadowDialog.getLatestDialog());

        // 4 s is long enough for the content text to reach full opacity, which is checked with
        // zero tolerance.
        ShadowLooper.idleMainLooper(4, SECONDS);
        assertEquals(1f, activity.findViewById(R.id.contentText).getAlpha(), 0f);

        // A different process name is used so the next assert proves the launch click clears RAM
        // again, rather than reading the record left by resume.
        backgroundProcess("com.example.other");
        View launch = activity.findViewById(R.id.launchAppBtn);
        assertEquals(View.VISIBLE, launch.getVisibility());
        launch.performClick();
        assertEquals("com.example.other", activityManager().getBackgroundPackage());
        // The launch intent targets the installed game's package, and the activity finishes after
        // starting it.
        assertEquals(game, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchButtonHiddenWithoutGameAndToastWhenGameHasNoLaunchIntent() {
        // With nothing installed under the game's package, the launch button stays hidden after
        // setup.
        assertEquals(View.GONE, controller.setup().get().findViewById(R.id.launchAppBtn).getVisibility());

        // Installed but not launchable: the button shows, but clicking it finds no launch intent
        // and shows the error toast.
        install(game, false);
        CompleteActivity activity = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        activity.findViewById(R.id.launchAppBtn).performClick();
        assertEquals(app.getString(R.string.app_boosted_error), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referAppDialogOnNthVisitWhenReferredAppIsMissingAndAcceptOpensItsStorePage() {
        // A usage time of 5 makes this visit the refer visit, and the referred app is not
        // installed.
        prefs().setUsageTime(5);
        CompleteActivity activity = controller.setup().get();
        // The refer dialog is a fragment found by its tag, unlike the rating dialog below.
        DialogFragment refer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ReferAppDialog");
        clickPositive((AlertDialog) refer.getDialog());
        // Robolectric does not check whether an activity resolves by default, so the market:
        // intent is recorded and the https fallback is never used.
        assertEquals(Uri.parse("market://details?id=com.example.referapp"), nextStartedUri());
        // Unlike the plain visit in the first test, which raised this counter to 1, the refer
        // visit leaves it at 0 while usage time still rises from 5 to 6.
        assertEquals(0, prefs().getNumberOfUsage());
        assertEquals(6, prefs().getUsageTime());
    }

    @Test
    public void ratingDialogEveryThirdCountedVisitAndAnyRatingStopsPrompts() {
        // Installing the referred app, even without a launcher, removes the refer dialog from this
        // visit and leaves the rating prompt.
        install("com.example.referapp", false);
        prefs().setUsageTime(5);
        prefs().setNumberOfUsage(3);
        CompleteActivity activity = controller.setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ReferAppDialog"));
        // The rating dialog is not a tagged fragment, so it is taken from ShadowDialog as the
        // latest dialog shown.
        clickPositive((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), nextStartedUri());
        // -1 marks the rating as done, which stops later prompts.
        assertEquals(-1, prefs().getNumberOfUsage());

        // Cleared so the null check below sees only dialogs from the new activity.
        ShadowDialog.reset();
        // Calls the rating callback directly with 3 and an empty text. With the counter at -1,
        // setup shows no dialog, and this rating starts nothing and leaves the counter at -1.
        Robolectric.buildActivity(CompleteActivity.class).setup().get().onPositiveButtonClicked(3, "");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(-1, prefs().getNumberOfUsage());
    }
}
