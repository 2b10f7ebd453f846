/*
 * Shows a URL in a web view screen, first making sure the user is signed in when the caller asks
 * for it. Callers use the companion launch function, which puts the target URL, the login flag,
 * the cash-to-credit flag and an optional brand code into intent extras, and may rewrite the URL
 * when the debug flag is on. onCreate sets the user agent, brand logo and progress view, then
 * either loads the page through returnToMain or starts a sign-in. A signed-in user gets a soft
 * login; otherwise the login screen opens, and its OK result leads to completeSignIn.
 * completeSignIn posts the stored tokens as JSON to the sign-in service, and each of its branches
 * ends in returnToMain.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raltevo.android.vhbuildertools.apierror.LoginRepository
import com.raltevo.android.vhbuildertools.x20.SharedPrefServiceImpl
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import com.raltevo.android.vhbuildertools.binding.ActivityWebviewBinding
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.branding.BrandName
import com.raltevo.android.vhbuildertools.branding.logoRes
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.clicklisteners.WebViewBackClickListener
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.oauth.HeaderInterceptor
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.deeplink.ErrorResult
import com.raltevo.android.vhbuildertools.config.FeatureFlags
import com.raltevo.android.vhbuildertools.settings.HostConfig
import com.raltevo.android.vhbuildertools.tasks.ActivityTask
import com.raltevo.android.vhbuildertools.webview.SoftLoginCallback
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import uk.co.ralvavio.nbrownapp.network.services.LoginService
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper

/**
 * Every constructor parameter has a default, so the activity can be created with no arguments, and
 * it then uses the shared SessionManager instance.
 */
