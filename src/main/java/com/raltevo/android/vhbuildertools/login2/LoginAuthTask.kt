package com.raltevo.android.vhbuildertools.login2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.os.RemoteException
import com.raltevo.android.vhbuildertools.a0.k
import com.raltevo.android.vhbuildertools.a0.l
import com.raltevo.android.vhbuildertools.a0.p
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.f00.h
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.deeplink.DelayedTextRestorer
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.d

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
                if (activity.keycloakConfig?.getRedirectUrl() == null) {
                    AppLogger.d("unable to get keycloak redirect url from firebase")
                    val throwable = Exception("unable to get keycloak redirect url from firebase")
                    ErrorReporter.logExceptionWithLocalCheck(
                        "ui_sign_in_network_error", "Error", throwable
                    )
                }
                // signInOut is compared against the enum's string form; any other value reports an
                // error but still falls through to resetting the latch and queuing the next step.
                if (activity.signInOut == LoginActivity.LoginMode.LOGIN.toString()) {
                    // Assign values and create authorization request
                    loginAuthRequest()
                } else if (activity.signInOut == LoginActivity.LoginMode.LOGOUT.toString()) {
                    // update UI
                    DelayedTextRestorer.changeAndRestoreText(
                        activity.binding.titleLoading,
                        activity.getString(StringResources.logout_starting)
                    )
                    // Assign values and create authorization request
                    logOutAuthRequest()
                } else {
                    val throwable = Exception("Sign In Failed, Auth Request not created, signInOut value is invalid" + "Value: " + activity.signInOut)
                    ErrorReporter.logExceptionWithLocalCheck("ui_sign_in_network_login", "Error", throwable)
                }

                // reset the latch and prepare the custom tab session on the executor
                activity.authThreadCountDownLatch = CountDownLatch(1)
                activity.executor?.execute(LoginAuthTask(activity, LOGIN_AUTH_INTENT))
            }

            else -> {
                // Any action other than 0 or 1 runs this branch, which expects authRequest to have
                // been set by a previous FETCH_LOGIN_AUTH_REQUEST step.
                val authService = activity.customTabsClient!!
                val uris = arrayOf((activity.authRequest.get() as h).d())
                if (authService.e_3) {
                    throw IllegalStateException("Service has been disposed and rendered inoperable")
                }
                val tabManager = authService.c_5
                val connectionLatch = tabManager.c
                try {
                    // Waits at most one second for the browser connection; on timeout the code
                    // proceeds and client may still be null, leaving session null.
                    connectionLatch.await(1L, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    com.raltevo.android.vhbuildertools.i00.a.b()
                        .c(4, null, "Interrupted while waiting for browser connection")
                    // Counting down after an interrupt releases any other waiters on the
                    // connection latch.
                    connectionLatch.countDown()
                }

                // create a custom tabs session and warm it up with the authorization URL
                var session: p? = null
                val client = tabManager.b.get() as k?
                if (client != null) {
                    val callback = com.raltevo.android.vhbuildertools.a0.j(client, null)
                    val tabsService = client.a
                    val sessionCreated = try {
                        tabsService.S0(callback)
                    } catch (e: RemoteException) {
                        false
                    }
                    val newSession = if (sessionCreated) p(tabsService, callback, client.b, null) else null
                    if (newSession == null) {
                        com.raltevo.android.vhbuildertools.i00.a.b()
                            .c(5, null, "Failed to create custom tabs session through custom tabs client")
                    } else {
                        // The first request URI is passed to the session along with an empty list
                        // of other likely URLs.
                        newSession.a(Collections.emptyList(), uris[0])
                        session = newSession
                    }
                }

                // A prefetch value is stored even when session is null, so the launch step always
                // finds one after the latch opens.
                activity.customTabPrefetch.set(l.b(session).a())
                // This is the only countDown of the auth latch in this class; if anything above
                // throws, a thread blocked in initializeCustomTabAuth keeps waiting.
                activity.authThreadCountDownLatch.countDown()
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
            // ctPF!! may then throw.
            activity.authThreadCountDownLatch.await()
        } catch (interException: InterruptedException) {
        }
        activity.customTabsClient?.let { theClient ->
            val authReq = activity.authRequest.get() as h?
            val ctPF = activity.customTabPrefetch.get() as l?
            if (theClient.e_3) {
                throw IllegalStateException("Service has been disposed and rendered inoperable")
            }
            // No usable browser is turned into ActivityNotFoundException rather than a null
            // intent.
            val browser = theClient.d ?: throw ActivityNotFoundException()
            val requestUri = authReq!!.d()
            val useCustomTab = browser.d
            // Only the custom-tab path uses the prefetched intent; otherwise a plain VIEW intent
            // is built.
            val browserIntent = if (useCustomTab) ctPF!!.a_8 else Intent("android.intent.action.VIEW")
            browserIntent.setPackage(browser.a)
            browserIntent.data = requestUri
            com.raltevo.android.vhbuildertools.i00.a.a(
                "Using %s as browser for auth, custom tab = %s",
                browserIntent.`package`, useCustomTab.toString()
            )
            // The completion and cancel intents are left null; the result goes back through the
            // launcher chosen below instead.
            val intentToSend = Intent(theClient.a_8, AuthorizationManagementActivity::class.java)
            intentToSend.putExtra("authIntent", browserIntent)
            intentToSend.putExtra("authRequest", authReq.a())
            intentToSend.putExtra("authRequestType", "authorization")
            intentToSend.putExtra("completeIntent", null as Parcelable?)
            intentToSend.putExtra("cancelIntent", null as Parcelable?)
            // Any mode other than LOGIN, including an invalid one, launches through the sign-out
            // launcher.
            if (activity.signInOut == LoginActivity.LoginMode.LOGIN.toString()) {
                activity.signInLauncher.a(intentToSend)
            } else {
                activity.signOutLauncher.a(intentToSend)
            }
        }
    }

    private  fun loginAuthRequest() {
            // Starts the timeout timer when the view model signals, tied to the activity's
            // lifecycle.
            activity.viewModel?.listen({ activity.startTimeoutTimer() }, activity)
            val builder =
                h.a(
                    activity.config,
                    activity.clientId.get() as String?,
                    "code", Uri.parse(activity.keycloakConfig!!.getRedirectUrl()))
            builder.f = com.raltevo.android.vhbuildertools.f00.d.a(activity.scopes)

            val trackingDetails = activity.keycloakConfig?.getTrackingDetails()

            val extraParams = mutableMapOf<String, String?>(
                "trading_title" to trackingDetails?.getTitleCode(),
                "trading_title_name" to trackingDetails?.getTitleCodeName(),
                "sidedoor" to trackingDetails?.getSideDoor(),
            )

            // bauReg is added only when the business-as-usual flag is exactly the string "true".
            if (trackingDetails?.getBusinessAsUsual() == "true") {
                extraParams["bauReg"] = "true"
            }
          builder.l = com.raltevo.android.vhbuildertools.f00.a.b(extraParams, h.s_3)
          // Validates the prompt value before it is assigned; the login prompt is always requested
          // for sign-in.
          com.raltevo.android.vhbuildertools.f00.s.b("login", "prompt must be null or non-empty")
          builder.c = "login"
          activity.authRequest.set(builder.a())
        }

    private fun logOutAuthRequest() {
        // The service configuration is built from base URL plus paths; a null config yields the
        // literal text "null" in both URIs instead of failing here.
        val serviceConfig = d(
            Uri.parse(activity.keycloakConfig?.getBaseUrl() + activity.keycloakConfig?.getAuthorization()),
            Uri.parse(activity.keycloakConfig?.getBaseUrl() + activity.keycloakConfig?.getLogout())
        )
        val builder = h.a(
            serviceConfig, activity.clientId.get() as String?, "code",
            Uri.parse(activity.keycloakConfig!!.getRedirectUrl())
        )
        builder.f = com.raltevo.android.vhbuildertools.f00.d.a(activity.scopes)

        val extraParams = com.raltevo.android.vhbuildertools.f00.a.b(
            mapOf(
                "sidedoor" to
                    (activity.keycloakConfig?.getTrackingDetails()?.getSideDoor() ?: ""),
                "id_token_hint" to (activity.intent.getStringExtra("EXTRA_ID_TOKEN") ?: "")
            ),
            h.s_3
        )

        builder.l = extraParams
        activity.authRequest.set(builder.a())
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
