package uk.co.ralvavio.nbrownapp.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState;
import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.openid.appauth.TokenResponse;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.CreditApplicationEndpoints;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity;
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * The credit application, started by its intent with the applicant signed in (auth/users.json);
 * the stand-in's credit check follows credit/applications.json: Sam, at his address five years,
 * passes and ends on the complete screen; moving in this month (a previous address at a declined
 * postcode) is declined; Alex, whose account has no date of birth, is refused the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class CreditApplicationTest {
    @After
    public void dropConfig() {
        RemoteConfigEndpoints.reset();
    }

    @Test
    public void anApplicantChoosesIncreasesAcceptsTheAgreementAndSeesTheCompleteScreen() throws Exception {
        Activity screen = open("sam.okafor@example.com", "Blue-Harbour-7");
        moveIn(screen, Year.now().getValue() - 5);
        act(screen, "Apply", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Application step x of 3 2"));
        assertTrue(text(screen), text(screen).contains("Your credit limit will be £500.00"));
        act(screen, "Credit application step 2 radio button 1 title", SemanticsActions.INSTANCE.getOnClick(), null);
        act(screen, "Continue string", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Pre-contract credit information"));
        assertTrue(text(screen), text(screen).contains("Your credit limit will be £500.00\nYour APR will be 53.9%"));
        act(screen, "Next document button text 1 2", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Between JDW and Sam Okafor of Flat 3, 8, Queen Street, Leeds, LS1 4CD, GB."));
        act(screen, "Confirmation message Sam Okafor", SemanticsActions.INSTANCE.getOnClick(), null);
        act(screen, "Continue string", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("Account is now open"));
        assertTrue(text(screen), text(screen).contains("Account is now open\nHartwell\nCredit limit\n£500.00") && text(screen).contains("Continue checkout"));
        assertEquals("500.00", CreditApplicationEndpoints.agreement("J7654321").get("creditLimit"));
    }

    static void moveIn(Activity screen, int year) throws Exception {
        act(screen, "Month", SemanticsActions.INSTANCE.getOnClick(), null);
        settle(() -> text(screen).contains("January"));
        act(screen, "January", SemanticsActions.INSTANCE.getOnClick(), null);
        act(screen, "Year", SemanticsActions.INSTANCE.getSetText(), new AnnotatedString(String.valueOf(year), Collections.emptyList(), Collections.emptyList()));
        settle(() -> text(screen).contains(String.valueOf(year)));
    }

    /** The app started, the user signed in (the login state published as a sign-in does), then the application opened. */
    static Activity open(String user, String password) throws Exception {
        earlierWindows.clear();
        earlierWindows.addAll(windows());
        AppRunner runner = new AppRunner();
        // Signed-in calls carry the user's token (AnonymousTokenInterceptor) with offline tokens on.
        RemoteConfigEndpoints.set("firebase", "feature_keycloak_offline_token", "true");
        Activity main = runner.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        Task<Void> fetched = FirebaseRemoteConfig.getInstance().fetch(0);
        settle(fetched::isComplete);
        FirebaseRemoteConfig.getInstance().activate();
        TokenResponse token = AppRunner.signIn(main, user, password);
        LoginSessionHelper.Companion.handleLoginSuccess(main, LoginSessionHelper.Companion.parseAccountFromToken(token.accessToken), token, () -> kotlin.Unit.INSTANCE);
        settle(() -> LoginSessionHelper.Companion.getLoginStateSink() != null
                && LoginSessionHelper.Companion.getLoginStateSink().getAuthState().getValue() instanceof LoggedInAuthState);
        Activity screen = runner.open(new Intent(main, CreditApplicationActivity.class), 30);
        settle(() -> text(screen).contains("How we make credit decisions") || text(screen).contains("Try again"));
        return screen;
    }

    /** The text of every window's Compose content, scrolled out of view or not. */
    static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        for (ViewRootForTest root : roots(screen)) text(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out.toString();
    }

    private static void text(SemanticsNode node, StringBuilder out) {
        List<?> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (lines != null) for (Object line : lines) out.append(line).append('\n');
        for (SemanticsNode child : node.getChildren()) text(child, out);
    }

    /** Runs the action (a tap, typing) of the control that holds label, as a finger would. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void act(Activity screen, String label, SemanticsPropertyKey key, Object argument) {
        for (ViewRootForTest root : roots(screen)) {
            for (SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
                AccessibilityAction<?> action = (AccessibilityAction<?>) node.getConfig().getOrElseNullable(key, () -> null);
                for (SemanticsNode child : node.getChildren()) if (action == null) action = (AccessibilityAction<?>) child.getConfig().getOrElseNullable(key, () -> null);
                if (action == null || action.getAction() == null) continue;
                if (action.getAction() instanceof kotlin.jvm.functions.Function0) ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
                else ((kotlin.jvm.functions.Function1<Object, ?>) action.getAction()).invoke(argument);
                return;
            }
        }
        throw new AssertionError("no " + key.getName() + " for " + label + " in " + text(screen));
    }

    private static SemanticsNode find(SemanticsNode node, String label) {
        List<?> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (lines != null && lines.stream().anyMatch(line -> label.equals(String.valueOf(line)))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, label);
            if (hit != null) return hit;
        }
        return null;
    }

    private static final java.util.Set<View> earlierWindows = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }

    private static List<ViewRootForTest> roots(Activity screen) {
        List<View> windows = new ArrayList<>();
        try {
            windows.addAll(windows());
        } catch (ReflectiveOperationException e) {
            windows.add(screen.getWindow().getDecorView());
        }
        List<ViewRootForTest> roots = new ArrayList<>();
        // Only this test's windows: earlier tests' windows stay in this JVM.
        for (View window : windows) if (!earlierWindows.contains(window)) collect(window, roots);
        return roots;
    }

    private static void collect(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
