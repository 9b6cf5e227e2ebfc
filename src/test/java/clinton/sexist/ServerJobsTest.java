package clinton.sexist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;

/** The jobs that talk to the server: submit, update, comments, log in, admin. */
public class ServerJobsTest extends AppCase {
    /**
     * Opens the submit panel first so its fields are in place; it does not press submit.
     */
    private void fillJoke(String joke, String punchline) {
        click(app._btnsubmitjoke);
        app._edtsubmitjoke.setText(joke);
        app._edtsubmitpunchline.setText(punchline);
    }

    /**
     * With no toast shown, get(-1) throws, which fails the test by itself.
     */
    private String lastToast() {
        return host.toasts.get(host.toasts.size() - 1);
    }

    /**
     * The info button opens the login panel when nobody is logged in; the new-account button then
     * switches it to account creation.
     */
    private void openLogin(boolean newAccount) {
        click(app._btninfo);
        if (newAccount)
            click(app._btnloginnew);
    }

    /**
     * For a plain login the tests leave password2 empty.
     */
    private void saveLogin(String name, String password1, String password2) {
        app._edtusername.setText(name);
        app._edtpassword1.setText(password1);
        app._edtpassword2.setText(password2);
        click(app._btnloginsave);
    }

    @Test
    public void submitJokeSendsItForReview() throws Exception {
        launch("bill", "sax", jokes(3));
        // The brace tests escaping: the stored JSON holds "&#123;" for the opening brace while the
        // closing one stays as it is.
        fillJoke("Why did Bill {cross} the road?", "To get to the other side.");
        click(app._btnsubmitjokeform);
        assertEquals("Your joke has been submitted for review! Check updates soon.", lastToast());
        String stored = host.server.answer("80036{{{{bill", "");
        assertTrue(stored, stored.contains("\"joke\":\"Why did Bill &#123;cross} the road?\",\"punchline\":\"To get to the other side.\",\"flagged\":1"));
        assertTrue(stored, stored.contains("\"submitted_by\":\"bill\""));
    }

    @Test
    public void suspendedUserCannotSubmit() throws Exception {
        launch("monica", "dress", jokes(3));
        fillJoke("A joke", "Its punchline");
        click(app._btnsubmitjokeform);
        assertEquals("You're account is currently suspended.", lastToast());
        // The same direct query now gives the error marker instead of a stored joke.
        assertEquals("!!!ERROR!!!", host.server.answer("80036{{{{bill", ""));
    }

    @Test
    public void incompleteJokeIsNotSentAndClearEmptiesTheForm() throws Exception {
        launch("bill", "sax", jokes(3));
        fillJoke("A joke without a punchline", "");
        click(app._btnsubmitjokeform);
        // A missing punchline only brings up a dialog, and the direct query shows nothing was
        // stored.
        assertEquals("Uh oh! / Please complete your joke.", lastDialog());
        assertEquals("!!!ERROR!!!", host.server.answer("80036{{{{bill", ""));
        app._edtsubmitpunchline.setText("Now it has one");
        // The user thread confirms the clear dialog with its first button, which empties both
        // fields.
        click(app._btnsubmitclear);
        assertEquals("Clear form? / Are you sure?", lastDialog());
        assertEquals("", app._edtsubmitjoke.getText() + app._edtsubmitpunchline.getText());
    }

    @Test
    public void notLoggedInSubmitAndCommentAskToLogIn() throws Exception {
        launch("", "", jokes(3));
        fillJoke("A joke", "Its punchline");
        click(app._btnsubmitjokeform);
        assertEquals("Not logged in / Please login to submit a joke.", lastDialog());
        // After the dialog, the login panel opens titled "Please login", and cancel hides it
        // again.
        assertEquals(View.VISIBLE, app._pnllogin.getObject().getVisibility());
        assertEquals("Please login", app._lbllogintitle.getText());
        click(app._btnlogincancel);
        assertEquals(View.GONE, app._pnllogin.getObject().getVisibility());
        click(app._btnappcommentssave);
        assertEquals("Not logged in / Please login to comment.", lastDialog());
        assertEquals(View.VISIBLE, app._pnllogin.getObject().getVisibility());
    }

