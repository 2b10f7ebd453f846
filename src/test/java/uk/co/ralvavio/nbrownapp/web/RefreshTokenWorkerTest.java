package uk.co.ralvavio.nbrownapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.session.TaskDispatcher;
import java.net.HttpURLConnection;
import java.net.URL;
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
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.helpers.RefreshTokenWorker;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** WorkManager runs the token refresh worker for a signed-in user; the stand-in issues the new token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class RefreshTokenWorkerTest {

    @Test
    public void theWorkerRenewsTheSignedInUsersToken() throws Exception {
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        TokenResponse first = AppRunner.signIn(main, "olivia.bennett@example.com", "Garden-Path-42");
        // As the app's sign-in leaves it: the sign-in service's https endpoints (AppAuth refreshes over https only).
        String oidc = "https://localhost:" + System.getProperty("stub.tls.port") + "/keycloak/production/protocol/openid-connect/";
        AuthorizationServiceConfiguration service = new AuthorizationServiceConfiguration(Uri.parse(oidc + "auth"), Uri.parse(oidc + "token"));
        AuthorizationRequest request = new AuthorizationRequest.Builder(service, "android-app", ResponseTypeValues.CODE,
                Uri.parse("uk.co.ralvavio.nbrownapp:/oauth2redirect")).build();
        AuthState signedIn = new AuthState(new AuthorizationResponse.Builder(request).setAuthorizationCode("used").build(), first, null);
        SessionManager.getInstance().setAuthState(signedIn);
        TaskDispatcher.getInstance(main).updateState(signedIn);
        // The manifest lacks the WorkManager initializer the work-runtime AAR would merge in.
        WorkManager.initialize(main, new Configuration.Builder().build());
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(RefreshTokenWorker.class).build();
        WorkManager.getInstance(main).enqueue(work);
        // Only tasks that are due run: WorkManager posts its 90-minute time limit on the main looper, and
        // running delayed tasks would move the clock past it and stop the work.
        awaitDue(() -> state(main, work).isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, state(main, work));
        awaitDue(() -> !first.accessToken.equals(SessionManager.getInstance().getAuthState().getAccessToken()));

        AuthState session = SessionManager.getInstance().getAuthState();
        assertNotEquals(first.accessToken, session.getAccessToken());
        assertNotEquals(first.refreshToken, session.getRefreshToken());
        // The stand-in issued it: its customer service takes the new token, and the old refresh token has turned over.
        HttpURLConnection details = (HttpURLConnection) new URL(StubServer.baseUrl() + "/gateway/production/customer-details-service/details").openConnection();
        details.setRequestProperty("Authorization", "Bearer " + session.getAccessToken());
        assertEquals(200, details.getResponseCode());
        HttpURLConnection reuse = (HttpURLConnection) new URL(StubServer.baseUrl() + "/keycloak/production/protocol/openid-connect/token").openConnection();
        reuse.setDoOutput(true);
        reuse.getOutputStream().write(("grant_type=refresh_token&client_id=android-app&client_secret=&refresh_token=" + first.refreshToken).getBytes());
        assertEquals(400, reuse.getResponseCode());
    }

    private static WorkInfo.State state(Activity main, OneTimeWorkRequest work) {
        try {
            return WorkManager.getInstance(main).getWorkInfoById(work.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void awaitDue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
