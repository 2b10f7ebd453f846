package uk.co.ralvavio.nbrownapp.start;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;

/** Back through start-up: a screen opened before the configuration is loaded goes through the launcher, then on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RedirectThroughStartupTest {
    @Test
    public void screenOpenedBeforeTheConfigurationGoesThroughStartupAndOn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences("prefs_onboarding", Context.MODE_PRIVATE).edit()
                .putBoolean("has_completed_onboarding", true).commit();
        AppRunner runner = new AppRunner();
        runner.open(new Intent(context, MainActivity.class), 60);
        assertEquals(Arrays.asList(".screens.splash.NbStartupActivity", ".screens.main.MainActivity"), runner.started);
    }
}
