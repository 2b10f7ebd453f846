package uk.co.ralvavio.nbrownapp.web;

import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.environment.Environment;
import com.raltevo.android.vhbuildertools.network.RetrofitFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The debug screen as the system starts it: the build and device, and the environment picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class DebugScreenTest {

    @Test
    public void showsTheVersionAndDeviceIdAndSwitchesTheEnvironment() throws Exception {
        MainApplication app = ApplicationProvider.getApplicationContext();
        Activity screen = new AppRunner().open(new Intent().setClassName(app, "uk.co.ralvavio.nbrownapp.debug.feature.DebugUtilsActivity"), 20);
        AppRunner.settle(() -> AppRunner.screenText(screen).contains("Device id"));
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("Version name\n2024.11.19\nVersion code\n72869\n"));
        assertTrue(text, text.contains("Device id\n" + app.getSharedPreferences("General", 0).getString("deviceId", null) + "\n"));
        assertEquals(Environment.PRODUCTION, app.getEnvironment());

        assertTrue(tap(screen, "Qa"));
        assertTrue(tap(screen, "Apply"));
        // Kept for the next start and switched in the running app, whose gateway is now QA's.
        assertEquals("QA", app.getSharedPreferences("Debug", 0).getString("environment", null));
        assertEquals(Environment.QA, app.getEnvironment());
        String gateway = RetrofitFactory.getBaseUrl(app.getEnvironment(), app.getRemoteConfigService());
        assertTrue(gateway, gateway.endsWith("/gateway/qa/"));
    }

    /** Taps the clickable that holds the given text once the screen shows it. */
    private static boolean tap(Activity screen, String label) throws InterruptedException {
        AppRunner.settle(() -> AppRunner.screenText(screen).contains(label));
        return click(screen, label);
    }
}
