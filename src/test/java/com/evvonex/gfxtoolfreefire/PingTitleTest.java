/*
 * Tests the ping shown in the title of three screens. Each screen shows the cached text from
 * PrefUtils on creation, and then a value refreshed every 2 s on the computation scheduler, which
 * AppTestBase replaces with its TestScheduler. The pause test checks that the subscription in
 * compositeDisposable only lives while the screen is resumed.
 */
package com.evvonex.gfxtoolfreefire;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PingTitleTest extends AppTestBase {

    /** The hosts file that the pom points host name lookups at. */
    private final Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file"));

    @After
    public void removeHosts() throws Exception {
        // Deleting the file after each test means later tests find no hosts file, so google.com
        // does not resolve for them.
        Files.deleteIfExists(hosts);
    }

    @Test
    public void titleShowsCachedPingThenEveryTwoSecondsTheNewPingOrNothingForAnUnknownHost() throws Exception {
        // The cache is set before any screen is created, so every title starts with this text.
        prefs().setPingCache("Ping: 9.00 ms");
        TextView title = null;
        // title ends up as the last screen's view and is used below; all three screens stay
        // created, so each one polls.
        for (Class<? extends Activity> screen : new Class[]{SelectResolutionActivity.class, BoostOptionActivity.class, QualityActivity.class}) {
            title = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.titleText);
            assertEquals("Ping: 9.00 ms", title.getText().toString());
        }

        // Maps google.com to loopback so the ping can succeed without a network.
        Files.write(hosts, "127.0.0.1 google.com\n".getBytes());
        // Advancing the test clock by 2 s fires one tick, and idling the main looper then applies
        // the result that was posted to it.
        clock.advanceTimeBy(2, SECONDS);
        ShadowLooper.idleMainLooper();
        // Accepts either decimal separator and any number of whole digits, since the measured time
        // varies.
        assertTrue(title.getText().toString(), title.getText().toString().matches("Ping: \\d+[.,]\\d\\d ms"));
        // The new text is also written back as the cache, so the next screen to open starts with
        // it.
        assertEquals(title.getText().toString(), prefs().getPingCache());

        // With the file gone, the lookup fails, and the title falls back to the bare prefix.
        Files.delete(hosts);
        clock.advanceTimeBy(2, SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("Ping: ", title.getText().toString());
    }

    @Test
    public void pollingStopsWhilePausedAndRunsOnceAfterEachResume() {
        // Pausing right after setup disposes the poll started by resume, leaving 0.
        ActivityController<BoostOptionActivity> screen = Robolectric.buildActivity(BoostOptionActivity.class).setup().pause();
        assertEquals(0, screen.get().compositeDisposable.size());
        screen.resume().pause().resume();
        // After two resumes only one subscription exists, so each pause removes the previous one
        // instead of letting them stack.
        assertEquals(1, screen.get().compositeDisposable.size());
    }
}
