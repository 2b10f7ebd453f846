package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;

/** App closure: a configuration that marks the app closed shows the closure screen in its place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AppClosureTest {
    @Test
    public void closedAppShowsTheClosureScreen() throws Exception {
        RemoteConfigEndpoints.set("firebase", "app_closure_upgrade_config", "{\"appClosed\": true}");
        assertEquals("AppClosureActivity", new AppRunner().launch(null, 60).getClass().getSimpleName());
    }
}
