package com.raltevo.android.vhbuildertools.login2

import android.net.Uri
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.deeplink.DelayedTextRestorer
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import java.util.concurrent.CountDownLatch
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Runnable that performs one step of the browser-based login or logout flow, chosen by action.
 * FETCH_LOGIN_AUTH_REQUEST builds the request and queues LOGIN_AUTH_INTENT, which counts down the
 * latch that INITIALIZE_AUTH_BROWSER waits on.
 */
class LoginAuthTask(val activity: LoginActivity, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            INITIALIZE_AUTH_BROWSER -> initializeCustomTabAuth()

            FETCH_LOGIN_AUTH_REQUEST -> {
                // A missing redirect URL is only reported here; execution continues, and the
                // request builders below dereference it with !!, so they throw in that case.
                if (activity.currentConfig?.redirectUrl == null) {
                    AppLogger.d("unable to get keycloak redirect url from firebase")
                    val throwable = Exception("unable to get keycloak redirect url from firebase")
                    ErrorReporter.logNonFatal(
                        "ui_sign_in_network_error", "Error", throwable
                    )
                }
                // parentMode is compared against the enum's string form; any other value reports an
                // error but still falls through to resetting the latch and queuing the next step.
                if (activity.parentMode == LoginActivity.LoginMode.LOGIN.toString()) {
                    // Assign values and create authorization request
                    loginAuthRequest()
                } else if (activity.parentMode == LoginActivity.LoginMode.LOGOUT.toString()) {
                    // update UI
                    DelayedTextRestorer.restoreTextLater(
                        activity.binding.titleLoading,
                        activity.getString(StringResources.logout_starting)
                    )
                    // Assign values and create authorization request
                    logOutAuthRequest()
                } else {
                    val throwable = Exception("Sign In Failed, Auth Request not created, signInOut value is invalid" + "Value: " + activity.parentMode)
                    ErrorReporter.logNonFatal("ui_sign_in_network_login", "Error", throwable)
                }

                // reset the latch and prepare the custom tab session on the executor
                activity.loadLatch = CountDownLatch(1)
                activity.executor?.execute(LoginAuthTask(activity, LOGIN_AUTH_INTENT))
            }

            else -> {
                // Any action other than 0 or 1 runs this branch, which expects authRequest to have
                // been set by a previous FETCH_LOGIN_AUTH_REQUEST step.
                val authService = activity.appAuthService!!
                val uris = arrayOf((activity.authRequestRef.get() as AuthorizationRequest).toUri())
                // Throws if the service has been disposed. It waits at most one second for the
                // browser connection, then creates a custom tabs session (null when none can be
                // made) warmed up with the first request URI.
                // A prefetch value is stored even when the session is null, so the launch step
                // always finds one after the latch opens.
                activity.customTabIntentRef.set(authService.createCustomTabsIntentBuilder(*uris).build())
                // This is the only countDown of the auth latch in this class; if anything above
                // throws, a thread blocked in initializeCustomTabAuth keeps waiting.
                activity.loadLatch.countDown()
            }
        }
    }

    /**
     * Blocks the calling thread until LOGIN_AUTH_INTENT has stored the prefetch, then wraps the
     * browser intent in an AuthorizationManagementActivity intent and launches it.
     */
    private fun initializeCustomTabAuth() {
        // wait until the custom tab session has been prepared
        try {
            // An interrupt is swallowed, so the launch can continue before the prefetch is set and
            // customTabIntent!! may then throw.
            activity.loadLatch.await()
        } catch (interException: InterruptedException) {
        }
        activity.appAuthService?.let { authService ->
            val authReq = activity.authRequestRef.get()
            val customTabIntent = activity.customTabIntentRef.get()
            // Throws if the service has been disposed. No usable browser is turned into
            // ActivityNotFoundException rather than a null intent. The browser intent (the
            // prefetched custom tab, or a plain VIEW intent) is wrapped in an
            // AuthorizationManagementActivity intent; the completion and cancel intents are left
            // null, so the result goes back through the launcher chosen below instead.
            val intentToSend = authService.getAuthorizationRequestIntent(authReq!!, customTabIntent!!)
            // Any mode other than LOGIN, including an invalid one, launches through the sign-out
            // launcher.
            if (activity.parentMode == LoginActivity.LoginMode.LOGIN.toString()) {
                activity.tokenLauncher.launch(intentToSend)
            } else {
                activity.logoutLauncher.launch(intentToSend)
            }
        }
    }

    private  fun loginAuthRequest() {
            // Starts the timeout timer when the view model signals, tied to the activity's
            // lifecycle.
            activity.viewModel?.listen({ activity.startTimeoutTimer() }, activity)
            val builder =
                AuthorizationRequest.Builder(
                    activity.authRequest,
                    activity.idTokenHintRef.get() as String,
                    ResponseTypeValues.CODE, Uri.parse(activity.currentConfig!!.redirectUrl))
            builder.setScopes(activity.scopes)

            val trackingDetails = activity.currentConfig?.additionalParameters

            val extraParams = mutableMapOf<String, String?>(
                "trading_title" to trackingDetails?.getTradingTitle(),
                "trading_title_name" to trackingDetails?.getTradingTitleName(),
                "sidedoor" to trackingDetails?.getSidedoor(),
            )

            // bauReg is added only when the business-as-usual flag is exactly the string "true".
            if (trackingDetails?.getBauReg() == "true") {
                extraParams["bauReg"] = "true"
            }
          // Built-in parameter names are rejected, as before; null values are left out.
          @Suppress("UNCHECKED_CAST")
          builder.setAdditionalParameters(extraParams.filterValues { it != null } as Map<String, String>)
          // Validates the prompt value before it is assigned; the login prompt is always requested
          // for sign-in.
          builder.setPrompt("login")
          activity.authRequestRef.set(builder.build())
        }

    private fun logOutAuthRequest() {
        // The service configuration is built from base URL plus paths; a null config yields the
        // literal text "null" in both URIs instead of failing here.
        val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(activity.currentConfig?.baseUrl + activity.currentConfig?.authEndpoint),
            Uri.parse(activity.currentConfig?.baseUrl + activity.currentConfig?.signoutEndpoint)
        )
        val builder = AuthorizationRequest.Builder(
            serviceConfig, activity.idTokenHintRef.get() as String, ResponseTypeValues.CODE,
            Uri.parse(activity.currentConfig!!.redirectUrl)
        )
        builder.setScopes(activity.scopes)

        val extraParams = mapOf(
                "sidedoor" to
                    (activity.currentConfig?.additionalParameters?.getSidedoor() ?: ""),
                "id_token_hint" to (activity.intent.getStringExtra("EXTRA_ID_TOKEN") ?: "")
            )

        builder.setAdditionalParameters(extraParams)
        activity.authRequestRef.set(builder.build())
    }

    companion object {
        /**
         * Waits for the custom tab session and launches the authorization flow
         */
        const val INITIALIZE_AUTH_BROWSER = 0

        /**
         * Builds the login or logout authorization request
         */
        const val FETCH_LOGIN_AUTH_REQUEST = 1

        /**
         * Prepares the custom tabs session and intent for the authorization request
         */
        const val LOGIN_AUTH_INTENT = 2

    }
}
