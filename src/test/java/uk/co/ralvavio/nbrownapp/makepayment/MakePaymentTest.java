package uk.co.ralvavio.nbrownapp.makepayment;

import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import com.raltevo.android.vhbuildertools.makepayment.ChooseAmountFragment;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.session.TaskDispatcher;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Make a payment: the activity, started by its intent with Olivia Bennett signed in, shows her
 * credit account's balance (stubs/server-data/credit/accounts.json) on the ChooseAmount step;
 * OtherAmount refuses more than the balance and an empty amount, and takes one within range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class MakePaymentTest {
    private static final String REDIRECT = "uk.co.ralvavio.nbrownapp:/oauth2redirect";

    @Test
    public void chooseAmountShowsTheBalanceAndThreeOptions() throws Exception {
        Activity screen = openSignedIn();
        String text = AppRunner.screenText(screen);
        // Balance 79.50; minimum 5% of it, at least 5.00.
        assertTrue(text, screen instanceof NativeMakeAPaymentActivity && text.contains("Minimum payment")
                && text.contains("5.00") && text.contains("Current balance") && text.contains("79.50") && text.contains("Other amount"));
    }

    @Test
    public void otherAmountRefusesOutOfRangeAndEmptyAndTakesAValidAmount() throws Exception {
        Activity screen = openSignedIn();
        // The other-amount row of ChooseAmount.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.native_make_payment_fragment_container).getChildFragmentManager().getFragments()) {
            if (f instanceof ChooseAmountFragment) ((ChooseAmountFragment) f).binding.footerLayout.performClick();
        }
        settle(() -> screen.findViewById(R.id.et_other_amount) != null);
        EditText amount = screen.findViewById(R.id.et_other_amount);
        String tooMuch = screen.getString(R.string.more_than_max_payment_desc);
        amount.setText("100.00");
        settle(() -> AppRunner.screenText(screen).contains(tooMuch));
        Button next = button(screen.getWindow().getDecorView(), screen.getString(R.string.continue_to_payment));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(tooMuch) && !next.isEnabled());
        amount.setText("");
        settle(() -> !AppRunner.screenText(screen).contains(tooMuch));
        assertTrue(AppRunner.screenText(screen), !next.isEnabled());
        amount.setText("20.00");
        settle(next::isEnabled);
        assertTrue(AppRunner.screenText(screen), next.isEnabled());
        next.performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue_make_a_payment).performClick();
        String route = Navigation.findNavController(screen, R.id.native_make_payment_fragment_container).getCurrentDestination().getRoute();
        assertTrue(route, route.startsWith("make_a_payment_payment_method"));
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) return (Button) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The app started, Olivia Bennett signed in, then the activity started by its intent, her balance loaded. */
    private static Activity openSignedIn() throws Exception {
        AppRunner runner = new AppRunner();
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        Activity screen = runner.open(new Intent(main, NativeMakeAPaymentActivity.class), 30);
        settle(() -> AppRunner.screenText(screen).contains("79.50"));
        return screen;
    }

    /** Signs in at the stand-in sign-in service and leaves its tokens where a sign-in leaves them. */
    private static void signIn(Activity screen, String user, String password) throws Exception {
        String oidc = StubServer.baseUrl() + "/keycloak/production/protocol/openid-connect/";
        HttpURLConnection auth = (HttpURLConnection) new URL(oidc + "auth?client_id=android-app&state=s&redirect_uri="
                + URLEncoder.encode(REDIRECT, "UTF-8") + "&username=" + URLEncoder.encode(user, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8")).openConnection();
        auth.setInstanceFollowRedirects(false);
        String code = Uri.parse(auth.getHeaderField("Location")).getQueryParameter("code");
        HttpURLConnection post = (HttpURLConnection) new URL(oidc + "token").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("grant_type=authorization_code&client_id=android-app&client_secret=&code=" + code
                + "&redirect_uri=" + URLEncoder.encode(REDIRECT, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        String issued = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(Uri.parse(oidc + "auth"), Uri.parse(oidc + "token"));
        AuthorizationRequest request = new AuthorizationRequest.Builder(config, "android-app", ResponseTypeValues.CODE, Uri.parse(REDIRECT)).build();
        AuthorizationResponse response = new AuthorizationResponse.Builder(request).setAuthorizationCode(code).build();
        TokenResponse token = new TokenResponse.Builder(response.createTokenExchangeRequest()).setTokenType("Bearer")
                .setAccessToken(field(issued, "access_token")).setRefreshToken(field(issued, "refresh_token"))
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 300_000L).build();
        AuthState state = new AuthState(response, token, null);
        SessionManager.getInstance().setAuthState(state);
        TaskDispatcher.getInstance(screen).updateState(state);
    }

    private static String field(String json, String name) {
        return json.replaceAll(".*\"" + name + "\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }
}
