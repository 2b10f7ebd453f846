package uk.co.ralvavio.nbrownapp.start;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.StubServer;

/**
 * The README's start command: runs the app under Robolectric from its launcher, prints what the
 * screen it settles on shows, and writes a screenshot (target/screen.png).
 * Arguments: launch parameters as key=value (for example bypass_onboarding=true).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) throws Exception {
        // The test runs in Robolectric's sandbox, under another class loader: a property reaches it.
        System.setProperty("start.parameters", String.join(" ", args));
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        StubServer.stop();
        // Robolectric leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent extras = new Intent();
        for (String parameter : System.getProperty("start.parameters", "").split(" ")) {
            String[] pair = parameter.split("=", 2);
            if (pair.length == 2 && ("true".equals(pair[1]) || "false".equals(pair[1]))) {
                extras.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
            } else if (pair.length == 2) {
                extras.putExtra(pair[0], pair[1]);
            }
        }
        AppRunner runner = new AppRunner();
        Activity screen = runner.launch(extras, 60);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println(AppRunner.screenText(screen));
        AppRunner.screenshot(screen, "target/screen.png");
        System.out.println("Screenshot: target/screen.png");
    }
}
