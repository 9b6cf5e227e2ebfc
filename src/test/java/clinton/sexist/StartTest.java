/*
 * Checks the launch paths: the first-run question, answered with cancel or with download, a
 * download that fails, and a launch with existing files. The first-run tests call host.launch
 * directly without writing bill.txt or user.txt, which brings up the question.
 */
package clinton.sexist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Arrays;

/** The app's start. */
public class StartTest extends AppCase {
    @Test
    public void firstRunCancelSaysGoodbyeAndEnds() throws Exception {
        // The queued neutral answer presses Cancel on the first dialog, so the app says goodbye in
        // a toast and finishes.
        host.answer(DialogInterface.BUTTON_NEUTRAL);
        app = host.launch();
        assertEquals(Arrays.asList("This is your first time running Clinton Sexist Jokes. / Download and install jokes?"), host.dialogs);
        assertEquals(Arrays.asList("Sorry but you have to get the jokes first. Goodbye"), host.toasts);
        assertTrue(app.isFinishing());
    }

    @Test
    public void firstRunYesDownloadsTheJokes() throws Exception {
        // With no answer queued, the first button downloads the four jokes of the default seed and
        // writes a blank user.txt.
        app = host.launch();
        assertEquals("Success! / Your joke have been updated.", lastDialog());
        assertEquals(4, main._jokelist.getSize());
        assertEquals("3{{{{How does Bill Clinton answer a yes-or-no question?{{{{It depends on what the meaning of 'is' is.",
                read("bill.txt").get(2));
        assertEquals("Login", app._btninfo.getTag());
        assertEquals(Arrays.asList("", ""), read("user.txt"));
    }

    @Test
    public void failedFirstDownloadLeavesNoJokeToTell() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            Host.pointAt(closed.getLocalPort());
        }
        // Launching again after the failed download asks nothing more and finds bill.txt empty, so
        // a touch shows no joke.
        app = host.launch();
        assertEquals(View.GONE, app._pnlprogresscircle.getObject().getVisibility());
        host.touch(app._pnljokes.getObject());
        app = host.launch();
        assertTrue(host.dialogs.size() == 1 && read("bill.txt").isEmpty());
        host.touch(app._pnljokes.getObject());
        assertEquals("", app._lbljoke.getText());
    }

    @Test
    public void existingJokesLoadWithoutAQuestion() throws Exception {
        // With both files in place there is no question, and the saved user is logged in.
        launch("bill", "sax", jokes(3));
        assertTrue(host.dialogs.isEmpty());
        assertEquals(3, main._jokelist.getSize());
        assertEquals("Logout", app._btninfo.getTag());
        assertEquals("bill", main._username);
        assertFalse(app.isFinishing());
    }
}