    @Test
    public void updateRewritesTheJokeFile() throws Exception {
        // Of the three seeded jokes only the first reaches bill.txt: the second has 1 where the
        // first has 0, and the third has another name. Its text shows the decoding: the literal
        // backslash-n is dropped, and &#123;, &#125; and &#33; become {, } and !, giving "Twolines
        // {x}" and "Punch!".
        seed("joke\t7\tbill\t0\tTwo\\nlines &#123;x&#125;\tPunch&#33;", "joke\t8\tbill\t1\tHeld\tBack", "joke\t9\thillary\t0\tOther\tCategory");
        launch("", "", jokes(2));
        click(app._btnupdatejokes);
        // The confirmation is answered with its first button, then the success dialog follows; the
        // joke list in memory is reloaded to the one joke.
        assertEquals(Arrays.asList("This will update your joke file / Update?", "Success! / Your joke have been updated."), host.dialogs);
        assertEquals(Arrays.asList("7{{{{Twolines {x}{{{{Punch!"), read("bill.txt"));
        assertEquals(1, main._jokelist.getSize());
    }

    @Test
    public void updateWithNoJokesOnTheServerKeepsTheFile() throws Exception {
        // With only a user record there are no jokes to fetch, so bill.txt keeps its two lines.
        seed("user\tbill\tsax\t0");
        launch("", "", jokes(2));
        click(app._btnupdatejokes);
        assertEquals("Sorry! / No new jokes were found.", lastDialog());
        assertEquals(Arrays.asList(jokes(2)), read("bill.txt"));
    }

    @Test
    public void commentsShowPageAndPost() throws Exception {
        // Seven comments numbered 1 to 7 plus the user who later posts.
        String[] seed = new String[8];
        for (int i = 1; i <= 7; i++)
            seed[i - 1] = "comment\t389\tuser" + i + "\t2026-12-0" + i + " 10:00\tComment " + i;
        seed[7] = "user\tbill\tsax\t0";
        seed(seed);
        launch("bill", "sax", jokes(3));
        click(app._btncomments);
        assertTrue(onScreen(app._lblappcomment[0]));
        // Comments show newest first, five labels to a page, each with a "name on time:" line and
        // a dashed rule: label 0 holds comment 7 and label 4 comment 3.
        assertEquals("user7 on 2026-12-07 10:00:\n--------------------------------------------\nComment 7\n", app._lblappcomment[0].getText());
        assertTrue(app._lblappcomment[4].getText().contains("Comment 3"));
        // From 7 comments, "more" shows the last five, 5 down to 1, rather than a short page of 2
        // and 1.
        click(app._btnappcommentsmore);
        assertTrue(app._lblappcomment[0].getText().contains("Comment 5"));
        assertTrue(app._lblappcomment[4].getText().contains("Comment 1"));
        click(app._btnappcommentsprevious);
        for (int i = 0; i < 5; i++)
            assertTrue(app._lblappcomment[i].getText().endsWith("Comment " + (7 - i) + "\n"));
        seed("comment\t389\tuser8\t2026-12-08 10:00\tComment 8", "user\tbill\tsax\t0");
        click(app._btnappcommentsmore);
        assertTrue(app._lblappcomment[0].getText().endsWith("Comment 8\n"));
        // With a single comment on the server, only label 0 is filled and the others are blank.
        assertEquals("", app._lblappcomment[1].getText() + app._lblappcomment[4].getText());
        app._edtappcomment.setText("Great app");
        // The posted comment comes back at the top under the user's name, and the edit field is
        // emptied.
        click(app._btnappcommentssave);
        assertTrue(app._lblappcomment[0].getText(), app._lblappcomment[0].getText().matches("(?s)bill on .*Great app\n"));
        assertEquals("", app._edtappcomment.getText());
        assertTrue(host.dialogs.isEmpty());
    }

    @Test
    public void wrongPasswordIsALoginError() throws Exception {
        launch("bill", "wrong", jokes(3));
        app._edtappcomment.setText("Hello");
        // The wrong password shows up only when the comment is sent, and the user name is then
        // cleared.
        click(app._btnappcommentssave);
        assertEquals("Login error! / Your user name and/or passwords are incorrect!", lastDialog());
        assertEquals("", main._username);
    }

    @Test
    public void loginSavesTheUser() throws Exception {
        launch("", "", jokes(3));
        openLogin(false);
        saveLogin("bill", "sax", "");
        // The login goes to user.txt in the private files folder, not to external storage, and
        // flips the info button to Logout.
        assertEquals(Arrays.asList("bill", "sax"), read("user.txt"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "wazumbi-jokes/user.txt").exists());
        assertEquals("Logout", app._btninfo.getTag());
        assertEquals("Logout", app._btninfo.getText());
        assertEquals(View.GONE, app._pnllogin.getObject().getVisibility());
        assertTrue(host.dialogs.isEmpty());
    }

