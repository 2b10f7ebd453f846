package uk.co.ralvavio.nbrownapp.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The CMS config answers 500: the main screen offers the app's retry; once the server is back, retry loads the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ServerFailureTest {
    @Test
    public void failingCmsShowsRetryAndRetryLoadsTheHomeFeed() throws Exception {
        AppRunner.startServer();
        StubServer.setFault("/cms/", 500);
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        String retry = screen.getString(R.string.error_retry_action);
        settle(() -> AppRunner.screenText(screen).contains(retry));
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains(retry) && !text.contains("Shop by category"));

        StubServer.clearFaults();
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        settle(() -> AppRunner.screenText(screen).contains("Shop by category"));
        text = AppRunner.screenText(screen);
        assertTrue(text, text.contains("Shop by category"));
        assertFalse(text, text.contains(retry));
    }

    @Test
    public void offlineStartShowsTheRetrySnackbar() throws Exception {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        String retry = screen.getString(R.string.error_retry_action);
        settle(() -> AppRunner.screenText(screen).contains(retry));
        String text = AppRunner.screenText(screen);
        assertTrue(text, text.contains(retry));
    }
}
