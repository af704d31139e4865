/*
 * walk drives a chain of activity controllers. Each iteration turns a started-activity intent into
 * a new controller. The previous controller is paused, then the new one is set up, then the
 * previous one is stopped and, if finishing, destroyed, as on a device. run and next advance the
 * main looper's clock in 100 ms steps, with a short real sleep so background threads can post
 * back. show and printTexts dump each screen. The stub server and AppConfig.baseUrl are set before
 * the first activity starts.
 */
package eldevex.free.cloudvideoconferencing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import applist.AppListServer;
import common.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric (not a test: `mvn -B -q test-compile exec:java` runs it). It
 * launches the manifest's launcher activity, lets the clock run, follows each activity the app
 * starts, prints the visible texts of each screen and saves its picture under target/screens/.
 * The only click it makes is the start image, where a screen has one and does not move on alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Runs the one test through JUnitCore so the walk can start from a main method. It prints each
     * failure's trace and exits with 1 if any test failed, 0 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void walk() throws Exception {
        AppListServer server = new AppListServer(new File("stubs/applist/apps.json"), 0);
        // baseUrl is replaced before the launcher starts, so every app-list request the app makes
        // reaches this server.
        AppConfig.baseUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        // The network state a device keeps as a sticky broadcast.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        new File("target/screens").mkdirs();
        // The manifest's launcher intent is the first step; a null intent ends the loop at once.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> previous = null;
        int shown = 0;
        // At most 20 screens are visited, so activities that keep starting each other cannot loop
        // forever.
        for (int screen = 1; intent != null && screen <= 20; screen++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                // An intent for a class not on the classpath ends the walk with a printed note
                // instead of a failure.
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== " + name + ": not in the app yet");
                break;
            }
            // The previous activity is paused before the new one is set up and stopped after it,
            // as on a device. Only a finishing activity is destroyed; the others stay as if in the
            // back stack.
            if (previous != null) {
                previous.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            Activity activity = controller.get();
            // 1.5 s of clock time lets the new screen's delayed work and first responses land
            // before anything is printed or drawn.
            run(1500);
            // An activity that finished as it was created (one that only routes) is no screen.
            if (!activity.isFinishing()) {
                show(activity, ++shown);
            }
            // Waits up to 10 s of clock time for the screen to start the next activity by itself.
            intent = next(app, 10000);
            int start = activity.getResources().getIdentifier("iv_start", "id", app.getPackageName());
            View startImage = activity.findViewById(start);
            // The start image is clicked only when nothing followed by itself, and the resulting
            // start then gets up to 3 s.
            if (intent == null && startImage != null) {
                startImage.performClick();
                intent = next(app, 3000);
            }
            // The controller is kept even for an activity that only routes, so it is paused and
            // stopped when the next one arrives.
            previous = controller;
        }
        server.stop();
    }

    /** Lets the main looper's clock run, giving background work time to post its results. */
    private static void run(long millis) throws InterruptedException {
        // Each 100 ms step of clock time costs 10 ms of real time, so run(1500) takes 15 steps and
        // about 150 ms of sleep.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next activity of this app that was started, waiting up to millis of clock time. */
    private static Intent next(Application app, long millis) throws InterruptedException {
        // The bound is inclusive, so next(app, 10000) checks 101 times, the first before any time
        // passes.
        for (long t = 0; t <= millis; t += 100) {
            // Drains every recorded start. Intents for other packages are dropped here and are
            // never returned later.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) {
                    return i;
                }
            }
            run(100);
        }
        return null;
    }

    /**
     * Draws the decor view into an ARGB bitmap of its laid-out size. It saves the bitmap as a PNG
     * named by screen number and class, for example 3-ExitActivity.png.
     */
    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen + ". " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void printTexts(View view) {
        // A view that is not shown hides its whole subtree, so hidden texts are never printed.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are printed;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
