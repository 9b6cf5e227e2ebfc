package clinton.sexist;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import appserver.AppServer;

/**
 * The app's host here: runs clinton.sexist.main in Robolectric, with external storage mounted and media players
 * allowed, against the server stand-in, and acts as its user: it answers each dialog (the next queued answer, or
 * else its first button) and notes, and when asked prints, the dialogs and toasts that the screen shows.
 */
public class Host implements AutoCloseable {
    /**
     * Order in which the buttons are listed and searched: the first visible one is the default
     * answer, so the positive button wins whenever it is shown.
     */
    private static final int[] BUTTON_ORDER = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
    public final AppServer server;
    /** Each dialog shown, as "title / message". */
    public final List<String> dialogs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Only settle() on the test thread adds to this list, whereas the user thread adds to dialogs,
     * so only dialogs is synchronized.
     */
    public final List<String> toasts = new ArrayList<>();
    private final ConcurrentLinkedQueue<Integer> answers = new ConcurrentLinkedQueue<>();
    private final boolean print;
    private final Thread user;
    private volatile boolean running = true;
    public ActivityController<main> controller;

    public Host(Path seed, boolean print) throws Exception {
        this.print = print;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each media source reports 100 ms of duration and no preparation delay, so the app's
        // players can be set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        server = new AppServer(seed).start(0);
        pointAt(server.port());
        user = new Thread(this::answerDialogs, "user");
        // A daemon thread, so a test that never reaches close() cannot keep the JVM alive.
        user.setDaemon(true);
        user.start();
    }

    /** main.java's URL stays as it is: the JVM's HTTP proxy points it at this machine. */
    public static void pointAt(int port) {
        // These properties are JVM-wide. Every later HTTP connection in this process goes here,
        // even from an app launched earlier, until the next call. The tests rely on this to aim
        // the app at a closed port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Launches the app as a new process would, and runs it until it is idle. */
    public main launch() throws Exception {
        // Statics outlive an activity within one JVM. Without this reset, a second launch would
        // skip the app's first-start path and its process globals.
        main.isFirst = true;
        main.afterFirstLayout = false;
        main.mostCurrent = null;
        main.previousOne = null;
        // The field is private, so it is cleared by reflection.
        Field globals = main.class.getDeclaredField("processGlobalsRun");
        globals.setAccessible(true);
        globals.set(null, false);
        controller = Robolectric.buildActivity(main.class).setup();
        settle();
        return controller.get();
    }

    /** The answer to the next dialog: DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL (B4A's Cancel) or BUTTON_NEGATIVE. */
    public void answer(int which) {
        answers.add(which);
    }

    public void click(View view) {
        view.performClick();
        settle();
    }

    public void touch(View view) {
        // Only ACTION_DOWN is sent, at (10, 10), with no matching UP.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle();
    }

    /** Runs the main looper until nothing is scheduled and no request is out (a running timer holds it, up to 150 rounds). */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Stops after 5 quiet rounds in a row or after 150 rounds. Each round advances the looper
        // 10 ms and then sleeps 10 ms of real time, so the server and user threads can act: at
        // most about 3 s.
        for (int quiet = 0, round = 0; quiet < 5 && round < 150; round++) {
            looper.idleFor(Duration.ofMillis(10));
            // The shadow counts every toast ever shown. The list catches up one index at a time,
            // so each toast is noted and printed once.
            while (toasts.size() < ShadowToast.shownToastCount()) {
                Toast toast = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(toasts.size());
                toasts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
                show("[toast] " + toasts.get(toasts.size() - 1));
            }
            // A zero next-task time means nothing is scheduled. Any pending task resets the quiet
            // count.
            quiet = looper.getNextScheduledTaskTime().isZero() ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void show(String line) {
        if (print)
            System.out.println(line);
    }

    private void answerDialogs() {
        AlertDialog handled = null;
        while (running) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // A dialog is answered once only, and not before it shows.
            if (d != null && d != handled && d.isShowing()) {
                handled = d;
                ShadowAlertDialog s = shadowOf(d);
                StringBuilder buttons = new StringBuilder();
                Button first = null;
                for (int which : BUTTON_ORDER) {
                    Button b = d.getButton(which);
                    if (b != null && b.getVisibility() == View.VISIBLE) {
                        buttons.append(" [").append(b.getText()).append(']');
                        first = first == null ? b : first;
                    }
                }
                Integer which = answers.poll();
                // A queued answer takes precedence over the default. Answers are used one per
                // dialog, in the order they were queued.
                Button press = which == null ? first : d.getButton(which);
                dialogs.add(s.getTitle() + " / " + s.getMessage());
                show("[dialog] " + s.getTitle() + " / " + s.getMessage() + buttons + " -> " + press.getText());
                // The click is posted to the main looper, so it takes effect during the next
                // settle(), not on this thread.
                new Handler(Looper.getMainLooper()).post(press::performClick);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void close() {
        // The user thread notices this within one 5 ms sleep.
        running = false;
        server.stop();
    }
}
