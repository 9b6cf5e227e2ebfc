package clinton.sexist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * The app's start: launches clinton.sexist.main in Robolectric against the server stand-in (stubs/server/seed.txt),
 * prints what the screen shows, pressing each dialog's first button as a user would, then touches the jokes panel
 * twice, printing the joke and its punchline. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        try (Host host = new Host(Paths.get("stubs/server/seed.txt"), true)) {
            main app = host.launch();
            for (int i = 0; i < 2 && !app.isFinishing(); i++) {
                host.touch(app._pnljokes.getObject());
                host.show("[jokes panel] " + app._lbljoke.getText().trim().replace("\n\n", " / "));
            }
            host.show(app.isFinishing() ? "[the app has ended]" : "[idle]");
        }
    }
}