    @Test
    public void newAccountIsCreatedAndThenComments() throws Exception {
        launch("", "", jokes(3));
        openLogin(true);
        saveLogin("newbie", "pw", "pw");
        assertEquals("Create a new account", app._lbllogintitle.getText());
        assertEquals("Welcome to JOKEBOX! / Your account has been created", lastDialog());
        app._edtappcomment.setText("My first comment");
        click(app._btnappcommentssave);
        // The welcome dialog is the only one, so the comment posts under the new account with no
        // further question.
        assertEquals(1, host.dialogs.size());
        assertTrue(app._lblappcomment[0].getText().startsWith("newbie on "));
    }

    @Test
    public void emptyNameDifferentPasswordsAndTakenNameAreRefused() throws Exception {
        launch("", "", jokes(3));
        openLogin(true);
        saveLogin("", "pw", "pw");
        assertEquals("Invalid screen name! / Please enter a valid screen name", lastDialog());
        saveLogin("someone", "pw", "other");
        assertEquals("Please check and verify your password. / Passwords do not match!", lastDialog());
        // Empty passwords bring up a third dialog, and after all three refusals user.txt still
        // holds two empty lines.
        saveLogin("someone", "", "");
        assertEquals(3, host.dialogs.size());
        assertEquals(Arrays.asList("", ""), read("user.txt"));
        saveLogin("bill", "pw", "pw");
        assertEquals("The user name you chose has already been taken! / Please choose another one", lastDialog());
        assertEquals("", main._username);
    }

    @Test
    public void logoutBlanksTheUser() throws Exception {
        launch("bill", "sax", jokes(3));
        // The logout question is confirmed by the first button, which blanks user.txt and flips
        // the button back to Login.
        click(app._btninfo);
        assertEquals("Log Out! / Are you sure?", lastDialog());
        assertEquals(Arrays.asList("", ""), read("user.txt"));
        assertEquals("Login", app._btninfo.getTag());
        assertEquals("Login", app._btninfo.getText());
        assertEquals("", main._username);
    }

    @Test
    public void adminLoadsGetsFlagsAndSavesAJoke() throws Exception {
        launch("bill", "sax", jokes(3));
        // Setting the static flag before touching makes the admin info label show the joke's
        // number: for "Joke 2", "2)  ".
        main._administrator = true;
        host.touch(app._pnljokes.getObject());
        assertEquals(app._lbljoke.getText().substring(5) + ")  ", app._lbljokeinfo_adim.getText());
        click(app._btnadmin);
        click(app._btnloadinternal);
        // The load confirmation has an empty message; the admin list then holds the four jokes of
        // the default seed.
        assertEquals("Are You Sure? / ", lastDialog());
        assertEquals(4, main._httpjokedata.getSize());
        app._edtsubmittedid.setText("5");
        // Joke 5 of the default seed is held with status 1 and was submitted by "seed"; the flag
        // button toggles it to 0.
        click(app._btngetsubmitted);
        assertEquals("A joke still held for review.", app._edtsubmittedjoke.getText());
        assertEquals("Status: 1", app._lblflagstatus.getText());
        assertTrue(app._lblsubmitteddata.getText().endsWith("By: seed"));
        click(app._btnflag);
        assertEquals("Status: 0", app._lblflagstatus.getText());
        app._edtsubmittedjoke.setText("A {reviewed} joke.");
        // The saved text is escaped as on submit, which the direct query confirms.
        click(app._btnsavesubmitted);
        assertEquals("Joke 5 saved. / ", lastDialog());
        assertTrue(host.server.answer("80014{{{{bill", "").contains("\"joke\":\"A &#123;reviewed} joke.\""));
    }

    @Test
    public void adminUnknownJokeIsNotFound() throws Exception {
        launch("bill", "sax", jokes(3));
        main._administrator = true;
        click(app._btnadmin);
        app._edtsubmittedid.setText("99");
        click(app._btngetsubmitted);
        assertEquals("Error! / Joke not found!", lastDialog());
    }

    @Test
    public void unreachableServerLeavesEverythingAsItWas() throws Exception {
        launch("bill", "sax", jokes(2));
        // Binding a free port and closing it at once leaves the proxy pointing at a port with no
        // listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            Host.pointAt(closed.getLocalPort());
        }
        click(app._btnupdatejokes);
        // After each failed request the progress circle is hidden again.
        assertEquals(View.GONE, app._pnlprogresscircle.getObject().getVisibility());
        click(app._btncomments);
        assertEquals(View.GONE, app._pnlprogresscircle.getObject().getVisibility());
        // Only the update confirmation was shown, with no error dialog, and the file, the joke
        // list and the comment labels are all unchanged.
        assertEquals(Arrays.asList("This will update your joke file / Update?"), host.dialogs);
        assertEquals(Arrays.asList(jokes(2)), read("bill.txt"));
        assertEquals(2, main._jokelist.getSize());
        assertEquals("", app._lblappcomment[0].getText());
    }
}
