/*
 * Runs the Keycloak sign-in and sign-out flow through AppAuth. onCreate builds the authorization,
 * token and end-session endpoints from the Keycloak model, keeps the AuthorizationService made by
 * LoginSessionHelper, resets the shared atomic state and starts two LoginAuthTask instances, one
 * on the UI thread and one on a single-thread executor. Results come back through three launchers:
 * tokenLauncher passes a successful authorization to TokenActivity, loginLauncher returns
 * TokenActivity's result to the caller, and logoutLauncher clears the local session. createIntent
 * builds the launching intent, whose EXTRA_PARENT picks the loading text that onResume shows.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.binding.LoginKeycloakBinding
import com.raltevo.android.vhbuildertools.cart.CartService
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.deeplink.DelayedTextRestorer
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import com.raltevo.android.vhbuildertools.login.LoginResultObject
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.login2.LoginAuthTask
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.redirect.KeycloakEndpointModel
import com.raltevo.android.vhbuildertools.resources3.StringResources
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

/**
 * LoginActivity for Keycloak/OAuth login/logout using AppAuth.
 */
class LoginActivity : BaseActivity() {
    lateinit var binding: LoginKeycloakBinding
    var appAuthService: AuthorizationService? = null
    var sessionManager: TaskDispatcher? = null
    var executor: ExecutorService? = null
    internal var currentConfig: KeycloakEndpointModel? = null
    lateinit var authRequest: AuthorizationServiceConfiguration
    /**
     * These holders are atomic so that a value set on the UI thread or on the executor thread is
     * seen by the other; onCreate clears the response and the exception and fills the hint with
     * the client id.
     */
    val authResponseRef = AtomicReference<AuthorizationResponse?>()
    val authExceptionRef = AtomicReference<AuthorizationException?>()
    val idTokenHintRef = AtomicReference<String?>()
    val authRequestRef = AtomicReference<AuthorizationRequest?>()
    val customTabIntentRef = AtomicReference<CustomTabsIntent?>()

    /** Sign-in timeout signal that LoginAuthTask listens to; nothing in this tree supplies one, so it stays null. */
    var viewModel: LoginTimeoutSignal? = null

    /** What the timeout signal starts; this tree defines no timeout action. */
    fun startTimeoutTimer() {}

    var loadLatch = CountDownLatch(1)

    /**
     * Copied from EXTRA_PARENT in onCreate; a missing extra becomes the text null, which onResume
     * treats as logout.
     */
    var parentMode: String = ""

    @JsonClass(generateAdapter = true)
    class KeycloakConfig(@param:Json(name = "scopes") val scopes: List<String>)

    /**
     * Starts from six built-in scopes, which the scopes list of the keycloak_config remote entry
     * replaces when present; if the lookup fails, the error is logged and the defaults stay. With
     * feature_keycloak_offline_token on, offline_access is added, so the defaults give seven
     * scopes.
     */
    val scopes: List<String> = run {
        var defaultScopes = listOf("signin_ralvavio_claim_mapper", "consumer-credit", "digital-payment", "saved-items", "voucher-service", "openid")

        try {
            defaultScopes = MainApplication.application.remoteConfigService.get(
                KeycloakConfig::class.java, "keycloak_config",
            )?.scopes ?: defaultScopes
        } catch (e: Exception) {
            CrashLogger.logException(MainApplication.application.crashReportingService, e)
        }

        if (RemoteConfigManager.isFlagEnabled("feature_keycloak_offline_token")) {
            defaultScopes + "offline_access"
        } else {
            defaultScopes
        }
    }

    /**
     * Last step of a login started for a result: hands TokenActivity's result code back with this
     * activity's own intent, then closes.
     */
    val loginLauncher =
        registerForActivityResult(StartActivityForResult()) {
            setResult(it.resultCode, intent)
            finish()
        }

    val tokenLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // The code is read from the returned data: it defaults to 1001 when the extra is
            // missing there, and it is -1 when no data came back at all.
            val requestCode = it.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
            DelayedTextRestorer.cancelRestore()
            if (it.resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(StringResources.login_cancelled), Toast.LENGTH_LONG).show()

