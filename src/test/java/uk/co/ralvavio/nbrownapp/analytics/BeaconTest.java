package uk.co.ralvavio.nbrownapp.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.find;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.BeaconEndpoints;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Performance beacons: the SDK's collector batches the app's timers to the beacon stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BeaconTest {
    @Test
    public void aSearchSendsItsTimerBeaconToTheCollector() throws Exception {
        // The performance beacons are on in the published remote config the app fetches as it starts.
        RemoteConfigEndpoints.set("firebase", "mpulse_enabled_android", "true");
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        settle(2);
        find(screen.getWindow().getDecorView(), SearchView.class).setQuery("wrap dr", false);
        // The search asks for suggestions once typing pauses, timed by the br_search timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 40 && !AppRunner.screenText(screen).contains("Floral Wrap Dress"); i++) settle(1);
        Map<String, Object> beacon = null;
        for (int i = 0; i < 30 && beacon == null; i++) {
            settle(1);
            beacon = BeaconEndpoints.beacons().stream().filter(b -> "br_search".equals(b.get("timer"))).findFirst().orElse(null);
        }
        assertTrue(String.valueOf(BeaconEndpoints.beacons()), beacon != null);
        assertEquals("api_custom_timer", beacon.get("type"));
        assertEquals(screen.getString(R.string.mpulse_init_key), beacon.get("key"));
        // Timed on the app's screens, whose page group is the app's name.
        assertEquals(screen.getString(R.string.app_name).replace(" ", ""), beacon.get("pageGroup"));
        assertTrue(beacon.toString(), (Long) beacon.get("value") >= 0 && beacon.get("session") != null);
    }
}
