package clinton.sexist;

import android.graphics.Rect;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.objects.ViewWrapper;

/** Runs the app from its start in the host, against the server stand-in, with its files in place. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    Host host;
    main app;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new host on the default seed.
        host = new Host(Paths.get("stubs/server/seed.txt"), false);
    }

    @After
    public void stopServer() {
        host.close();
    }

    /** Restarts the server stand-in with these seed lines instead. */
    void seed(String... lines) throws Exception {
        // The old host is closed first so its server and user thread stop. The new Host repoints
        // the proxy, so an app already launched talks to the new server from then on.
        host.close();
        Path seed = Files.createTempFile("seed", ".txt");
        Files.write(seed, Arrays.asList(lines));
        host = new Host(seed, false);
    }

    /** user.txt in the app's private files folder, the jokes in wazumbi-jokes/ on external storage. */
    static File file(String name) {
        // Only user.txt lives in the private files folder. Every other name goes to wazumbi-jokes/
        // on external storage.
        if (name.equals("user.txt"))
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        return new File(Environment.getExternalStorageDirectory(), "wazumbi-jokes/" + name);
    }

    static void write(String name, String... lines) throws Exception {
        // The folder may not exist yet on fresh external storage.
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), Arrays.asList(lines));
    }

    static List<String> read(String name) throws Exception {
        return Files.readAllLines(file(name).toPath());
    }

    /** n jokes as bill.txt holds them: "id{{{{joke{{{{punchline". */
    static String[] jokes(int n) {
        String[] lines = new String[n];
        for (int i = 0; i < n; i++)
            lines[i] = (i + 1) + "{{{{Joke " + (i + 1) + "{{{{Punchline " + (i + 1);
        return lines;
    }

    /** Starts the app with these jokes in bill.txt and this user ("" for none) in user.txt. */
    main launch(String user, String password, String... bill) throws Exception {
        write("bill.txt", bill);
        // Passing "" writes two empty lines, which the app treats as no one being logged in.
        write("user.txt", user, password);
        return app = host.launch();
    }

    void click(ViewWrapper<?> view) {
        host.click(view.getObject());
    }

    /** Whether the view shows on the screen: some of it is inside the window and all of its parents. */
    static boolean onScreen(ViewWrapper<?> view) {
        // False when the view is fully clipped or hidden.
        return view.getObject().getGlobalVisibleRect(new Rect());
    }

    String lastDialog() {
        return host.dialogs.isEmpty() ? null : host.dialogs.get(host.dialogs.size() - 1);
    }
}
