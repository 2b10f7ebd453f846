package uk.co.ralvavio.nbrownapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.session.TaskDispatcher;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;

/**
 * Runs the app as a phone would under Robolectric: starts the stand-in server, launches the
 * manifest's launcher activity and follows each activity it starts, letting the main looper and
 * the app's background work run in between.
 */
public final class AppRunner {
    private Activity current;
    /** The activities started after the first, in order. */
    public final List<String> started = new ArrayList<>();

    public static void startServer() throws IOException {
        if (!StubServer.isRunning()) {
            // A free local port unless one is set, so that runs side by side don't collide.
            if (System.getProperty("stub.port") == null) {
                System.setProperty("stub.port", "0");
            }
            StubServer.start();
        }
    }

    /** Launches the launcher with the given extras, then follows started activities for up to seconds. */
    public Activity launch(Intent extras, int seconds) throws Exception {
        startServer();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extras != null) {
            launch.putExtras(extras);
        }
        current = start(launch);
        return follow(seconds);
    }

    /** Opens intent directly, as a link or another app would, then follows as launch does. */
    public Activity open(Intent intent, int seconds) throws Exception {
        startServer();
        current = start(intent);
        return follow(seconds);
    }

    /** Lets the app run for up to seconds, opening each activity that the current one starts. */
    public Activity follow(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                started.add(next.getComponent().getShortClassName());
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 3000 && !current.getClass().getName().endsWith("NbStartupActivity")) {
                break;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // As on a phone: an activity that finishes in onCreate is destroyed without being shown.
        if (controller.get().isFinishing()) {
            return controller.destroy().get();
        }
        return controller.start().postCreate(null).resume().visible().get();
    }

    public Activity current() {
        return current;
    }

    /** The text that the screen shows: TextViews and Compose text, one line each. */
    /**
     * Signs the user in at the stand-in sign-in service (its authorization-code flow) and leaves the
     * tokens where a sign-in leaves them; returns the token response.
     */
    public static TokenResponse signIn(Activity main, String user, String password) throws Exception {
        String redirect = "uk.co.ralvavio.nbrownapp:/oauth2redirect";
        String oidc = StubServer.baseUrl() + "/keycloak/production/protocol/openid-connect/";
        HttpURLConnection auth = (HttpURLConnection) new URL(oidc + "auth?client_id=android-app&state=s&redirect_uri="
                + URLEncoder.encode(redirect, "UTF-8") + "&username=" + URLEncoder.encode(user, "UTF-8")
                + "&password=" + URLEncoder.encode(password, "UTF-8")).openConnection();
        auth.setInstanceFollowRedirects(false);
        String code = Uri.parse(auth.getHeaderField("Location")).getQueryParameter("code");
        HttpURLConnection post = (HttpURLConnection) new URL(oidc + "token").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("grant_type=authorization_code&client_id=android-app&client_secret=&code=" + code
                + "&redirect_uri=" + URLEncoder.encode(redirect, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        String issued = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(Uri.parse(oidc + "auth"), Uri.parse(oidc + "token"));
        AuthorizationRequest request = new AuthorizationRequest.Builder(config, "android-app", ResponseTypeValues.CODE, Uri.parse(redirect)).build();
        AuthorizationResponse response = new AuthorizationResponse.Builder(request).setAuthorizationCode(code).build();
        TokenResponse token = new TokenResponse.Builder(response.createTokenExchangeRequest()).setTokenType("Bearer")
                .setAccessToken(field(issued, "access_token")).setRefreshToken(field(issued, "refresh_token"))
                .setAccessTokenExpirationTime(System.currentTimeMillis() + 300_000L).build();
        AuthState state = new AuthState(response, token, null);
        SessionManager.getInstance().setAuthState(state);
        TaskDispatcher.getInstance(main).updateState(state);
        return token;
    }

    private static String field(String json, String name) {
        return json.replaceAll(".*\"" + name + "\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    public static String screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    /** Runs the main looper until the condition holds or 20 seconds pass. */
    public static void settle(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // Due and delayed tasks alike (runOneTask moves the clock on), so data-binding frames run
            // too; bounded, as an animation posts frames without end.
            for (int task = 0; task < 100 && !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(100);
        }
    }

    /** Lets the app work for about the given seconds, in bounded main-looper steps. */
    public static void settle(int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            for (int task = 0; task < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(50);
        }
    }

    /** The first view of the given type under view (itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text under view, as screenText gives it. */
    public static String viewText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (Object line : text) {
                out.append(line).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** Taps the Compose clickable that holds the given text or description, as a finger would. */
    public static boolean click(Activity screen, String label) {
        for (ViewRootForTest root : composeRoots(screen)) {
            root.measureAndLayoutForTest();
            for (SemanticsNode node = node(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label); node != null; node = node.getParent()) {
                AccessibilityAction<Function0<Boolean>> tap = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (tap != null && tap.getAction() != null) return tap.getAction().invoke();
            }
        }
        return false;
    }

    /** The first node under node whose text or content description is label. */
    public static SemanticsNode node(SemanticsNode node, String label) {
        List<?> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (lines != null && lines.stream().anyMatch(line -> label.equals(String.valueOf(line)))) return node;
        List<String> described = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (described != null && described.contains(label)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = node(child, label);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The Compose roots of every window (dialogs and sheets included). */
    @SuppressWarnings("unchecked")
    public static List<ViewRootForTest> composeRoots(Activity screen) {
        List<View> windows = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            windows.addAll((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            windows.add(screen.getWindow().getDecorView());
        }
        List<ViewRootForTest> roots = new ArrayList<>();
        for (View window : windows) composeRoots(window, roots);
        return roots;
    }

    private static void composeRoots(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeRoots(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Writes what the screen shows as a PNG. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
