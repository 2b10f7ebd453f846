package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;

/** Upgrade: an installed version at the configured minimum must upgrade before going on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AppUpgradeTest {
    @Test
    public void versionAtTheMinimumShowsTheUpgradeScreen() throws Exception {
        RemoteConfigEndpoints.set("firebase", "app_closure_upgrade_config", "{\"minimumVersionCode\": 72869}");
        assertEquals("AppUpgradeActivity", new AppRunner().launch(null, 60).getClass().getSimpleName());
    }
}
