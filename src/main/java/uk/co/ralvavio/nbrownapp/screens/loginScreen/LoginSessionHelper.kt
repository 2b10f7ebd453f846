/*
 * Collects the sign-in helpers for the login screen: building the AppAuth authorization service,
 * reading the customer account id from a JWT access token, reading redirect URLs and Keycloak
 * endpoints from remote config, and finishing a successful login. handleLoginSuccess stores the
 * token response in the dispatcher's auth state and in CredentialStore, tags analytics, and then
 * starts a customer-details request. That request's callback gets the account reference and a
 * LoginCompleteAction wrapping onComplete. updateAnalyticsState turns an account reference and
 * customer details into a data-layer object, A/B visitor state and analytics user properties, and
 * sets a LoggedInAuthState on loginStateSink when both inputs are present. All state sits in the
 * companion object and in singletons, so nothing is published to the sink while loginStateSink is
 * still null.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import androidx.core.os.bundleOf
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.analytics2.AccountDetails
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.config.BuildConfig
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.dateofbirthsupport.LoginCompleteAction
import com.raltevo.android.vhbuildertools.deeplink.CredentialStore
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.raptor.RaptorEventTagHandler
import com.raltevo.android.vhbuildertools.redirect.KeycloakEndpointConfig
import com.raltevo.android.vhbuildertools.redirect.KeycloakEndpointModel
import com.raltevo.android.vhbuildertools.redirect.RedirectUrls
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import com.squareup.moshi.Moshi
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionedBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import okio.ByteString.Companion.decodeBase64
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * Holds no instance state; every member lives in the companion object and is called without an
 * instance.
 */
