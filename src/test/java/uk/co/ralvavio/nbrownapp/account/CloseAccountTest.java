package uk.co.ralvavio.nbrownapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Close account: the account screen's "Close Account" page opens the page with its remote config content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CloseAccountTest {

    @Test
    public void theCloseAccountPageOpensFromTheAccountScreenWithItsContent() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        ((MainActivity) main).openAccount();
        AppRunner.settle(() -> row(main.getWindow().getDecorView(), "Close Account") != null);
        row(main.getWindow().getDecorView(), "Close Account").performClick();
        AppRunner.settle(() -> AppRunner.screenText(main).contains("Outstanding balance"));
        String screen = AppRunner.screenText(main);
        assertTrue(screen, screen.contains("Outstanding balance"));
        assertTrue(screen, screen.contains("Any balance on your account must be paid before it can be closed."));
        assertTrue(screen, screen.contains("Read our privacy policy"));
    }

    /** Malformed remote config content opens the page with an empty list instead of crashing. */
    @Test
    public void theCloseAccountPageOpensEmptyWhenItsContentIsMalformed() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        ((MainActivity) main).openAccount();
        AppRunner.settle(() -> row(main.getWindow().getDecorView(), "Close Account") != null);
        publish("closeAccount_content", "not json");
        try {
            row(main.getWindow().getDecorView(), "Close Account").performClick();
            AppRunner.settle(() -> main.findViewById(R.id.close_account_list) != null);
            AppRunner.settle(2);
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.close_account_list)).getAdapter().getItemCount());
        } finally {
            publish("closeAccount_content", null);
        }
    }

    /** Publishes a Remote Config value (null drops the test's values) and puts it in force in the app's client now. */
    private static void publish(String key, String value) throws Exception {
        if (value == null) RemoteConfigEndpoints.reset(); else RemoteConfigEndpoints.set("firebase", key, value);
        Task<Void> fetched = RemoteConfigManager.Companion.getRemoteConfig().fetch(0);
        AppRunner.settle(fetched::isComplete);
        RemoteConfigManager.Companion.getRemoteConfig().activate();
    }

    /** The clickable row that shows text (LoyaltyTest uses it too). */
    static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
