package uk.co.ralvavio.nbrownapp.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.raltevo.android.vhbuildertools.home.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.AbTestingEndpoints;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.MainApplication;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** A/B-testing flags: the variation the stand-in's split gives the visitor decides the home search bar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ABTestingTest.ReturningPhone.class)
public class ABTestingTest {
    static final String VISITOR = "visitor-1";

    /** The host's application on a phone that kept its device id (the A/B visitor id) from an earlier run. */
    public static class ReturningPhone extends HostApplication {
        @Override
        public void onCreate() {
            getSharedPreferences("General", MODE_PRIVATE).edit().putString("deviceId", VISITOR).commit();
            super.onCreate();
        }
    }

    @Test
    public void theVariationTheStandInAssignsDecidesTheHomeSearchBar() throws Exception {
        // Remote config lets the A/B flag decide the home search bar.
        AppRunner.startServer();
        RemoteConfigEndpoints.set("firebase", "feature_home_search", "true");
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        assertEquals(VISITOR, ((MainApplication) screen.getApplication()).deviceId);
        // The app asked the stand-in for this visitor's flags at start.
        assertNotNull(AbTestingEndpoints.context(VISITOR));
        Object assigned = AbTestingEndpoints.flags(VISITOR).get("feature_home_search");
        assertEquals(Boolean.TRUE, assigned);
        HomeFragment home = find(((FragmentActivity) screen).getSupportFragmentManager());
        assertEquals(View.VISIBLE, home.binding.composeView.getVisibility());
    }

    private static HomeFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            HomeFragment home = fragment instanceof HomeFragment ? (HomeFragment) fragment : find(fragment.getChildFragmentManager());
            if (home != null) return home;
        }
        return null;
    }
}
