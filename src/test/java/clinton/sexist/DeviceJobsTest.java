/*
 * Drives the app's on-device features through the host: each test writes bill.txt and user.txt
 * through launch, then clicks or touches views and checks labels, panel positions, media players,
 * the music volume and whether the activity is finishing. touchJokes and a bare performClick do
 * not settle, and tick moves the main looper on by a fixed time, so a test can catch a slide or
 * animation part-way before host.settle runs it to its end.
 */
package clinton.sexist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/** The jobs on the device: tell a joke, joke list, panels, sound, keys, exit, Wazumbi. */
public class DeviceJobsTest extends AppCase {
    /**
     * Sends a single ACTION_DOWN at (5, 5) and, unlike host.touch, does not settle, so the state
     * right after the touch handler stays visible.
     */
    private void touchJokes() {
        long now = SystemClock.uptimeMillis();
        app._pnljokes.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    /**
     * Reads the MediaPlayer held in the wrapper's mp field by reflection and asks it whether it is
     * playing.
     */
    private static boolean playing(MediaPlayerWrapper player) throws Exception {
        Field mp = MediaPlayerWrapper.class.getDeclaredField("mp");
        mp.setAccessible(true);
        return ((MediaPlayer) mp.get(player)).isPlaying();
    }

    /**
     * Moves the main looper's clock on by millis and runs only the tasks due by then.
     */
    private static void tick(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void touchesTellAJokeThenItsPunchline() throws Exception {
        launch("", "", jokes(20));
        touchJokes();
        // Right after the touch the label holds a joke line and the babble player runs; 50 ms
        // later the animation is on frame index 1, showing bitmap 2.
        String joke = app._lbljoke.getText();
        assertTrue(joke, joke.matches("Joke \\d+"));
        assertTrue(playing(main._mdpbabble));
        tick(50);
        assertTrue(onScreen(app._lbljoke));
        assertEquals(1, app._anmmain.anmFrameIndex);
        assertSame(app._bmpmain[2].getObject(), ((BitmapDrawable) app._imvmain.getObject().getDrawable()).getBitmap());
        // Settling lets the animation run out and return to frame 0.
        host.settle();
        assertEquals(0, app._anmmain.anmFrameIndex);
        touchJokes();
        // The second touch adds the punchline to the same joke: for "Joke 7", substring(5) is "7",
        // so the label must read "Joke 7\n\nPunchline 7\n".
        assertEquals(joke + "\n\nPunchline " + joke.substring(5) + "\n", app._lbljoke.getText());
        touchJokes();
        assertTrue(app._lbljoke.getText().matches("Joke \\d+"));
    }

    @Test
    public void jokeListPagesFifteenAtATime() throws Exception {
        launch("", "", jokes(30));
        // With 30 jokes there are two pages, 1 to 15 and 16 to 30; previous on the first page and
        // next on the last page leave the text as it was, so paging stops at both ends and does
        // not wrap.
        click(app._btnjokelist);
        assertTrue(onScreen(app._lbllist));
        String first = app._lbllist.getText();
        assertTrue(first.startsWith("1) Joke 1\nPunchline 1\n\n2) Joke 2\n"));
        assertTrue(first.endsWith("15) Joke 15\nPunchline 15\n\n"));
        click(app._btnlistprevious);
        assertEquals(first, app._lbllist.getText());
        click(app._btnlistlast);
        String last = app._lbllist.getText();
        assertTrue(last.startsWith("16) Joke 16\nPunchline 16\n\n"));
        assertTrue(last.endsWith("30) Joke 30\nPunchline 30\n\n"));
        click(app._btnlistnext);
        assertEquals(last, app._lbllist.getText());
        click(app._btnlistfirst);
        assertEquals(first, app._lbllist.getText());
        click(app._btnlistnext);
        assertEquals(last, app._lbllist.getText());
    }

    @Test
    public void menuButtonsSlideTheirPanelIn() throws Exception {
        launch("", "", jokes(3));
        int width = app._pnljokes.getWidth();
        // Clicking without settling catches the slide at its start, with the list panel one
        // jokes-panel width off to the left.
        app._btnjokelist.getObject().performClick();
        assertEquals(-width, app._pnllist.getLeft());
        // After settling, the list panel is at 0 and the jokes panel has moved out to 470.
        host.settle();
        assertEquals(0, app._pnllist.getLeft());
        assertEquals(470, app._pnljokes.getLeft());
        click(app._btnsubmitjoke);
        assertEquals(0, app._pnlsubmitjoke.getLeft());
        assertEquals(470, app._pnllist.getLeft());
        // A second click on the button of the panel already shown leaves _anmpanel[1] inactive.
        app._btnsubmitjoke.getObject().performClick();
        assertFalse(app._anmpanel[1].active);
        click(app._btncomments);
        assertEquals(0, app._pnlappcomments.getLeft());
        click(app._btnjokes);
        assertEquals(0, app._pnljokes.getLeft());
        assertEquals(470, app._pnlappcomments.getLeft());
    }

    @Test
    public void soundTurnsOffAndOn() throws Exception {
        launch("", "", jokes(3));
        click(app._imvsound);
        assertFalse(main._playsound);
        // With sound off, neither the babble of a touch nor the click of a menu button starts a
        // player.
        touchJokes();
        app._btnjokelist.getObject().performClick();
        assertFalse(playing(main._mdpbabble) || playing(main._mdpclick));
        host.settle();
        app._imvsound.getObject().performClick();
        assertTrue(main._playsound);
        assertTrue(playing(main._mdpclick));
    }

    @Test
    public void volumeKeysMoveTheMusicVolumeAndBackEnds() throws Exception {
        launch("", "", jokes(3));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // One step below the maximum, two volume-up presses end at the maximum, one press down
        // goes back a step, and a press down at 0 stays at 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
        for (int i = 0; i < 2; i++)
            app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        app.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(app.isFinishing());
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle();
        assertTrue(app.isFinishing());
    }

    @Test
    public void exitButtonAndLeavingEndTheApp() throws Exception {
        launch("", "", jokes(3));
        click(app._btnexit);
        assertTrue(app.isFinishing());
        // Launching again resets main's static start-up state, so the new activity runs; pausing
        // it then finishes it too.
        app = host.launch();
        assertFalse(app.isFinishing());
        host.controller.pause();
        assertTrue(app.isFinishing());
    }

    @Test
    public void wazumbiOpensTheStore() throws Exception {
        launch("", "", jokes(3));
        click(app._btnwazumbi);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/search?q=wazumbi", intent.getDataString());
    }
}
