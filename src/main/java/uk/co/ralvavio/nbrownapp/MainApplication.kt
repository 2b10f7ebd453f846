package uk.co.ralvavio.nbrownapp

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.akamai.mpulse.android.MPulse
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.pushnotifications.PushSetup
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.resources3.ActivityTracker
import com.raltevo.android.vhbuildertools.resources3.AppsFlyerListener
import com.raltevo.android.vhbuildertools.resources3.DeepLinkHandler
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.reviews.ReviewsRepository
import com.raltevo.android.vhbuildertools.s30.ZaldeNexService
import com.soltefen.mobile.Glassbox
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.flow.MutableSharedFlow
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * The application. Hilt_MainApplication fills the fields below from the app graph before
 * onCreate runs, so everything started here can already use them.
 */
@HiltAndroidApp
open class MainApplication : Hilt_MainApplication(), ActionsHost {

    lateinit var brand: Brand

    lateinit var authRepository: AuthRepository

    // The id the graph keeps in the "General" preferences; sent as the X-NBA-DeviceId header.
    lateinit var deviceId: String

    lateinit var remoteConfigService: RemoteConfigService

    lateinit var crashReportingService: CrashReportingService

    // The three lazy services are built on their first get(), not at injection.
    lateinit var appCheckTokenProvider: Lazy<FirebaseAppCheck>

    lateinit var analyticsService: Lazy<AnalyticsService>

    lateinit var abTestingService: Lazy<ABTestingService>

    lateinit var environment: Environment

    lateinit var pushSetup: PushSetup

    lateinit var zaldeNexService: ZaldeNexService

    lateinit var moshi: Moshi

    // Every tracked analytics event is also emitted here.
    lateinit var onAnalyticsEventTrackedFlow: MutableSharedFlow<AnalyticsEvent>

    lateinit var facebookService: ReviewsRepository

    /**
     * Handed over by the first MainActivity; both stay null until then.
     */
    var wishlistRepo: Lazy<WishlistRepository>? = null

    var productRepo: ProductDataRepository? = null

    /**
     * AppsFlyer's app-open attribution data, and whether it arrived: TRUE once received, FALSE
     * after a failure, null while neither has happened.
     */
    @JvmField var settingsMap: Map<*, *>? = null

    @JvmField var consentFlag: Boolean? = null

    override fun onCreate() {
        super.onCreate()
        application = this
        FirebaseEventTracker.instance = FirebaseEventTracker()
        // The graph's App Check token provider reads a second app, named "appCheck".
        FirebaseApp.initializeApp(this, FirebaseApp.getInstance().options, "appCheck")
        // Counts visible activities so the cart is refreshed after the app was in the background.
        registerActivityLifecycleCallbacks(ActivityTracker())
        // AppsFlyer runs only when remote config enables it (feature_android_use_appsflyer).
        if (FeatureFlags.isAppsFlyerEnabled()) {
            val appsFlyer = AppsFlyerLib.getInstance()
            appsFlyer.init(getString(StringResources.apps_flyer_dev_key), AppsFlyerListener(this), this)
            // Deep links resolved by AppsFlyer are published on stateFlow for MainActivity.
            appsFlyer.subscribeForDeepLink(DeepLinkHandler(this))
            appsFlyer.start(this)
        }
    }

    /** Links opened through the application (ActionsHost) show in the app's web view screen. */
    override fun openUrl(context: Context, url: String, loginRequired: Boolean) {
        UrlWebViewActivity.launch(context, url, loginRequired)
    }

    /**
     * The shape of the remote-config value for the web view privacy policy link.
     */
    @JsonClass(generateAdapter = true)
    data class WebViewPrivacyPolicyUrlConfig(
        @Json(name = "baseURL") val baseUrl: String,
        @Json(name = "privacyPolicyUrl") val privacyPolicyPath: String
    )

    companion object {
        lateinit var application: MainApplication
            private set

        // Kotlin callers use both the property and the getter form; the JVM names keep them apart.
        @JvmName("requireApplication")
        fun getApplication(): MainApplication = application

        val instance: MainApplication
            get() = application

        @JvmName("requireInstance")
        fun getInstance(): MainApplication = application

        @JvmStatic
        val appContext: Context
            get() = application.applicationContext

        /**
         * The pending deep link; MainActivity opens it and sets it back to null.
         */
        @JvmField
        val stateFlow = MutableLiveData<String?>(null)

        @JvmStatic
        fun getStateFlow(): MutableLiveData<String?> = stateFlow

        /** The shop tab: the navigation service's categories (ShopPageFragment) when that service is on, else the Compose categories. */
        @JvmStatic
        fun getShopType(): NavigationRoute =
            if (com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager.isFeatureEnabled("navigation_service_enabled")) NavigationRoute.SHOP
            else NavigationRoute.SHOP_COMPOSE

        /**
         * Starts session recording once the remote configuration is active.
         */
        @JvmStatic
        fun initGlassbox(application: MainApplication) {
            if (!Glassbox.isStarted()) {
                Glassbox.start(application)
            }
        }

        /**
         * Starts the performance beacons (mPulse) once the remote configuration is active and turns
         * them on; the published mpulse_config_url names the config URL, else the SDK's own is used.
         */
        @JvmStatic
        fun initMPulse(application: MainApplication) {
            if (FeatureFlags.isMpulseEnabled()) {
                val configUrl = com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager.getString("mpulse_config_url")
                MPulse.initializeWithAPIKey(application.getString(StringResources.mpulse_init_key),
                    configUrl.takeIf { it.isNotEmpty() }?.let { java.net.URL(it) }, application)
            }
        }
    }
}
