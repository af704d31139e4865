/*
 * Robolectric tests of the splash and exit screens, run against a local AppListServer that serves
 * a temp JSON file as the app list. setUp points AppConfig.baseUrl at that server before any
 * activity is built, and tearDown stops the server and deletes the file. Each test writes the list
 * it needs into the file before building its activity. secondSplash() builds the second splash,
 * then drives the main looper until the loaded list has become either the grid or the no-data
 * view.
 */
package eldevex.free.cloudvideoconferencing.splashexit;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import applist.AppListServer;
import common.AppConfig;
import eldevex.free.cloudvideoconferencing.HomeActivity;
import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.splashexit.activity.ExitActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.FirstSplashActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.SecondSplashActivity;
import eldevex.free.cloudvideoconferencing.splashexit.activity.ThankYouActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {

    private File list;
    private AppListServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh temp file per test. It starts empty, which the server sends as a 200 with no
        // body, so tests that need a list write their own JSON first.
        list = File.createTempFile("apps", ".json");
        // Port 0 lets the system choose a free port, so no fixed port has to be available; url()
        // reports the port actually bound.
        server = new AppListServer(list, 0);
        // Set before any activity is built in the tests below, so the loads they start go to this
        // server.
        AppConfig.baseUrl = server.url();
        // The sticky network state a device has; the screens' receivers load their lists on it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        // Stops the server so its port and handler thread don't outlive the test.
        server.stop();
        list.delete();
    }

    @Test
    public void firstSplashMovesOnAfterFiveSecondsAndRunsGmTaskOnce() {
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // 4.9 s of simulated time is just under the five-second delay, so nothing may have been
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 0.2 s makes 5.1 s in all, past the 5 s mark, so the next screen must now have
        // been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The empty-string default makes a missing "gm" key fail this check rather than pass it.
        assertEquals("1", splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE).getString("gm", ""));
    }

    @Test
    public void secondSplashFillsTheGridFromTheListAndStartsTheApp() throws Exception {
        // Two entries, so the order can be checked: index 1 must hold the second entry, Maps.
        Files.write(list.toPath(), "[{\"name\":\"Notes\",\"packageName\":\"a.notes\"},{\"name\":\"Maps\",\"packageName\":\"a.maps\"}]".getBytes());
        SecondSplashActivity splash = secondSplash();
        assertEquals(2, splash.adapter.getItemCount());
        assertEquals("Maps", splash.adapter.items.get(1).name);
        assertEquals(View.VISIBLE, splash.contentLayout.getVisibility());
        assertEquals(View.GONE, splash.noDataLayout.getVisibility());

        splash.startButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondSplashShowsNoDataForAnEmptyList() throws Exception {
        // An empty JSON array counts as no data: no adapter is created and only the no-data layout
        // shows.
        Files.write(list.toPath(), "[]".getBytes());
        SecondSplashActivity splash = secondSplash();
        assertNull(splash.adapter);
        assertEquals(View.VISIBLE, splash.noDataLayout.getVisibility());
        assertEquals(View.GONE, splash.contentLayout.getVisibility());
    }

    @Test
    public void loaderWithoutServerLeavesTheNoDataView() throws Exception {
        // With the server stopped the load fails, and the screen must still settle on the no-data
        // view.
        server.stop();
        SecondSplashActivity splash = secondSplash();
        assertNull(splash.adapter);
        assertEquals(View.VISIBLE, splash.noDataLayout.getVisibility());
    }

    @Test
    public void exitImageLeavesThankYouAloneInTheTask() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.iv_exit).performClick();
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly these two; any extra flag fails the equality. Together,
        // NEW_TASK and CLEAR_TASK empty the task before ThankYouActivity starts.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thankYouShowsTheNativeAdAndYesLeaves() {
        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper before the ad container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = thankYou.findViewById(R.id.native_ad_container);
        // Exactly one child, the ad view. A non-empty headline shows that the ad view was filled
        // in.
        assertEquals(1, container.getChildCount());
        assertFalse(((TextView) container.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        assertFalse(thankYou.isFinishing());
        thankYou.yesButton.performClick();
        assertTrue(thankYou.isFinishing());
    }

    /** The second splash once its list has arrived (the no-data view or the grid is chosen). */
    private SecondSplashActivity secondSplash() throws InterruptedException {
        SecondSplashActivity splash = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // Polls up to 1000 times at 10 ms (about 10 s), because the list arrives over real HTTP,
        // which idling the looper alone can't advance. The loop stops as soon as either outcome is
        // visible.
        for (int i = 0; i < 1000 && splash.adapter == null && splash.noDataLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last pause and idle let the posts that follow the first visible change finish, so the
        // other layout has been hidden by the time the test checks it.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }
}