class LoginSessionHelper {
    companion object {
        // Receives the full login state once the customer details have been loaded
        var loginStateSink: com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl? = null
        /**
         * Builds an AppAuth service that uses the default HTTP connection builder and accepts only
         * Chrome custom tabs, Firefox custom tabs or the Chrome browser for the sign-in page.
         */
        fun createAuthService(context: Context): AuthorizationService {
            val builder = AppAuthConfiguration.Builder()
            val connectionBuilder = DefaultConnectionBuilder.INSTANCE
            // Throws IllegalArgumentException with this message if the shared connection builder
            // is null, before any configuration is built.
            requireNotNull(connectionBuilder) { "connectionBuilder cannot be null" }
            builder.setConnectionBuilder(connectionBuilder)
            builder.setBrowserMatcher(BrowserAllowList(
                VersionedBrowserMatcher.CHROME_CUSTOM_TAB, VersionedBrowserMatcher.FIREFOX_CUSTOM_TAB, VersionedBrowserMatcher.CHROME_BROWSER))
            return AuthorizationService(context, builder.build())
        }

        /**
         * Returns the customerAccountId claim from the token's payload segment, or null when the
         * token is null, has no payload segment, fails base64 decoding or yields no claim.
         */
        fun parseAccountFromToken(token: String?): String? {
            // A new Moshi instance is built on every call; nothing is cached between calls.
            val moshi = Moshi.Builder().build()
            // Splitting "h.p.s" gives ["h", "p", "s"], so index 1 selects "p". A token with no dot
            // gives a one-element list, and getOrNull(1) returns null.
            return token?.split('.')?.getOrNull(1)?.let { jwtPayloadPart ->
                jwtPayloadPart.decodeBase64()?.string(Charsets.UTF_8)?.let { dataUrlPayloadPart ->
                    try {
                        // Only IOException is turned into null here; other exception types from
                        // the adapter are not caught in this method.
                        moshi.adapter(AccessTokenPayload::class.java).fromJson(dataUrlPayloadPart)?.claim?.customerAccountId
                    } catch (e: IOException) {
                        null
                    }
                }
            }
        }

        /**
         * Parses the JSON held under the remote config key "android_redirect_urls". Any exception
         * is printed and turned into null, so callers must handle a missing result.
         */
        fun getRedirectUrls(): RedirectUrls? {
            val encodedRedirectUrls =
                RemoteConfigManager.resolveKey("android_redirect_urls")
            return try {
                GsonProvider.getGson().fromJson(encodedRedirectUrls, RedirectUrls::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Returns one environment's endpoints from the "keycloakEndpointConfig" JSON, or null when
         * parsing fails or that environment entry is absent.
         */
        internal fun getKeycloakEndpointConfig(): KeycloakEndpointModel? {
            val encodedKeycloakEndpoints =
                RemoteConfigManager.resolveKey("keycloakEndpointConfig")
            return try {
                val keycloakEndpointConfig =
                    GsonProvider.getGson().fromJson(
                        encodedKeycloakEndpoints, KeycloakEndpointConfig::class.java
                    )
                // Only debug builds can pick a non-production environment; the build type is
                // checked before the BFF endpoint.
                if (BuildConfig.isDebug) {
                    // For example, a debug build pointed at NCFP gets the ncfp entry, and a debug
                    // build with any type not listed here falls through to qa.
                    when (AppConfig.bffEndpoint) {
                        AppConfig.BuildEnvironmentType.T16_BFFPREPROD -> keycloakEndpointConfig.environment?.preprod
                        AppConfig.BuildEnvironmentType.NCFP -> keycloakEndpointConfig.environment?.ncfp
                        AppConfig.BuildEnvironmentType.PROD_BFFPROD -> keycloakEndpointConfig.environment?.production
                        else -> keycloakEndpointConfig.environment?.qa
                    }
                } else {
                    // Release builds always read the production entry, whatever
                    // AppConfig.bffEndpoint holds.
                    keycloakEndpointConfig.environment?.production
                }
            } catch (e: Exception) {
                // Any failure, including one from dereferencing a null parse result, is printed
                // and reported to the caller as null.
                e.printStackTrace()
                null
            }
        }

        /**
         * Runs the post-login steps in order: analytics identity, session and tracker state, token
         * storage and a customer-details request. onComplete is never called directly; it reaches
         * only the LoginCompleteAction handed to the callback.
         */
        fun handleLoginSuccess(
            context: Context,
            accountRef: String,
            tokenResp: TokenResponse,
            onComplete: () -> Unit
        ) {
            // Both Firebase calls are skipped if the tracker has no analytics instance.
            FirebaseEventTracker.getInstance().firebaseAnalytics?.setUserId(accountRef)
            FirebaseEventTracker.getInstance().firebaseAnalytics?.setDefaultEventParameters(bundleOf("Logged_In" to "true"))
            // Update session manager: the session follows the stored sign-in state, which the token
            // response below authorises (the account reference is kept by CredentialStore).
            SessionManager.getInstance().authState = TaskDispatcher.getInstance(context).currentState()
            // Set account reference in raptor tag handler for event tracking
            if (accountRef != null && RaptorEventTagHandler.clickTracker == RaptorEventTagHandler.WebClickTracker.SIGN_IN_BUTTON_CLICKED) {
                // The tracker moves to EVENT_WAITING_TO_BE_SENT only when the sign-in button set
                // it, so a login started elsewhere leaves the tracker and its stored account
                // reference unchanged.
                RaptorEventTagHandler.clickTracker = RaptorEventTagHandler.WebClickTracker.EVENT_WAITING_TO_BE_SENT
                RaptorEventTagHandler.accountReference = accountRef
            }
            Glassbox.reportCustomEvent("userId", accountRef)
            // Reads the current state, merges the token response into it with no error, and writes
            // it back so the dispatcher holds the new tokens.
            val taskDispatcher = TaskDispatcher.getInstance(context)
            val authState = taskDispatcher.currentState()
            authState.update(tokenResp, null)
            taskDispatcher.updateState(authState)

            // The account reference and the access, ID and refresh tokens are saved before the
            // details request starts.
            CredentialStore.saveCredentials(
                context,
                accountRef,
                tokenResp.accessToken,
                tokenResp.idToken,
                tokenResp.refreshToken
            )

            // The callback carries the account reference and the completion action that wraps
            // onComplete.
            val callback =
                CustomerDetailsCallback(
                    accountRef,
                    LoginCompleteAction(context, accountRef, onComplete)
                )

            // The details request is the last step, so it is issued only after the dispatcher
            // state and the credential store hold the new tokens.
            val customerApiClient = CustomerDetailsService.create(false)
            customerApiClient.loadCustomerDetails(
                callback, false
            )
        }
        /**
         * With null details, every details-derived field is null, including the P&P day count,
         * because its "0" fallback sits inside details?.let.
         */
        fun updateAnalyticsState(accountRef: String?, details: CustomerDetailsResponse?) {
            // Publish the customer's data layer values
            SessionManager.getInstance().tokenState.postValue(
                ServiceDataLayerObject(
                    accountRef,
                    details?.accountTradingTitleId,
                    details?.creditAccount,
                    details?.dateOfBirth,
                    details?.dateOfLastOrder,
                    details?.directDebitActiveIndicator,
                    details?.gender,
                    details?.let {
                        // "NO_ARREARS" maps to 0, a null status to null, and any other string to
                        // 1.
                        when (it.arrearsStatus) {
                            "NO_ARREARS" -> 0
                            null -> null
                            else -> 1
                        }
                    },
                    details?.let {
                        // Only "OPTED_IN" gives "Y"; null or any other value gives "N".
                        when (it.loyaltyOptIn) {
                            "OPTED_IN" -> "Y"
                            else -> "N"
                        }
                    },
                    details?.let {
                        // "ACTIVE" and "PROVISIONAL" both count as "yes"; null or any other code
                        // gives "no".
                        when (it.pandpStatusCode) {
                            "ACTIVE" -> "yes"
                            "PROVISIONAL" -> "yes"
                            else -> "no"
                        }
                    },
                    details?.pandpEndDate,
                    details?.let {
                        // Gives the signed day count from today to the yyyy-MM-dd end date: ten
                        // days ahead gives "10" and three days past gives "-3". A null or empty
                        // date gives "0". A date that fails to parse throws, and this method does
                        // not catch it.
                        it.pandpEndDate?.takeIf { endDate -> endDate.isNotEmpty() }?.let { date ->
                            val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                            Days.daysBetween(
                                org.joda.time.LocalDate.now(),
                                org.joda.time.LocalDate.parse(date, dateFormatter),
                            ).days.toString()
                        } ?: "0"
                    },
                    details?.previousTelephoneOrderPlaced,
                    details?.previousWebOrderPlaced,
                    details?.creditUpsell,
                    details?.let {
                        // Only true gives "Y"; false or null gives "N".
                        when (it.estatementsOptIn) {
                            true -> "Y"
                            else -> "N"
                        }
                    }
                )
            )

            val abTestingService = MainApplication.getApplication().abTestingService.get()
            val analyticsService = MainApplication.getApplication().analyticsService.get()
            // cashOnlyAccount is the negation of creditAccount, and newAccount comes from
            // hasNoPreviousOrders; both are null when details are null.
            val accountDetailPairs = AccountDetails(
                accountNumber = accountRef,
                accountTradingTitle = details?.accountTradingTitleId,
                availableCredit = details?.availableCredit,
                cashOnlyAccount = details?.let { !it.creditAccount },
                creditAccount = details?.creditAccount,
                creditLimit = details?.creditLimit,
                newAccount = details?.let { it.hasNoPreviousOrders() },
                pandpDate = details?.pandpEndDate,
                previousOrderPlaced = details?.previousTelephoneOrderPlaced,
                previousWebOrderPlaced = details?.previousWebOrderPlaced
            ).toStringPairs
            // The same pairs feed both the A/B visitor state and the analytics user properties, so
            // both services see identical keys and values.
            abTestingService.setVisitorState(*accountDetailPairs)
            for ((key, value) in accountDetailPairs) {
                analyticsService.setUserProperty(key, value)
            }

            // Publish the full login state; skipped when the customer details are missing
            if (accountRef != null && details != null) {
                // valueOf throws for a status string that is not an enum constant. Arrears has no
                // fallback, while loyalty and P&P fall back to NOT_OPTED_IN and NOT_TAKEN when
                // null.
                try {
                    // The logged-in account record, in the form the app's AuthRepository holds
                    // (account.LoggedInAuthState); flags the details give no source for are false.
                    LoginSessionHelper.loginStateSink?.authState?.value =
                        com.raltevo.android.vhbuildertools.account.LoggedInAuthState(
                            accountRef = accountRef,
                            accountTradingTitleId = details.accountTradingTitleId,
                            hasTradingTitle = details.accountTradingTitleId.isNotEmpty(),
                            isBusiness = false,
                            arrearsStatus = com.raltevo.android.vhbuildertools.account.ArrearsStatus.valueOf(details.arrearsStatus),
                            loyaltyOptIn = details.loyaltyOptIn?.let { com.raltevo.android.vhbuildertools.account.LoyaltyOptIn.valueOf(it) } ?: com.raltevo.android.vhbuildertools.account.LoyaltyOptIn.NOT_OPTED_IN,
                            pAndPStatus = details.pandpStatusCode?.let { com.raltevo.android.vhbuildertools.account.PAndPStatus.valueOf(it) } ?: com.raltevo.android.vhbuildertools.account.PAndPStatus.NOT_TAKEN,
                            freePAndPEnd = details.pandpEndDate.orEmpty(),
                            freePAndPUnsubscribed = false,
                            isPAndPSportsPack = false,
                            customerOptIn = false,
                            companyOptIn = false,
                            date = details.dateOfBirth?.let { dob ->
                                try {
                                    // A date of birth that fails to parse is reported and set to
                                    // null, so the rest of the record is still published.
                                    LocalDate.parse(dob, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                } catch (e: DateTimeParseException) {
                                    com.raltevo.android.vhbuildertools.model3.ErrorReporter.logError(e, "auth_repo")
                                    null
                                }
                            },
                            gender = details.gender,
                            title = details.title,
                            firstName = details.firstName,
                            lastName = details.lastName,
                            emailAddress = details.contactDetails.emailAddress ?: "",
                            address = details.accountAddress.let { addr ->
                                com.raltevo.android.vhbuildertools.account.PostalAddress(
                                    subBuildingName = addr.flatNumber,
                                    buildingName = addr.houseName,
                                    buildingNumber = addr.houseNumberAndSuffix,
                                    addressLine1 = addr.addressLine1 ?: "",
                                    addressLine2 = addr.addressLine2,
                                    addressLine3 = addr.addressLine3,
                                    town = addr.town,
                                    county = addr.county,
                                    postcode = addr.postcode,
                                    country = addr.isoCountryCode
                                )
                            }
                        )
                } catch (e: Exception) {
                    // Any other failure while building the record is reported under "auth_repo",
                    // and the sink keeps its previous value.
                    com.raltevo.android.vhbuildertools.model3.ErrorReporter.logError(e, "auth_repo")
                }
            }
        }
    }
}
