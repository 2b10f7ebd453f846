/*
 * Finishes the authorization-code login: it takes the authorization response from the intent,
 * exchanges it for tokens and closes with a toast and a sign-in analytics event. onCreate sets up
 * the view, state manager, single-thread executor, client configuration and AppAuth service.
 * onStart then either finishes at once when already authorized, runs the token exchange or fails.
 * A successful exchange stores the updated auth state and waits for
 * LoginSessionHelper.handleLoginSuccess before finishing on the UI thread, and onDestroy disposes
 * the service and stops the executor.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.ClientSecretBasic
import com.raltevo.android.vhbuildertools.binding.LoginKeycloakBinding
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.redirect.KeycloakEndpointModel
import com.raltevo.android.vhbuildertools.resources3.StringResources
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

// Activity to receive token after authorization
class TokenActivity : AppCompatActivity() {

    lateinit var binding: LoginKeycloakBinding

    var authService: AuthorizationService? = null
    var authStateManager: TaskDispatcher? = null
    /**
     * Keeps the user-info JSON across recreation: onCreate restores it from the "userInfo" key and
     * onSaveInstanceState writes under that key.
     */
    val userInfo = AtomicReference<JSONObject?>()

    /**
     * Read in onCreate and again in each onResume; onStart uses whichever value was read last.
     */
    internal var clientConfig: KeycloakEndpointModel? = null
    var executor: ExecutorService? = null
    /**
     * Status codes sent with the sign-in analytics event; failureCode is used only when the token
     * exchange returns no response.
     */
    val successCode = 200
    val failureCode = 400

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginKeycloakBinding.inflate(layoutInflater)
        authStateManager = TaskDispatcher.getInstance(this)
        executor = Executors.newSingleThreadExecutor()
        clientConfig = LoginSessionHelper.getKeycloakEndpointConfig()

        val builder = AppAuthConfiguration.Builder()
        builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)

        authService = AuthorizationService(this, builder.build())

        setContentView(binding.root)

        if (savedInstanceState != null) {
            try {
                val savedUserInfo = savedInstanceState.getString("userInfo")
                if (savedUserInfo != null) {
                    userInfo.set(JSONObject(savedUserInfo))
                }
            } catch (jsonEx: JSONException) {
                // A malformed saved string is reported and userInfo is left empty, and the
                // activity still continues.
                ErrorReporter.logError(jsonEx, "ui_sign_in_network_error")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dispose releases the service's resources, and shutdownNow interrupts any task still
        // queued or running on the executor.
        authService?.dispose()
        executor?.shutdownNow()
    }

    override fun onResume() {
        super.onResume()
        clientConfig = LoginSessionHelper.getKeycloakEndpointConfig()
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        val savedUserInfo = userInfo
        if (savedUserInfo.get() != null) {
            state.putString("userInfo", savedUserInfo.toString())
        }
    }

    override fun onStart() {
        super.onStart()

        // A shut-down executor is replaced with a fresh one here.
        if (executor?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }

        val authState = authStateManager?.currentState()

        // An already authorized state skips the exchange entirely and finishes as a success.
        if (authState != null && authState.isAuthorized) {
            finishWithSuccess()
        } else if (clientConfig?.clientSecret != null && AuthorizationResponse.fromIntent(intent) != null) {
            // The empty-string fallback is not reached, since the branch condition already
            // requires a non-null secret.
            handleResponse(clientConfig?.clientSecret ?: "")
        } else {
            // Log the reason why the token exchange cannot start
            val clientSecret = clientConfig?.clientSecret
            if (clientSecret == null) {
                ErrorReporter.logError(Exception("TokenActivity onStart clientSecret is null"), "ui_sign_in_network_error")
            } else {
                ErrorReporter.logError(Exception("TokenActivity onStart auth intent is null"), "ui_sign_in_network_error")
            }
            val errorString = getString(StringResources.error_connecting_to_server)
            finishWithError(null, errorString)
        }
    }

    private fun handleResponse(clientSecret: String) {
        val clientAuth = ClientSecretBasic(clientSecret)
        val authResponse = AuthorizationResponse.fromIntent(intent)

        val manager = authStateManager
        if (manager != null) {
            val authState = manager.currentState()
            // The authorization response is recorded in the stored state before the token request,
            // so it is kept even if the exchange fails.
            authState.update(authResponse, null)
            manager.updateState(authState)
        }

        val timer = MPulseAnalyticsHelper.startTimer("login_request")

        authService!!.performTokenRequest(
            authResponse!!.createTokenExchangeRequest(),
            clientAuth
        ) { response, exceptionLocal ->
            if (response != null) {
                // The token response and any exception update the stored state, which is then
                // persisted through updateState.
                authStateManager?.let { stateManager ->
                    val authState = stateManager.currentState()
                    authState.update(response, exceptionLocal)
                    stateManager.updateState(authState)
                }
                // The session is stored and the customer details loaded before the result goes back.
                LoginSessionHelper.handleLoginSuccess(this, LoginSessionHelper.parseAccountFromToken(response.accessToken) ?: "", response) { runOnUiThread { finishWithSuccess() } }
            } else {
                // With no response, the exception's localized message, or an empty string, is
                // appended to the login-issue text.
                finishWithError(failureCode, exceptionLocal?.localizedMessage ?: "")
            }
        }
    }

    fun finishWithSuccess() {
        Toast.makeText(this, getString(StringResources.login_success), Toast.LENGTH_LONG).show()
        FirebaseEventTracker.getInstance().logSignInStatus(
            "success",
            null,
            successCode
        )
        // A result is set only when the activity was started for a result, and the original intent
        // is returned with RESULT_OK.
        if (callingActivity != null) {
            AppLogger.info(getString(StringResources.request_code))
            setResult(RESULT_OK, this.intent)
        }
        finish() // close this activity
    }

    fun finishWithError(errorCode: Int?, errorMessage: String) {
        // Finishes without setResult, so a caller waiting for a result gets the default canceled
        // result.
        Toast.makeText(this, getString(StringResources.login_issue) + errorMessage, Toast.LENGTH_LONG)
            .show()
        FirebaseEventTracker.getInstance().logSignInStatus(
            "failed",
            getString(StringResources.login_issue) + errorMessage,
            errorCode
        )
        finish() // close this activity
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