                finish()
            } else {
                val intent = Intent(this, TokenActivity::class.java)

                intent.putExtras(it.data?.extras!!)

                // If original request had a code, continue for result, otherwise just go to next step
                if (requestCode >= 0) {
                    intent.putExtra("EXTRA_REQUEST_CODE", requestCode)

                    // TokenActivity's result arrives in loginLauncher, which then finishes this
                    // activity.
                    loginLauncher.launch(intent)
                } else {
                    startActivity(intent)
                    finish()
                }
            }
        }

    val logoutLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // Runs after the end-session page returns, whatever its result code: the cart is
            // emptied only when native checkout is on, then the pending loading text is cancelled
            // and the user is told the logout succeeded.
            if (FeatureFlags.isNativeCheckoutEnabled()) {
                CartService.getInstance().clearCart()
            }
            DelayedTextRestorer.cancelRestore()
            Toast.makeText(
                this@LoginActivity,
                getString(StringResources.logout_success),
                Toast.LENGTH_LONG
            ).show()

            // Mark the session as logged out
            SessionManager.getInstance().sessionState.value = LoginResultObject(isLoggedIn = false)
            SessionManager.getInstance().logout(this@LoginActivity)
            SessionManager.cancelRefreshWork(this@LoginActivity)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginKeycloakBinding.inflate(layoutInflater)

        setContentView(binding.root)

        currentConfig = LoginSessionHelper.getKeycloakEndpointConfig()

        // Each endpoint is baseUrl joined with its path; with feature_keycloak_offline_token on,
        // the token URI also gets scope=offline_access, so base/token becomes
        // base/token?scope=offline_access.
        var tokenEndpoint = Uri.parse(currentConfig?.baseUrl + currentConfig?.tokenEndpoint)
        // Request offline_access explicitly on the token endpoint
        if (RemoteConfigManager.isFlagEnabled("feature_keycloak_offline_token")) {
            tokenEndpoint =
                tokenEndpoint.buildUpon().appendQueryParameter("scope", "offline_access").build()
        }

        // The registration endpoint is null; the fourth argument is the end-session endpoint used
        // for sign-out.
        authRequest = AuthorizationServiceConfiguration(
            Uri.parse(currentConfig?.baseUrl + (currentConfig?.authEndpoint)),
            tokenEndpoint,
            null,
            Uri.parse(currentConfig?.baseUrl + (currentConfig?.signoutEndpoint))
        )

        sessionManager = TaskDispatcher.getInstance(this@LoginActivity)
        appAuthService = AuthorizationService(this@LoginActivity)
        if (appAuthService != null) {
            appAuthService!!.dispose()
        }
        appAuthService = LoginSessionHelper.createAuthService(this@LoginActivity)
        executor = Executors.newSingleThreadExecutor()
        parentMode = intent.getStringExtra("EXTRA_PARENT").toString()

        authResponseRef.set(null)
        authExceptionRef.set(null)
        idTokenHintRef.set(currentConfig?.clientId)

        // onCreate already runs on the UI thread, so runOnUiThread runs task 1 at once and it
        // finishes before task 0 is sent to the background thread; both tasks get this activity
        // and so share its atomic fields.
        runOnUiThread(LoginAuthTask(this, 1))
        executor!!.submit(LoginAuthTask(this, 0))

        // track screen view
        FirebaseEventTracker.getInstance().logScreenView("Sign In", "Sign In")
        MPulseAnalyticsHelper.trackAccountView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launchers are unregistered when the activity is destroyed, so their callbacks no
        // longer fire for it.
        loginLauncher.unregister()
        tokenLauncher.unregister()
        logoutLauncher.unregister()
    }

    override fun onResume() {
        super.onResume()

        // DelayedTextRestorer sets the label later, and both tokenLauncher and logoutLauncher
        // cancel it before they act.
        if (parentMode == LoginMode.LOGIN.toString()) {
            DelayedTextRestorer.restoreTextLater(
                binding.titleLoading,
                getString(StringResources.login_processing)
            )
        } else {
            DelayedTextRestorer.restoreTextLater(
                binding.titleLoading,
                getString(StringResources.logout_starting)
            )
        }
        // The config is read again on every resume, after the first read in onCreate.
        currentConfig = LoginSessionHelper.getKeycloakEndpointConfig()
    }

    /**
     * Enum to indicate whether the login is for login or logout mode.
     */
    enum class LoginMode {
        LOGIN, LOGOUT
    }

    companion object {
        /**
         * Builds the intent that starts this activity: setFlags replaces any flags already set
         * with FLAG_ACTIVITY_CLEAR_TASK, EXTRA_REQUEST_CODE is added only for a non-null code,
         * EXTRA_PARENT holds LOGIN or LOGOUT as text, and EXTRA_ID_TOKEN is added only when a
         * token is given.
         */
        fun createIntent(
            context: Context,
            requestCode: Int?,
            parent: LoginMode = LoginMode.LOGIN,
            idToken: String? = null
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (requestCode != null) {
                intent.putExtra("EXTRA_REQUEST_CODE", requestCode)
            }

            // EXTRA_PARAMETERS is always present and holds null.
            intent.putExtra("EXTRA_PARAMETERS", null as Serializable?)
            intent.putExtra(
                "EXTRA_PARENT",
                (if (parent == LoginMode.LOGOUT) LoginMode.LOGOUT else LoginMode.LOGIN).toString()
            )
            if (idToken != null) {
                intent.putExtra("EXTRA_ID_TOKEN", idToken)
            }
            return intent
        }
    }
}

/**
 * Timeout hook whose listen method takes the action to run on timeout and the lifecycle owner it
 * is tied to.
 */
fun interface LoginTimeoutSignal {
    fun listen(onTimeout: () -> Unit, owner: LifecycleOwner)
}