class UrlWebViewActivity(
    val loginUserHelper: SessionManager = SessionManager.instance
) : Hilt_UrlWebViewActivity() {

    var hasLoaded = false
    /**
     * While true, the back icon and the back press ignore web history and close the screen.
     */
    var isLoginFlow = false
    val requestCode = 654

    /**
     * Assigned in onCreate; returnToMain and completeSignIn use it, so neither may run before
     * onCreate.
     */
    lateinit var webClient: WebViewConfigurator
    lateinit var presenter: UrlPresenter
    lateinit var binding: ActivityWebviewBinding

    val sharedInstance: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity reaches the STARTED state.
     */
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // check correct request code
            if ((result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: 1001) != 1001) {
                // A missing result intent or a missing extra both default to 1001, so a result is
                // skipped only when it carries some other code, such as 654.
                return@registerForActivityResult
            }
            // process result
            when (result.resultCode) {
                Activity.RESULT_OK -> completeSignIn(this)
                // Cancelling the login closes the screen instead of showing the page without a
                // session.
                Activity.RESULT_CANCELED -> finish()
                else -> Unit
            }
        }

    var currentUrl = ""

    // Whether the signed-in account placed an order before (PurchaseTracker reads it for the first
    // purchase event); unknown counts as true.
    var isPrinting = true

    companion object {
        val urlPrefixes = listOf("http://", "https://")

        var lastUrl: String? = null

        fun launch(
            context: Context,
            url: String?,
            loginRequired: Boolean,
            isCashToCredit: Boolean = false,
            brandCode: String? = null,
            allowTargetRewrite: Boolean = true
        ) {
            val intent = Intent(context, UrlWebViewActivity::class.java).apply {
                if (brandCode != null) {
                    putExtra("overrideBrandCode", brandCode)
                }

                val hostName = HostConfig.host

                // The URL is rewritten only when the debug flag is set, a host is configured and
                // the caller allows it.
                if (FeatureFlags.debugEnabled && !hostName.isNullOrBlank() && allowTargetRewrite) {
                    var targetUrl = url
                    // The base domain is the part of the host after its first dot, so
                    // "api.example.test" gives "example.test"; a host with no dot gives indexOf
                    // -1, the check -1 + 1 > 0 fails, and baseDomain is null.
                    val baseDomain = hostName.takeIf { it.indexOf(".", 0).let { it + 1 > 0 } }
                        ?.substring(hostName.indexOf(".", 0) + 1)

                    if (baseDomain != null && targetUrl != null && targetUrl.endsWith(baseDomain)) {
                        targetUrl = ConfigRepository.instance.resolveUrl(targetUrl)
                    }
                    // A null URL is stored as an empty string here and in the branch below.
                    putExtra("urlTarget", targetUrl ?: "")
                } else {
                    putExtra("urlTarget", url ?: "")
                }

                putExtra("loginRequired", loginRequired)
                putExtra("isCashToCredit", isCashToCredit)
            }
            context.startActivity(intent)
        }
    }

    fun updateBackIcon() {
        val webView = binding.webView
        // Uses the same condition as onBackPressed, so the arrow shows only when a back press will
        // go back in the web history, and the close icon shows otherwise.
        binding.backButton.setImageResource(if (webView.canGoBack() && !isLoginFlow) DrawableIds.ic_action_back else DrawableIds.ic_close_black)
    }

    override fun onBackPressed() {
        val webView = binding.webView
        if (webView.canGoBack() && !isLoginFlow) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val webView = binding.webView

        // An override user agent from the "Debug" preferences wins; when it is blank, the JVM
        // http.agent property is used, and an empty string if that is missing too.
        val valueHolder = SharedPrefServiceImpl(this, "Debug")
        var userAgent = valueHolder.getString("overrideUserAgentString").orEmpty()

        if (userAgent.isBlank()) {
            userAgent = System.getProperty("http.agent") ?: ""
        }

        webView.settings.userAgentString = userAgent
        presenter = UrlPresenter(AppNavigator(this))
        webClient = WebViewConfigurator(this)

        setProgressVisible(true)
        // The logo changes only when a brand code was passed in; otherwise the layout's own logo
        // stays.
        val brandCodeTxt = intent.getStringExtra("overrideBrandCode")
        if (brandCodeTxt != null) {

            val logoView: AppCompatImageView = binding.brandImage

            // The fallback runs when no brand key matches the resolved key or the matching brand
            // has no logo; the let itself always yields Unit, so it never triggers the fallback.
            BrandName.values().find { brandName ->
                brandName.key() == BrandHelper.resolveBrandKey(brandCodeTxt)
            }?.logoRes?.let { logoDrawableId ->
                logoView.setImageResource(logoDrawableId)
            } ?: run {
                AppLogger.warn("BRAND IS NOT RECOGNISED")
                logoView.setImageResource(DrawableIds.main_logo)
            }
        }

        if (intent.getBooleanExtra("loginRequired", false)) {
            setProgressVisible(true)

            val helper = loginUserHelper
            // The login screen is started with request code 1001, which is the value the
            // loginLauncher callback accepts.
            if (helper.isLoggedIn()) {
                helper.softLogin(this, true, SoftLoginCallback(this))
            } else {
                loginLauncher.launch(LoginActivity.createIntent(this, 1001))
            }
        } else {
            // Pages that need no login are loaded at once.
            returnToMain()
        }

        updateBackIcon()

        binding.backButton.setOnClickListener(WebViewBackClickListener(this))
    }

    override fun returnToMain() {
        setProgressVisible(true)
        // Runs on the main dispatcher in a scope that is not tied to the activity lifecycle
        CoroutineScope(Dispatchers.Main).launch {
            // Applies the web view settings and loads the intent's URL.
            webClient.configure()
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the authorization response kept by TaskDispatcher; when there is none, the page loads
     * without a sign-in call.
     */
    fun completeSignIn(activityContext: UrlWebViewActivity) {
        TaskDispatcher.getInstance(activityContext).currentState().lastAuthorizationResponse?.let { authResponse ->
            activityContext.setProgressVisible(true)

            // With a brand override, the sign-in path and the gateway come from that brand's
            // config, and a missing config gives an empty base URL to resolveUrl; without an
            // override, the default path and gateway are used.
            val brandCodeOverride = activityContext.intent.getStringExtra("overrideBrandCode")
            val signInUrlBase: String
            val mobileGatewayConfig: String?

            if (!brandCodeOverride.isNullOrEmpty()) {
                signInUrlBase = ConfigRepository.instance.getSignInPath(brandCodeOverride)
                mobileGatewayConfig = ConfigRepository.instance.resolveUrl(
                    ConfigRepository.instance.getConfig(BrandHelper.resolveConfigKey(brandCodeOverride))?.baseURL ?: ""
                )
            } else {
                signInUrlBase = ConfigRepository.instance.getSignInPath(null)
                mobileGatewayConfig = ConfigRepository.instance.getMobileGatewayConfig(true)
            }

            // Builds a service client rooted at signInUrlBase, with HeaderInterceptor attached,
            // and wraps it in LoginRepository.
            val loginRepository: LoginRepository =
                ServiceFactory.create(
                    signInUrlBase,
                    true,
                    listOf(HeaderInterceptor()),
                ).create(LoginService::class.java).let(::LoginRepository)

            // An invalid sign-in URL is logged together with whether the config model has loaded,
            // and the page is then loaded without signing in.
            if (!URLUtil.isValidUrl(signInUrlBase)) {
                val dynamicMessage =
                    "Invalid signInUrlBase: $signInUrlBase - isModelInitialized: ${ConfigRepository.instance.configModel != null}"
                ErrorReporter.logNonFatal("ui_sign_in_network_error", "Error", Exception(dynamicMessage))
                activityContext.returnToMain()
            } else {
                // Without a redirect URL the request cannot be sent, so the error is logged and
                // the page loads; the return keeps the request code below from running.
                val redictUrl = LoginSessionHelper.getRedirectUrls()?.keycloak_redirect_url
                if (redictUrl == null) {
                    ErrorReporter.logNonFatal("ui_sign_in_network_error", "Error", Exception("unable to get keycloak redirect url from firebase"))
                    activityContext.returnToMain()
                    return
                }
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val additionalParameters = authResponse.additionalParameters
                val notBeforePolicy = additionalParameters["not-before-policy"]
                val refreshExpiresIn = additionalParameters["refresh_expires_in"]
                val sessionState = additionalParameters["session_state"]
                // The JSON is built by string templates, with expires_in fixed at 2700 and the
                // refresh token taken from TaskDispatcher state rather than the response. A
                // missing refresh_expires_in becomes the JSON literal null, while the missing
                // quoted fields become the text "null".
                val requestBody = (
                    "{ \n                    \"access_token\": \"${authResponse.accessToken}\", " +
                        "\n                    \"expires_in\": 2700, " +
                        "\n                    \"id_token\": \"${authResponse.idToken}\", " +
                        "\n                    \"not-before-policy\": \"$notBeforePolicy\"," +
                        "\n                    \"refresh_expires_in\": $refreshExpiresIn," +
                        "\n                    \"refresh_token\": \"${TaskDispatcher.getInstance(activityContext).currentState().refreshToken}\"," +
                        "\n                    \"scope\": \"${authResponse.scope}\"," +
                        "\n                    \"session_state\": \"$sessionState\"," +
                        "\n                    \"token_type\": \"${authResponse.tokenType}\"}")
                    .toRequestBody(mediaType)

                // Runs the sign-in request off the main thread, then handles the result on the main thread
                activityContext.lifecycleScope.launch {
                // withContext moves only the network call to the IO dispatcher; the when and
                // returnToMain run back on the main thread, and lifecycleScope cancels all of it
                // if the activity is destroyed.
                when (val result = withContext(Dispatchers.IO) {
                    // The token body goes to the redirect URL, then the session is processed on the
                    // mobile gateway.
                    loginRepository.login(requestBody, redictUrl, mobileGatewayConfig ?: "")
                }) {
                    is ErrorResult -> {
                        val exception = result.error
                        // IOExceptions, meaning connection failures, are not reported; every other
                        // error is logged with its message, or with an empty message if there is
                        // none.
                        if (exception !is IOException) {
                            ErrorReporter.logNonFatal(result.message ?: "", "LogOnly", exception)
                        }
                    }
                }

                // Runs after both success and error results, because a success result matches no
                // branch of the when.
                activityContext.returnToMain()
                }
            }
        } ?: activityContext.returnToMain()
    }

    // Exposed to page scripts; the work is posted to the main thread.
    inner class PrintBridge {
        /**
         * The annotation lets page JavaScript call print once an instance is added to the web
         * view; WebView calls such methods on a background thread rather than the main one.
         */
        @JavascriptInterface
        fun print() {
            Handler(Looper.getMainLooper()).post(ActivityTask(this@UrlWebViewActivity, 4))
        }
    }
}
