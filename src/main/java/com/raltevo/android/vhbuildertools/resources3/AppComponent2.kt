/*
 * Builds and caches the app-wide object graph. Each field is a Provider whose get() runs one
 * numbered case in SwitchingProvider; that case builds the object and pulls its own dependencies
 * through other fields of this component. Nothing is built when the component is constructed. An
 * object and everything it needs come into being on its first get(), so the first Retrofit, for
 * example, also resolves Moshi, the environment lookup and remote config. DoubleCheck fields build
 * at most once under a lock, SingleCheck fields cache without a lock and may build again when
 * threads race, and creditRepository builds anew on each get(). Values travel as Any and each
 * consumer casts them, so a type mismatch surfaces as a ClassCastException only when that case
 * first runs.
 */
package com.raltevo.android.vhbuildertools.resources3

import android.location.Geocoder
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.abtesting.AnalyticsModule
import com.raltevo.android.vhbuildertools.init.EnvironmentConfig
import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import com.raltevo.android.vhbuildertools.actapi.ActService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsTracker
import com.raltevo.android.vhbuildertools.anontoken.AnonymousTokenProvider
import com.raltevo.android.vhbuildertools.anontoken.AnonymousTokenRepository
import com.raltevo.android.vhbuildertools.anontoken.AnonymousTokenService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import com.raltevo.android.vhbuildertools.appcheckprovider.AppCheckProviderFactoryImpl
import com.raltevo.android.vhbuildertools.config2.RemoteConfigProviderImpl
import com.raltevo.android.vhbuildertools.appmodule.ContextHolder
import com.raltevo.android.vhbuildertools.appmodule.DispatchersModule_ProvidesAppDispatchersFactory
import com.raltevo.android.vhbuildertools.appmodule.SettingsModule_ProvideConsentManagerFactory
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.address8.AddressRepository
import com.raltevo.android.vhbuildertools.address8.AddressService
import com.raltevo.android.vhbuildertools.reviewsapi.BazaarVoiceService
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.cache.ReviewsCache
import com.raltevo.android.vhbuildertools.cart.CartService
import kotlinx.coroutines.channels.BufferOverflow
import com.raltevo.android.vhbuildertools.checkout.CheckoutApi
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository
import dagger.internal.SingleCheck
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigServiceImpl
import com.raltevo.android.vhbuildertools.content.ContentApi
import com.raltevo.android.vhbuildertools.credit5.CreditApi
import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import com.raltevo.android.vhbuildertools.credit5.UrlFetcher
import com.raltevo.android.vhbuildertools.content.ContentBackendApi
import com.raltevo.android.vhbuildertools.content.ContentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingServiceImpl
import com.raltevo.android.vhbuildertools.config4.DecisionConfig
import com.raltevo.android.vhbuildertools.device.BuildInfo
import com.raltevo.android.vhbuildertools.device.DeviceBuildInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.environment.EnvironmentRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.raltevo.android.vhbuildertools.flow.ApolloClientFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.raltevo.android.vhbuildertools.flow.TypenameIdCacheKeyResolver
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import com.raltevo.android.vhbuildertools.interceptor.AnalyticsInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AnonymousTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptor.AppCheckInterceptor
import dagger.internal.Provider
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import com.raltevo.android.vhbuildertools.json.JsonConverter
import com.squareup.moshi.Moshi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.LocationServices
import okhttp3.logging.HttpLoggingInterceptor
import com.raltevo.android.vhbuildertools.lookup.LookupApi
import com.raltevo.android.vhbuildertools.lookup.LookupRepository
import com.raltevo.android.vhbuildertools.geocode.LoqateInterceptor
import com.raltevo.android.vhbuildertools.nativecheckout.NativeCheckoutSettings
import com.raltevo.android.vhbuildertools.navigation.NavigationManager
import com.raltevo.android.vhbuildertools.network.ActRetrofitFactory
import com.raltevo.android.vhbuildertools.network.AppCheckTokenProvider
import com.raltevo.android.vhbuildertools.network.AuthenticatedOkHttpClientFactory
import com.raltevo.android.vhbuildertools.network.AuthenticatedRetrofitFactory
import com.raltevo.android.vhbuildertools.network.BaseUrlRetrofitFactory
import com.raltevo.android.vhbuildertools.network.DefaultRetrofitFactory
import com.raltevo.android.vhbuildertools.network.LookupOkHttpClientFactory
import com.raltevo.android.vhbuildertools.network.LookupRetrofitFactory
import com.raltevo.android.vhbuildertools.network.MoshiFactory
import com.raltevo.android.vhbuildertools.network.OkHttpBuilderFactory
import com.raltevo.android.vhbuildertools.network.OkHttpClientFactory
import com.raltevo.android.vhbuildertools.network.ProductsOkHttpClientFactory
import com.raltevo.android.vhbuildertools.network.ProductsRetrofitFactory
import com.raltevo.android.vhbuildertools.network.TokenOkHttpClientFactory
import com.raltevo.android.vhbuildertools.network.TokenRetrofitFactory
import androidx.core.app.NotificationManagerCompat
import com.raltevo.android.vhbuildertools.preferences.MetadataModule
import com.raltevo.android.vhbuildertools.preferences.PreferencesStore
import com.raltevo.android.vhbuildertools.productdetail2.ProductDetailApi
import com.raltevo.android.vhbuildertools.productsearch.ProductSearchRepositoryImpl
import com.raltevo.android.vhbuildertools.productsearch2.SearchApi
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.productstorage.ProductStorageApi
import com.raltevo.android.vhbuildertools.productstorage.ProductStorageRepository
import com.raltevo.android.vhbuildertools.promotions.PromotionsRepository
import com.raltevo.android.vhbuildertools.promotionsapi.PromotionsApi
import com.raltevo.android.vhbuildertools.pushnotifications.EvdeNorConfigurer
import com.raltevo.android.vhbuildertools.interceptors.AppCheckTokenInterceptor
import com.raltevo.android.vhbuildertools.interceptors.AttestationExceptionInterceptor
import com.raltevo.android.vhbuildertools.interceptors.DeviceIdInterceptor
import com.raltevo.android.vhbuildertools.interceptors.NetworkExceptionInterceptor
import com.raltevo.android.vhbuildertools.interceptors.UserAgentInterceptor
import com.raltevo.android.vhbuildertools.recommendations.RecommendationsApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.raltevo.android.vhbuildertools.requestcontext.RequestContextProvider
import com.raltevo.android.vhbuildertools.requestcontext.RequestContextProviderImpl
import retrofit2.Retrofit
import com.raltevo.android.vhbuildertools.reviews.ReviewsApiFactory
import com.raltevo.android.vhbuildertools.reviews.ReviewsRepository
import com.raltevo.android.vhbuildertools.security.AkamaiBmpInterceptor
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepositoryImpl
import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import com.raltevo.android.vhbuildertools.x20.SharedPrefServiceImpl
import com.raltevo.android.vhbuildertools.s30.ZaldeNexService
import com.raltevo.android.vhbuildertools.s30.ZaldeNexFactory
import com.abtasty.flagship.visitor.Visitor
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.evdenor.manager.EvdeNorManager
import com.zaldenex.sdk.android.ZaldeNex
import uk.co.ralvavio.nbrownapp.core.act.ActConfigRepository
import uk.co.ralvavio.nbrownapp.core.graphql.AttestationException
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.objects.TokenEndpointConfig
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import com.raltevo.android.vhbuildertools.wishlistops.WishlistApi

/**
 * Holds the two modules that context-needing cases read. appContext yields the application Context
 * through ApplicationContextModule_ProvideContextFactory, and contextHolder goes to the
 * dispatchers and consent-manager factories (ids 20 and 37).
 */
class AppComponent2 private constructor(
    @JvmField val appContext: ApplicationContextModule,
    @JvmField val contextHolder: ContextHolder
) : ScopedComponentBase() {

    /**
     * Public way to create the component; it forwards both modules to the private constructor.
     */
    constructor(
        appContext: ApplicationContextModule,
        contextHolder: ContextHolder,
        unused: Int
    ) : this(appContext, contextHolder)

    /**
     * Property initializers run top to bottom, so self must stay above every provider field. If it
     * were declared below them, each SwitchingProvider would receive null as its component.
     */
    val self = this

    /**
     * Providers built with SingleCheck.provider are kept apart from those wrapped in
     * DoubleCheck.provider. Moving an id between the two changes how that dependency is handed
     * out, so keep the wrapper with the id.
     */
    @JvmField val brand = SingleCheck.provider<Any>(SwitchingProvider(self, 0))

    /**
     * One process-wide scope (id 2), handed to ids 1, 17, 25, 28, 32, 51 and 91.
     */
    @JvmField val appScope = SingleCheck.provider<Any>(SwitchingProvider(self, 2))

    /**
     * FirebaseCrashlytics (id 4), read only by id 3.
     */
    @JvmField val firebaseInstanceSource = SingleCheck.provider<Any>(SwitchingProvider(self, 4))

    /**
     * Yields the CrashReportingServiceImpl of id 3, which most repositories here take as their
     * CrashReportingService.
     */
    @JvmField val appConfig = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            3
        )
    )

    /**
     * Yields the AuthRepositoryImpl of id 1. The DoubleCheck matters: the first build also stores
     * the instance in LoginSessionHelper.loginStateSink, and building once keeps that sink on the
     * same object every consumer receives.
     */
    @JvmField val repository = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            1
        )
    )

    /**
     * The "General" preferences (id 6), read only by id 5 to derive apiKey.
     */
    @JvmField val generalPreferences = SingleCheck.provider<Any>(SwitchingProvider(self, 6))

    /**
     * The String from id 5, passed to the visitor (19), AppCheckInterceptor (58),
     * EnvironmentRepository (91) and DeviceIdInterceptor (101).
     */
    @JvmField val apiKey = SingleCheck.provider<Any>(SwitchingProvider(self, 5))

    /**
     * FirebaseRemoteConfig (id 8) for id 7.
     */
    @JvmField val firebaseOptions = SingleCheck.provider<Any>(SwitchingProvider(self, 8))

    /**
     * A plain Moshi (id 9) used only by RemoteConfigServiceImpl; it lacks the image URL adapter of
     * moshiWithAdapters.
     */
    @JvmField val moshi = SingleCheck.provider<Any>(SwitchingProvider(self, 9))

    /**
     * The RemoteConfigServiceImpl of id 7, the most widely read dependency here. The base URLs of
     * ids 73 and 89 and the token endpoint model of id 65 come from it.
     */
    @JvmField val remoteConfigService = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            7
        )
    )

    /**
     * The FirebaseApp registered under the name "appCheck" (id 11).
     */
    @JvmField val firebaseApp = SingleCheck.provider<Any>(SwitchingProvider(self, 11))

    @JvmField val appCheckFactory = SingleCheck.provider<Any>(SwitchingProvider(self, 12))

    /**
     * The result of AppCheckTokenProvider.getAppCheckToken (id 10), which ids 58 and 102 cast to
     * FirebaseAppCheck.
     */
    @JvmField val appCheckTokenProvider = SingleCheck.provider<Any>(SwitchingProvider(self, 10))

    /**
     * The analytics event flow of id 14; id 23 hands out the instance this field caches rather
     * than a new flow.
     */
    @JvmField val eventFlow = SingleCheck.provider<Any>(SwitchingProvider(self, 14))

    @JvmField val appVersion = SingleCheck.provider<Any>(SwitchingProvider(self, 15))

    /**
     * FirebaseAnalytics for the application context (id 16), read only by the tracker.
     */
    @JvmField val firebaseAnalytics = SingleCheck.provider<Any>(SwitchingProvider(self, 16))
    /**
     * The AnalyticsTracker of id 13, taken as AnalyticsService by ids 17, 25 and 71.
     */
    @JvmField val analyticsTracker = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            13
        )
    )

    /**
     * The value built by id 20, read only by id 19.
     */
    @JvmField val coreModule = SingleCheck.provider<Any>(SwitchingProvider(self, 20))

    /**
     * A DecisionConfig.DecisionApi (id 21) given to the visitor.
     */
    @JvmField val cookieStore = SingleCheck.provider<Any>(SwitchingProvider(self, 21))

    /**
     * The DROP_OLDEST flow of id 22, passed to both the visitor (19) and VisitorFlagsManager (17).
     */
    @JvmField val eventBuffer = SingleCheck.provider<Any>(SwitchingProvider(self, 22))

    /**
     * The Visitor from AnalyticsModule.provideVisitor (id 19), read by ids 17 and 18.
     */
    @JvmField val visitor = SingleCheck.provider<Any>(SwitchingProvider(self, 19))
    /**
     * A MutableStateFlow holding the flag fetch started in id 18. Because of the DoubleCheck, this
     * provider starts that fetch only once.
     */
    @JvmField val visitorSession = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            18
        )
    )
    /**
     * The eventFlow object again (id 23), read as a SharedFlow by ids 17, 32 and 91.
     */
    @JvmField val sharedEventFlow = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            23
        )
    )

    /**
     * The VisitorFlagsManager of id 17. Its first get() resolves the visitor, its flag fetch,
     * analytics, auth and both event flows.
     */
    @JvmField val visitorTracker = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            17
        )
    )

    /**
     * The Environment read from EnvironmentRepository (id 91) at first get(). The DoubleCheck
     * fixes that value, so a later change in the repository does not reach the adapters or
     * Retrofits already built from it.
     */
    @JvmField val environment = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            24
        )
    )
    /**
     * The EvdeNorManager shared instance (id 26), obtained after its log level is set.
     */
    @JvmField val pushManager = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            26
        )
    )
    /**
     * An Int drawable id (id 27) for EvdeNorConfigurer.
     */
    @JvmField val notificationIconRes = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            27
        )
    )
    /**
     * The EvdeNorConfigurer of id 25.
     */
    @JvmField val pushNotificationService = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            25
        )
    )

    /**
     * The ZaldeNex created once from the application context (id 29).
     */
    @JvmField val zaldeNex = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            29
        )
    )
    /**
     * ZaldeNexService (id 28), built from auth, the ZaldeNex instance and the app scope.
     */
    @JvmField val zaldeNexService = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            28
        )
    )

    /**
     * ImageUrlMoshiAdapter (id 31). Building it resolves brand, environment and remote config.
     */
    @JvmField val imageUrlAdapter = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            31
        )
    )

    /**
     * The Moshi from MoshiFactory with the image URL adapter (id 30). Every Retrofit factory here
     * (ids 43, 54, 63, 69, 73, 82, 95) gets it, so its first get() also resolves the environment
     * chain of ids 24 and 91.
     */
    @JvmField val moshiWithAdapters = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            30
        )
    )

    /**
     * A second plain Moshi (id 34), kept apart for ReviewsApiFactory.
     */
    @JvmField val reviewsMoshi = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            34
        )
    )

    /**
     * The JsonConverter from ReviewsApiFactory (id 33).
     */
    @JvmField val reviewsApi = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            33
        )
    )

    @JvmField val reviewsCache = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            35
        )
    )
    /**
     * ReviewsRepository (id 32), combining the converter, the cache (35), the scope and the shared
     * analytics flow.
     */
    @JvmField val reviewsRepository = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            32
        )
    )

    /**
     * Yields AppFonts.fontFamily (id 36).
     */
    @JvmField val appStateHolder = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            36
        )
    )

    /**
     * The AppDispatchers.INSTANCE singleton (id 38), given to the consent manager factory.
     */
    @JvmField val consentConfig = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            38
        )
    )

    /**
     * The consent manager from SettingsModule_ProvideConsentManagerFactory (id 37).
     */
    @JvmField val consentManager = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            37
        )
    )

    /**
     * The "NativeCheckout" SharedPrefServiceImpl (id 40). Ids 39 and 41 receive this one object,
     * typed once as SharedPrefService and once as PreferencesStore.
     */
    @JvmField val nativeCheckoutLogger = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            40
        )
    )

    /**
     * NativeCheckoutSettings (id 39) over the NativeCheckout preferences.
     */
    @JvmField val environmentConfig = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            39
        )
    )

    /**
     * OkHttpClient.Builder from OkHttpBuilderFactory (id 45). The general, authenticated, token
     * and products client factories (ids 44, 55, 64, 70) all receive this same cached builder.
     */
    @JvmField val okHttpBuilder = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            45
        )
    )

    /**
     * The HttpLoggingInterceptor of id 46, shared by the same four client factories.
     */
    @JvmField val loggingInterceptor = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            46
        )
    )

    /**
     * The general OkHttpClient (id 44), which ids 43, 73, 83 and 95 build on.
     */
    @JvmField val okHttpClient = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            44
        )
    )

    /**
     * The default Retrofit (id 43), used here only for CheckoutApi.
     */
    @JvmField val retrofit = SingleCheck.provider<Any>(SwitchingProvider(self, 43))

    @JvmField val checkoutApi = SingleCheck.provider<Any>(SwitchingProvider(self, 42))
    /**
     * CheckoutRepository (id 41), at the end of the chain 45 and 46 to 44 to 43 to 42 to 41.
     */
    @JvmField val checkoutRepository = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            41
        )
    )

    @JvmField val fusedLocationClient = SingleCheck.provider<Any>(SwitchingProvider(self, 47))

    /**
     * Geocoder on the application context (id 48).
     */
    @JvmField val geocoder = SingleCheck.provider<Any>(SwitchingProvider(self, 48))

    @JvmField val settingsClient = SingleCheck.provider<Any>(SwitchingProvider(self, 49))

    /**
     * The "GoogleConsentMode" preferences (id 50).
     */
    @JvmField val appConfigRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 50))

    /**
     * The "Wishlist" preferences (id 52), read by WishlistRepository.
     */
    @JvmField val googleConsentModeLogger = SingleCheck.provider<Any>(SwitchingProvider(self, 52))

    /**
     * DeviceBuildInfo (id 57), given to AkamaiBmpInterceptor as its BuildInfo.
     */
    @JvmField val flowBuffer = DoubleCheck.provider<Any>(SwitchingProvider(self, 57))

    /**
     * AkamaiBmpInterceptor (id 56). The authenticated, token and products clients (ids 55, 64, 70)
     * share this one instance.
     */
    @JvmField val wishlistLogger = SingleCheck.provider<Any>(SwitchingProvider(self, 56))
    /**
     * AppCheckInterceptor (id 58), given to the authenticated and products clients.
     */
    @JvmField val flowRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 58))

    /**
     * The "AnonymousToken" preferences (id 61).
     */
    @JvmField val sharedState = SingleCheck.provider<Any>(SwitchingProvider(self, 61))
    /**
     * The token OkHttpClient (id 64). It gets no AnonymousTokenInterceptor, because id 59 depends
     * through 60, 62 and 63 on this very client.
     */
    @JvmField val stateFlowBuffer = SingleCheck.provider<Any>(SwitchingProvider(self, 64))

    /**
     * The token Retrofit (id 63), built on that client.
     */
    @JvmField val productRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 63))

    /**
     * AnonymousTokenService created from the token Retrofit (id 62).
     */
    @JvmField val stateFlowRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 62))

    /**
     * The nullable TokenEndpointModel chosen in id 65.
     */
    @JvmField val productDataSource = SingleCheck.provider<Any>(SwitchingProvider(self, 65))

    /**
     * AnonymousTokenRepository (id 60), which id 59 receives as its AnonymousTokenProvider.
     */
    @JvmField val anonymousTokenLogger = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            60
        )
    )
    /**
     * RequestContextProviderImpl (id 66), used by the anonymous-token interceptor.
     */
    @JvmField val imageLoader = DoubleCheck.provider<Any>(SwitchingProvider(self, 66))

    /**
     * AnonymousTokenInterceptor (id 59), given only to the authenticated client.
     */
    @JvmField val tokenOkHttpClient = SingleCheck.provider<Any>(SwitchingProvider(self, 59))

    /**
     * The authenticated OkHttpClient (id 55): the shared builder and logging plus the AkamaiBmp,
     * App Check and anonymous-token interceptors.
     */
    @JvmField val imageLoaderSettings = SingleCheck.provider<Any>(SwitchingProvider(self, 55))

    /**
     * The authenticated Retrofit (id 54). WishlistApi, ProductStorageApi, ContentBackendApi,
     * AddressService, CreditApi and UrlFetcher are created from it.
     */
    @JvmField val tokenRetrofit = SingleCheck.provider<Any>(SwitchingProvider(self, 54))

    /**
     * WishlistApi (id 53).
     */
    @JvmField val appStore = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            53
        )
    )

    /**
     * WishlistRepository (id 51).
     */
    @JvmField val tokenApi = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            51
        )
    )
    /**
     * AnalyticsInterceptor (id 71), used only by the products client.
     */
    @JvmField val processor = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            71
        )
    )

    /**
     * The products OkHttpClient (id 70).
     */
    @JvmField val tokenEndpointModel = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            70
        )
    )

    /**
     * The products Retrofit (id 69). ProductDetailApi, RecommendationsApi, PromotionsApi and
     * SearchApi are created from it.
     */
    @JvmField val appsFlyerInstance = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            69
        )
    )

    /**
     * ProductDetailApi (id 68).
     */
    @JvmField val tokenRepository = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            68
        )
    )
    /**
     * The Retrofit from BaseUrlRetrofitFactory with a base URL read from remote config (id 73).
     */
    @JvmField val notificationManager = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            73
        )
    )
    /**
     * BazaarVoiceService (id 72).
     */
    @JvmField val tokenManager = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            72
        )
    )

    /**
     * RecommendationsApi (id 74).
     */
    @JvmField val startupActivityClass = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            74
        )
    )

    /**
     * ProductDataRepository (id 67). Its first get() builds the products and base-URL Retrofit
     * chains.
     */
    @JvmField val productDataRepository = DoubleCheck.provider<Any>(SwitchingProvider(self, 67))

    /**
     * RemoteConfigProviderImpl (id 75).
     */
    @JvmField val appInfoProvider = DoubleCheck.provider<Any>(SwitchingProvider(self, 75))

    @JvmField val sessionManager = DoubleCheck.provider<Any>(SwitchingProvider(self, 76))

    @JvmField val firebaseEventTracker = DoubleCheck.provider<Any>(SwitchingProvider(self, 77))

    @JvmField val sharedCartApi = DoubleCheck.provider<Any>(SwitchingProvider(self, 78))

    @JvmField val navigationManager = DoubleCheck.provider<Any>(SwitchingProvider(self, 79))

    /**
     * LoqateInterceptor (id 84), used by the lookup client.
     */
    @JvmField val wishlistRepository = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            84
        )
    )

    /**
     * The lookup OkHttpClient (id 83), derived from the general client and the LoqateInterceptor.
     */
    @JvmField val lookupOkHttpClient = DoubleCheck.provider<Any>(SwitchingProvider(self, 83))

    @JvmField val lookupRetrofit = DoubleCheck.provider<Any>(SwitchingProvider(self, 82))

    @JvmField val lookupApi = DoubleCheck.provider<Any>(SwitchingProvider(self, 81))

    /**
     * LookupRepository (id 80), at the end of the chain 84 and 44 to 83 to 82 to 81 to 80.
     */
    @JvmField val lookupRepository = DoubleCheck.provider<Any>(SwitchingProvider(self, 80))

    /**
     * ProductStorageApi (id 86) on the authenticated Retrofit.
     */
    @JvmField val wishlistApi = DoubleCheck.provider<Any>(SwitchingProvider(self, 86))

    /**
     * ProductStorageRepository (id 85).
     */
    @JvmField val productStorage = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            85
        )
    )

    /**
     * The bare Retrofit of id 89, with a remote-config base URL and no converter.
     */
    @JvmField val contentApi = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            89
        )
    )
    /**
     * ContentApi (id 88), created from that bare Retrofit.
     */
    @JvmField val contentRetrofit = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            88
        )
    )

    /**
     * ContentBackendApi (id 90) on the authenticated Retrofit.
     */
    @JvmField val retrofitBackend = SingleCheck.provider<Any>(SwitchingProvider(self, 90))

    /**
     * ContentRepository (id 87), which combines both content APIs.
     */
    @JvmField val productRetrofitClient = SingleCheck.provider<Any>(SwitchingProvider(self, 87))

    /**
     * The "Debug" preferences (id 92), read by EnvironmentRepository.
     */
    @JvmField val cmsApi = SingleCheck.provider<Any>(SwitchingProvider(self, 92))

    /**
     * EnvironmentRepository (id 91), the source of environment (id 24).
     */
    @JvmField val reviewsApiService = SingleCheck.provider<Any>(SwitchingProvider(self, 91))

    /**
     * The Act Retrofit (id 95).
     */
    @JvmField val analyticsSession = SingleCheck.provider<Any>(SwitchingProvider(self, 95))

    /**
     * ActService (id 94).
     */
    @JvmField val storeLocatorService = SingleCheck.provider<Any>(SwitchingProvider(self, 94))

    /**
     * ActConfigRepository (id 93).
     */
    @JvmField val contentRepository = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            93
        )
    )

    /**
     * PromotionsApi (id 97) on the products Retrofit.
     */
    @JvmField val crashReporter = SingleCheck.provider<Any>(SwitchingProvider(self, 97))
    /**
     * PromotionsRepository (id 96).
     */
    @JvmField val analyticsHelper = SingleCheck.provider<Any>(SwitchingProvider(self, 96))

    /**
     * An Int drawable id (id 98).
     */
    @JvmField val mainLogoRes = SingleCheck.provider<Any>(SwitchingProvider(self, 98))

    /**
     * Ids 101 to 104 and 106 are the interceptors passed, in that order, to the ApolloClient of id
     * 100: device id, App Check token, user agent, attestation exceptions and network exceptions.
     */
    @JvmField val recommendationsRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 101))
    @JvmField val recommendationsClient = SingleCheck.provider<Any>(SwitchingProvider(self, 102))

    @JvmField val recommendationsRetrofit = SingleCheck.provider<Any>(SwitchingProvider(self, 103))

    /**
     * The attestation-exception flow (id 105), which AttestationExceptionInterceptor receives as a
     * SharedFlow.
     */
    @JvmField val recommendationsApi = SingleCheck.provider<Any>(SwitchingProvider(self, 105))

    @JvmField val recommendationsDataSource = SingleCheck.provider<Any>(SwitchingProvider(self, 104))
    /**
     * The network-exception flow (id 107), handed to NetworkExceptionInterceptor.
     */
    @JvmField val stockNotificationApi = SingleCheck.provider<Any>(SwitchingProvider(self, 107))

    @JvmField val stockNotificationRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 106))

    /**
     * The first in-memory normalized cache factory (id 108).
     */
    @JvmField val httpCache = SingleCheck.provider<Any>(SwitchingProvider(self, 108))

    /**
     * The second in-memory cache factory (id 109).
     */
    @JvmField val sizeGuideApi = SingleCheck.provider<Any>(SwitchingProvider(self, 109))

    /**
     * The cache key resolver (id 110).
     */
    @JvmField val sizeGuideService = SingleCheck.provider<Any>(SwitchingProvider(self, 110))

    /**
     * The ApolloClient (id 100) used by the size guide repository.
     */
    @JvmField val debugLogger = SingleCheck.provider<Any>(SwitchingProvider(self, 100))

    /**
     * SizeGuideRepositoryImpl (id 99).
     */
    @JvmField val sizeGuideRepository = SingleCheck.provider<Any>(SwitchingProvider(self, 99))

    /**
     * The AppsFlyerLib instance (id 111).
     */
    @JvmField val environmentConfigHolder = SingleCheck.provider<Any>(SwitchingProvider(self, 111))

    /**
     * NotificationManagerCompat for the application context (id 112).
     */
    @JvmField val cartRetrofit = SingleCheck.provider<Any>(SwitchingProvider(self, 112))
    /**
     * The Class object of NbStartupActivity (id 113).
     */
    @JvmField val cartApi = DoubleCheck.provider<Any>(
        SwitchingProvider(
            self,
            113
        )
    )

    /**
     * SearchApi (id 114) on the products Retrofit.
     */
    @JvmField val searchApi = SingleCheck.provider<Any>(SwitchingProvider(self, 114))

    /**
     * ProductSearchRepositoryImpl (id 115).
     */
    @JvmField val bannerRepository = DoubleCheck.provider<Any>(SwitchingProvider(self, 115))

    /**
     * AddressService (id 116) on the authenticated Retrofit.
     */
    @JvmField val addressService = SingleCheck.provider<Any>(SwitchingProvider(self, 116))

    /**
     * AddressRepository (id 117).
     */
    @JvmField val addressRepository = DoubleCheck.provider<Any>(SwitchingProvider(self, 117))

    /**
     * CreditApi (id 118). Because it is cached, every CreditRepository2 from creditRepository
     * shares it.
     */
    @JvmField val creditApi = SingleCheck.provider<Any>(SwitchingProvider(self, 118))

    /**
     * UrlFetcher (id 119), likewise shared by every CreditRepository2.
     */
    @JvmField val creditDocumentsApi = SingleCheck.provider<Any>(SwitchingProvider(self, 119))

    /**
     * Not cached: each get() builds a new repository, because CreditRepository2 reads the signed-in
     * state when it is constructed and is only asked for by view models of a signed-in user.
     */
    @JvmField val creditRepository: Provider<Any> = SwitchingProvider(self, 120)

    /**
     * Hands this component to ComponentWrapper, which serves as the builder for activity-retained
     * components.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ComponentWrapper(this, 0)

    /**
     * Hands this component to SingleComponent, which serves as the builder for service components.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = SingleComponent(this, 0)

    /**
     * An empty set supplies no value for this flag.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Maps one id to one case of get(). Each field above wraps one of these, so the wrapper
     * decides caching and this class only builds. The id is fixed at construction and every get()
     * re-runs its case, which is why the unwrapped creditRepository yields a fresh object on each
     * call.
     */
    class SwitchingProvider(
        val component: AppComponent2,
        val id: Int
    ) : Provider<Any> {
        // Ids are grouped in blocks of 100; only the first two blocks exist.
        override fun get(): Any? = when (id / 100) {
            // Example: id 117 gives 117 / 100 = 1 and lands in the second block, while id 42 gives
            // 0 and lands here. Integer division truncates toward zero, so a negative id such as
            // -5 also lands here and then fails in the inner else.
            0 -> when (id) {
                // checkNotNullFromProvides throws NullPointerException on a null value. The same
                // guard follows most static or platform lookups below.
                0 -> {
                    val brand = Brand.JDWILLIAMS
                    Preconditions.checkNotNullFromProvides(brand)
                    brand
                }

                // Side effect on first build: LoginSessionHelper.loginStateSink is set to this
                // instance. The DoubleCheck on the field makes that assignment run once, so the
                // sink holds the same repository injected everywhere else.
                1 -> {
                    AuthRepositoryImpl(
                        component.appScope.get() as CoroutineScope,
                        component.appConfig.get() as CrashReportingService
                    ).also { uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper.loginStateSink = it }
                }

                // With a SupervisorJob, a failing child coroutine does not cancel the scope or its
                // other children. Nothing here cancels the scope, so it lives as long as the
                // component.
                2 -> {
                    CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
                }

                3 -> {
                    CrashReportingServiceImpl(component.firebaseInstanceSource.get() as FirebaseCrashlytics)
                }

                // FirebaseCrashlytics.getInstance() needs the default FirebaseApp to be
                // initialized before this first runs.
                4 -> {
                    FirebaseCrashlytics.getInstance()
                }

                // Derives the key from the General preferences of id 6. SingleCheck keeps the
                // derived String afterwards, so a later change to those preferences is not seen by
                // consumers already holding it.
                5 -> {
                    MetadataModule.provideApiKey(component.generalPreferences.get() as SharedPrefService)
                }

                // The Context comes from ApplicationContextModule, so preferences and clients
                // built from it are not tied to any activity.
                6 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SharedPrefServiceImpl(context, "General")
                }

                // Combines Firebase Remote Config (id 8) with the plain Moshi of id 9.
                7 -> {
                    RemoteConfigServiceImpl(
                        component.firebaseOptions.get() as FirebaseRemoteConfig,
                        component.moshi.get() as Moshi
                    )
                }

                // Uses the default FirebaseApp's instance, unlike App Check, which uses the app
                // named "appCheck".
                8 -> {
                    val remoteConfig = FirebaseRemoteConfig
                        .getInstance()
                    Preconditions.checkNotNullFromProvides(remoteConfig)
                    remoteConfig
                }

                9 -> {
                    Moshi.Builder().build()
                }

                // Resolves ids 11 and 12 first; the result is whatever getAppCheckToken returns
                // for that app and factory.
                10 -> {
                    AppCheckTokenProvider.getAppCheckToken(
                        component.firebaseApp.get() as FirebaseApp,
                        component.appCheckFactory.get() as AppCheckProviderFactory
                    )
                }

                // FirebaseApp.getInstance(name) throws IllegalStateException when no app with that
                // name has been initialized, so an app named "appCheck" must exist before id 10 is
                // first resolved.
                11 -> {
                    FirebaseApp.getInstance("appCheck")
                }

                12 -> {
                    AppCheckProviderFactoryImpl()
                }

                // Receives the flow of id 14, the BuildConfig of id 15 and FirebaseAnalytics, in
                // that order.
                13 -> {
                    AnalyticsTracker(
                        component.eventFlow.get() as MutableSharedFlow<AnalyticsEvent>,
                        component.appVersion.get() as BuildConfig,
                        component.firebaseAnalytics.get() as FirebaseAnalytics
                    )
                }

                // With replay 0, an emit while nobody collects is dropped. While a collector lags,
                // one value fits the extra slot; a further emit then suspends and tryEmit returns
                // false.
                14 -> {
                    // Only the extra buffer is given here, so no overflow policy is chosen, unlike
                    // id 22.
                    MutableSharedFlow<Any?>(extraBufferCapacity = 1)
                }

                // Fixed values; ids 13, 56, 67, 75 and 103 all read this one cached object.
                15 -> {
                    BuildConfig(false, "2024.11.19", 72869)
                }

                // FirebaseAnalytics.getInstance on the application context.
                16 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    val analytics = FirebaseAnalytics.getInstance(context)
                    Preconditions.checkNotNullFromProvides(analytics)
                    analytics
                }

                // Kotlin evaluates arguments left to right, so visitorSession (18) resolves first.
                // That builds the visitor (19) and starts its flag fetch before the cached
                // visitor, analytics, auth, scope and both event flows are read.
                17 -> {
                    VisitorFlagsManager(
                        component.visitorSession.get() as MutableStateFlow<kotlinx.coroutines.Deferred<*>>,
                        component.visitor.get() as Visitor,
                        component.analyticsTracker.get() as AnalyticsService,
                        component.repository.get() as AuthRepository,
                        component.appScope.get() as CoroutineScope,
                        component.sharedEventFlow.get() as SharedFlow<AnalyticsEvent>,
                        component.eventBuffer.get() as MutableSharedFlow<*>
                    )
                }

                // VisitorFlagsManager receives this flow typed as holding a Deferred, which is
                // what the fetch started here is read as.
                18 -> {
                    val visitor = component.visitor.get() as Visitor
                    // The state flow holds the visitor's flag fetch started at this first get().
                    MutableStateFlow(visitor.fetchFlags())
                }

                // Arguments: the value of id 20 read as EnvironmentConfig, the context, apiKey
                // (5), DecisionApi (21) and the DROP_OLDEST flow (22). That flow is the same
                // cached object id 17 receives.
                19 -> {
                    val environmentConfig = component.coreModule.get() as EnvironmentConfig
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    AnalyticsModule.provideVisitor(
                        environmentConfig,
                        context,
                        component.apiKey.get() as String,
                        component.cookieStore.get() as DecisionConfig,
                        component.eventBuffer.get() as MutableSharedFlow<*>
                    )
                }

                // Passes the contextHolder module and the application context to the dispatchers
                // factory.
                20 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    DispatchersModule_ProvidesAppDispatchersFactory.providesAppDispatchers(
                        component.contextHolder,
                        context
                    )
                }

                21 -> {
                    DecisionConfig.DecisionApi()
                }

                // With DROP_OLDEST, emit never suspends. Once the single slot is full and a
                // collector lags, the oldest buffered value is discarded in favour of the new one.
                22 -> {
                    MutableSharedFlow<Any?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                }

                // Returns the eventFlow object itself, so sharedEventFlow and eventFlow are the
                // same flow. Only the consumer's cast narrows it to SharedFlow.
                23 -> {
                    val flow = component.eventFlow.get() as MutableSharedFlow<*>
                    Preconditions.checkNotNullFromProvides(flow)
                    flow
                }

                // Reads the repository's environment property once; the DoubleCheck wrapper then
                // keeps that value.
                24 -> {
                    val environment = (component.reviewsApiService.get() as EnvironmentRepository).environment
                    Preconditions.checkNotNullFromProvides(environment)
                    environment
                }

                // Resolves analytics, auth and crash reporting, then the EvdeNor manager (26), the
                // icon id (27) and the scope.
                25 -> {
                    EvdeNorConfigurer(
                        component.analyticsTracker.get() as AnalyticsService,
                        component.repository.get() as AuthRepository,
                        component.appConfig.get() as CrashReportingService,
                        component.pushManager.get() as EvdeNorManager,
                        component.notificationIconRes.get() as Int,
                        component.appScope.get() as CoroutineScope
                    )
                }

                // setLogLevel runs before sharedInstance(context) is obtained. The DoubleCheck
                // wrapper makes both happen once per component.
                26 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    EvdeNorManager.setLogLevel(2)
                    val manager = EvdeNorManager.sharedInstance(context)
                    Preconditions.checkNotNullFromProvides(manager)
                    manager
                }

                // A drawable resource id, returned as an Int.
                27 -> {
                    DrawableIds.ic_launcher_notification
                }

                28 -> {
                    ZaldeNexService(
                        component.repository.get() as AuthRepository,
                        component.zaldeNex.get() as ZaldeNex,
                        component.appScope.get() as CoroutineScope
                    )
                }

                // createZaldeNex is called once per component because of the DoubleCheck wrapper.
                29 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    ZaldeNexFactory.createZaldeNex(context)
                }

                // Wraps the image URL adapter into the Moshi that every Retrofit factory here
                // uses.
                30 -> {
                    MoshiFactory.provide(component.imageUrlAdapter.get() as ImageUrlMoshiAdapter)
                }

                // Resolving this adapter resolves environment (24), which builds
                // EnvironmentRepository (91). Creating any Retrofit therefore triggers that chain.
                31 -> {
                    ImageUrlMoshiAdapter(
                        component.brand.get() as Brand,
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // Receives the JsonConverter of id 33, the cache of id 35, the app scope and the
                // shared analytics flow.
                32 -> {
                    ReviewsRepository(
                        component.reviewsApi.get() as JsonConverter,
                        component.reviewsCache.get() as ReviewsCache,
                        component.appScope.get() as CoroutineScope,
                        component.sharedEventFlow.get() as SharedFlow<*>
                    )
                }

                33 -> {
                    ReviewsApiFactory.provide(component.reviewsMoshi.get() as Moshi)
                }

                // Built the same way as id 9 but cached in its own field, so the reviews converter
                // and remote config never share a Moshi.
                34 -> {
                    Moshi.Builder().build()
                }

                // Three nulls fill the remaining constructor parameters.
                35 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    ReviewsCache(context, null, null, null)
                }

                36 -> {
                    val state = AppFonts.fontFamily
                    Preconditions.checkNotNullFromProvides(state)
                    state
                }

                // Gets the AppDispatchers singleton through consentConfig (id 38).
                37 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SettingsModule_ProvideConsentManagerFactory.provideConsentManager(
                        component.contextHolder,
                        context, component.consentConfig.get() as AppDispatchers
                    )
                }

                38 -> {
                    val dispatchers = AppDispatchers.INSTANCE
                    Preconditions.checkNotNullFromProvides(dispatchers)
                    dispatchers
                }

                39 -> {
                    NativeCheckoutSettings(component.nativeCheckoutLogger.get() as SharedPrefService)
                }

                // Keyed by the name "NativeCheckout". Other cases use "General",
                // "GoogleConsentMode", "Wishlist", "AnonymousToken" and "Debug", each its own
                // instance.
                40 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SharedPrefServiceImpl(context, "NativeCheckout")
                }

                // The NativeCheckout preferences object shared with id 39, passed here as
                // PreferencesStore.
                41 -> {
                    CheckoutRepository(
                        component.checkoutApi.get() as CheckoutApi,
                        component.appConfig.get() as CrashReportingService,
                        component.nativeCheckoutLogger.get() as PreferencesStore
                    )
                }

                // Retrofit.create returns a proxy implementing CheckoutApi. Each API case below
                // follows the same create-then-null-check pattern.
                42 -> {
                    val retrofit = component.retrofit.get() as Retrofit
                    val api = retrofit.create(CheckoutApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // The default Retrofit combines the adapted Moshi, the general client and remote
                // config.
                43 -> {
                    DefaultRetrofitFactory.provide(
                        component.moshiWithAdapters.get() as Moshi,
                        component.okHttpClient.get() as OkHttpClient,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // The general client, built from the shared builder and the logging interceptor.
                44 -> {
                    OkHttpClientFactory.provide(
                        component.okHttpBuilder.get() as OkHttpClient.Builder,
                        component.loggingInterceptor.get() as HttpLoggingInterceptor
                    )
                }

                45 -> {
                    OkHttpBuilderFactory.provide()
                }

                // Level NONE means the interceptor logs nothing. All four client factories share
                // it, so changing the level here changes logging for each of them.
                46 -> {
                    val interceptor = HttpLoggingInterceptor()
                    val level = HttpLoggingInterceptor.Level.NONE
                    interceptor.level = level
                    interceptor
                }

                // getFusedLocationProviderClient on the application context.
                47 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    val apiVersion = LocationServices.API
                    LocationServices.getFusedLocationProviderClient(context)
                }

                48 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    Geocoder(context)
                }

                49 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    val apiVersion = LocationServices.API
                    LocationServices.getSettingsClient(context)
                }

                50 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SharedPrefServiceImpl(context, "GoogleConsentMode")
                }

                // Arguments in order: auth, crash reporting, the Wishlist preferences (52),
                // WishlistApi (53), brand and scope.
                51 -> {
                    WishlistRepository(
                        component.repository.get() as AuthRepository,
                        component.appConfig.get() as CrashReportingService,
                        component.googleConsentModeLogger.get() as SharedPrefService,
                        component.appStore.get() as WishlistApi,
                        component.brand.get() as Brand,
                        component.appScope.get() as CoroutineScope
                    )
                }

                52 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SharedPrefServiceImpl(context, "Wishlist")
                }

                // WishlistApi is created from the authenticated Retrofit of id 54.
                53 -> {
                    val retrofit = component.tokenRetrofit.get() as Retrofit
                    val api = retrofit.create(WishlistApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // The authenticated Retrofit combines the adapted Moshi, the authenticated client
                // (55), environment and remote config.
                54 -> {
                    AuthenticatedRetrofitFactory.provide(
                        component.moshiWithAdapters.get() as Moshi,
                        component.imageLoaderSettings.get() as OkHttpClient,
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // Interceptors in order: logging, AkamaiBmp (56), App Check (58) and anonymous
                // token (59). Resolving 59 builds the whole token chain, ids 59 to 66, first.
                55 -> {
                    AuthenticatedOkHttpClientFactory.provide(
                        component.okHttpBuilder.get() as OkHttpClient.Builder,
                        component.loggingInterceptor.get() as HttpLoggingInterceptor,
                        component.wishlistLogger.get() as AkamaiBmpInterceptor,
                        component.flowRepository.get() as AppCheckInterceptor,
                        component.tokenOkHttpClient.get() as AnonymousTokenInterceptor
                    )
                }

                // Receives remote config, brand, the shared BuildConfig and DeviceBuildInfo (57).
                // This one instance goes to the authenticated, token and products clients.
                56 -> {
                    AkamaiBmpInterceptor(
                        component.remoteConfigService.get() as RemoteConfigService,
                        component.brand.get() as Brand,
                        component.appVersion.get() as BuildConfig,
                        component.flowBuffer.get() as BuildInfo
                    )
                }

                57 -> {
                    DeviceBuildInfo()
                }

                // Reads the App Check result of id 10 as FirebaseAppCheck, which resolves ids 11
                // and 12 on first use.
                58 -> {
                    AppCheckInterceptor(
                        component.brand.get() as Brand,
                        component.apiKey.get() as String,
                        component.appCheckTokenProvider.get() as FirebaseAppCheck
                    )
                }

                // Needs the token repository (60) and the request context (66). It is placed only
                // on the authenticated client, while the token fetch itself goes through id 64's
                // client.
                59 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    AnonymousTokenInterceptor(
                        context,
                        component.anonymousTokenLogger.get() as AnonymousTokenProvider,
                        component.imageLoader.get() as RequestContextProvider
                    )
                }

                // The endpoint model (65) may be null, and this constructor takes it as a nullable
                // argument.
                60 -> {
                    AnonymousTokenRepository(
                        component.sharedState.get() as SharedPrefService,
                        component.stateFlowRepository.get() as AnonymousTokenService,
                        component.productDataSource.get() as TokenEndpointConfig.TokenEndpointModel?
                    )
                }

                61 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SharedPrefServiceImpl(context, "AnonymousToken")
                }

                // AnonymousTokenService on the token Retrofit (63).
                62 -> {
                    val retrofit = component.productRepository.get() as Retrofit
                    val api = retrofit.create(AnonymousTokenService::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // The token Retrofit combines the adapted Moshi, the token client (64),
                // environment and remote config.
                63 -> {
                    TokenRetrofitFactory.provide(
                        component.moshiWithAdapters.get() as Moshi,
                        component.stateFlowBuffer.get() as OkHttpClient,
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // The token client gets only the builder, logging and AkamaiBmp. Adding the
                // anonymous-token interceptor (59) here would make 59 depend on itself through 60,
                // 62 and 63.
                64 -> {
                    TokenOkHttpClientFactory.provide(
                        component.okHttpBuilder.get() as OkHttpClient.Builder,
                        component.loggingInterceptor.get() as HttpLoggingInterceptor,
                        component.wishlistLogger.get() as AkamaiBmpInterceptor
                    )
                }

                // Example: if environment is PREPROD and the config has an environment part, the
                // model becomes endpoints.preprod. A config without that part leaves the model
                // null.
                65 -> {
                    val environment = component.environment.get() as Environment
                    val remoteConfigService = component.remoteConfigService.get() as RemoteConfigService
                    var model: TokenEndpointConfig.TokenEndpointModel? = null
                    // A missing or unreadable config leaves the model null.
                    try {
                        // The cast to RemoteConfigServiceImpl sits inside the try, so any other
                        // RemoteConfigService implementation also ends with a null model.
                        val config = (remoteConfigService as RemoteConfigServiceImpl)
                            .getConfig(TokenEndpointConfig::class.java, "tokenEndpointConfig") as TokenEndpointConfig?
                        val endpoints = config?.environment
                        if (endpoints != null) {
                            // This selects the endpoint set matching the current environment (id 24,
                            // the debug screen's stored one, production by default). An
                            // environment outside QA, PREPROD and PRODUCTION throws, and the catch
                            // turns that into null.
                            model = when (environment) {
                                Environment.QA -> endpoints.qa
                                Environment.PREPROD -> endpoints.preprod
                                Environment.PRODUCTION -> endpoints.production
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // A null model reaches id 60 unchanged. Only Exceptions are caught; Errors
                    // still propagate.
                    model
                }

                66 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    RequestContextProviderImpl(
                        context,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // Pulls in nine dependencies, among them ProductDetailApi (68), BazaarVoiceService
                // (72) and RecommendationsApi (74), so its first get() builds the products and
                // base-URL Retrofit chains.
                67 -> {
                    ProductDataRepository(
                        component.brand.get() as Brand,
                        component.appVersion.get() as BuildConfig,
                        component.appConfig.get() as CrashReportingService,
                        component.environment.get() as Environment,
                        component.tokenRepository.get() as ProductDetailApi,
                        component.tokenManager.get() as BazaarVoiceService,
                        component.repository.get() as AuthRepository,
                        component.startupActivityClass.get() as RecommendationsApi,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                68 -> {
                    val retrofit = component.appsFlyerInstance.get() as Retrofit
                    val api = retrofit.create(ProductDetailApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // The products Retrofit combines the adapted Moshi, the products client (70),
                // environment and remote config.
                69 -> {
                    ProductsRetrofitFactory.provide(
                        component.moshiWithAdapters.get() as Moshi,
                        component.tokenEndpointModel.get() as OkHttpClient,
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // The products client gets logging, AkamaiBmp, App Check and AnalyticsInterceptor
                // (71), but no anonymous-token interceptor.
                70 -> {
                    ProductsOkHttpClientFactory.provide(
                        component.okHttpBuilder.get() as OkHttpClient.Builder,
                        component.loggingInterceptor.get() as HttpLoggingInterceptor,
                        component.wishlistLogger.get() as AkamaiBmpInterceptor,
                        component.flowRepository.get() as AppCheckInterceptor,
                        component.processor.get() as AnalyticsInterceptor
                    )
                }

                71 -> {
                    AnalyticsInterceptor(component.analyticsTracker.get() as AnalyticsService)
                }

                72 -> {
                    val retrofit = component.notificationManager.get() as Retrofit
                    val api = retrofit.create(BazaarVoiceService::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // getString is read once here. Because the field is DoubleCheck, a later
                // remote-config change to this key does not rebuild the Retrofit.
                73 -> {
                    // The base URL comes from remote config ("bazaarvoice_base_url"; the defaults
                    // point at the stand-in server). It reuses the general client from id 44.
                    BaseUrlRetrofitFactory.create(
                        component.moshiWithAdapters.get() as Moshi,
                        component.okHttpClient.get() as OkHttpClient,
                        (component.remoteConfigService.get() as RemoteConfigService).getString("bazaarvoice_base_url")
                    )
                }

                74 -> {
                    val retrofit = component.appsFlyerInstance.get() as Retrofit
                    val api = retrofit.create(RecommendationsApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // Resolves the BuildConfig, then the context, then remote config.
                75 -> {
                    val buildConfig = component.appVersion.get() as BuildConfig
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    RemoteConfigProviderImpl(
                        buildConfig,
                        context,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // Ids 76 to 79 return companion getInstance() results, so these fields hand out
                // whatever those singletons hold instead of objects built here.
                76 -> {
                    val manager = SessionManager.Companion.getInstance()
                    Preconditions.checkNotNullFromProvides(manager)
                    manager
                }

                77 -> {
                    FirebaseEventTracker.Companion.getInstance()
                }

                78 -> {
                    val cartApi = CartService.Companion.getInstance()
                    Preconditions.checkNotNullFromProvides(cartApi)
                    cartApi
                }

                79 -> {
                    val manager = NavigationManager.Companion.getInstance()
                    Preconditions.checkNotNullFromProvides(manager)
                    manager
                }

                // Lookup repository from brand, crash reporting and the LookupApi of id 81.
                80 -> {
                    LookupRepository(
                        component.brand.get() as Brand,
                        component.appConfig.get() as CrashReportingService,
                        component.lookupApi.get() as LookupApi
                    )
                }

                81 -> {
                    val retrofit = component.lookupRetrofit.get() as Retrofit
                    val api = retrofit.create(LookupApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                82 -> {
                    LookupRetrofitFactory.provide(
                        component.moshiWithAdapters.get() as Moshi,
                        component.lookupOkHttpClient.get() as OkHttpClient,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // The factory receives the general client of id 44, already built, rather than the
                // shared builder, together with the LoqateInterceptor.
                83 -> {
                    LookupOkHttpClientFactory.provide(
                        component.okHttpClient.get() as OkHttpClient,
                        component.wishlistRepository.get() as LoqateInterceptor
                    )
                }

                84 -> {
                    LoqateInterceptor(component.remoteConfigService.get() as RemoteConfigService)
                }

                85 -> {
                    ProductStorageRepository(
                        component.appConfig.get() as CrashReportingService,
                        component.wishlistApi.get() as ProductStorageApi
                    )
                }

                86 -> {
                    val retrofit = component.tokenRetrofit.get() as Retrofit
                    val api = retrofit.create(ProductStorageApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // ContentApi (88) comes from the bare Retrofit of id 89, and ContentBackendApi
                // (90) from the authenticated one.
                87 -> {
                    ContentRepository(
                        component.appConfig.get() as CrashReportingService,
                        component.contentRetrofit.get() as ContentApi,
                        component.retrofitBackend.get() as ContentBackendApi,
                        component.repository.get() as AuthRepository,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                88 -> {
                    val retrofit = component.contentApi.get() as Retrofit
                    val api = retrofit.create(ContentApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // Retrofit.Builder.baseUrl throws IllegalArgumentException for a value that is not
                // an http or https URL or whose path does not end in '/', so a bad remote value
                // fails this get(). No converter factory is added, so only Retrofit's built-in
                // converters apply.
                89 -> {
                    val builder = Retrofit.Builder()
                    // Placeholder base for full-URL calls, from remote config ("content_base_url").
                    builder.baseUrl((component.remoteConfigService.get() as RemoteConfigService).getString("content_base_url"))
                    builder.build()
                }

                90 -> {
                    val retrofit = component.tokenRetrofit.get() as Retrofit
                    val api = retrofit.create(ContentBackendApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // Receives apiKey, the Debug preferences (92), the shared event flow and the
                // scope; id 24 reads its environment.
                91 -> {
                    EnvironmentRepository(
                        component.apiKey.get() as String,
                        component.cmsApi.get() as SharedPrefService,
                        component.sharedEventFlow.get() as SharedFlow<*>,
                        component.appScope.get() as CoroutineScope
                    )
                }

                92 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    SharedPrefServiceImpl(context, "Debug")
                }

                // Act config from ActService (94, on the Act Retrofit of id 95) plus brand, crash
                // reporting, environment and remote config.
                93 -> {
                    ActConfigRepository(
                        component.storeLocatorService.get() as ActService,
                        component.brand.get() as Brand,
                        component.appConfig.get() as CrashReportingService,
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                94 -> {
                    val retrofit = component.analyticsSession.get() as Retrofit
                    val api = retrofit.create(ActService::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // The Act Retrofit reuses the general client of id 44 and also takes brand and
                // environment.
                95 -> {
                    ActRetrofitFactory.provide(
                        component.moshiWithAdapters.get() as Moshi,
                        component.okHttpClient.get() as OkHttpClient,
                        component.brand.get() as Brand,
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                96 -> {
                    PromotionsRepository(
                        component.appConfig.get() as CrashReportingService,
                        component.crashReporter.get() as PromotionsApi,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                97 -> {
                    val retrofit = component.appsFlyerInstance.get() as Retrofit
                    val api = retrofit.create(PromotionsApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                98 -> {
                    DrawableIds.ic_main_logo
                }

                // debugLogger.get() is called twice. After the first call SingleCheck returns its
                // cached ApolloClient, so client and store normally belong to one client.
                99 -> {
                    val client = component.debugLogger.get() as ApolloClient
                    val store = (component.debugLogger.get() as ApolloClient).apolloStore
                    SizeGuideRepositoryImpl(
                        client,
                        store,
                        component.appConfig.get() as CrashReportingService
                    )
                }

                else -> throw AssertionError(id)
            }

            // Block 1 currently holds ids 100 to 120. Adding an id above 199 also needs a new
            // outer branch.
            1 -> when (id) {
                // Arguments in order: environment, remote config, the five interceptors of ids 101
                // to 104 and 106, then the two cache factories (108, 109) and the key resolver
                // (110).
                100 -> {
                    ApolloClientFactory.buildApolloClient(
                        component.environment.get() as Environment,
                        component.remoteConfigService.get() as RemoteConfigService,
                        component.recommendationsRepository.get() as DeviceIdInterceptor,
                        component.recommendationsClient.get() as AppCheckTokenInterceptor,
                        component.recommendationsRetrofit.get() as UserAgentInterceptor,
                        component.recommendationsDataSource.get() as AttestationExceptionInterceptor,
                        component.stockNotificationRepository.get() as NetworkExceptionInterceptor,
                        component.httpCache.get() as MemoryCacheFactory,
                        component.sizeGuideApi.get() as NormalizedCacheFactory,
                        component.sizeGuideService.get() as TypenameIdCacheKeyResolver
                    )
                }

                // Uses the apiKey String from id 5.
                101 -> {
                    DeviceIdInterceptor(component.apiKey.get() as String)
                }

                // Shares the App Check result of id 10 with AppCheckInterceptor (58).
                102 -> {
                    AppCheckTokenInterceptor(component.appCheckTokenProvider.get() as FirebaseAppCheck)
                }

                103 -> {
                    UserAgentInterceptor(
                        component.brand.get() as Brand,
                        component.appVersion.get() as BuildConfig,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                // Receives the flow of id 105 as a SharedFlow; it is the same cached flow a caller
                // gets from recommendationsApi.
                104 -> {
                    AttestationExceptionInterceptor(
                        component.appConfig.get() as CrashReportingService,
                        component.recommendationsApi.get() as SharedFlow<AttestationException>
                    )
                }

                // No replay and no buffer. While collectors exist, emit suspends until each has
                // taken the value and tryEmit fails; with none, the value is dropped.
                105 -> {
                    MutableSharedFlow<Any?>()
                }

                // Same pattern as id 104, but with the flow of id 107.
                106 -> {
                    NetworkExceptionInterceptor(
                        component.appConfig.get() as CrashReportingService,
                        component.stockNotificationApi.get() as SharedFlow<Throwable>
                    )
                }

                // Same unbuffered kind of flow as id 105, but a separate instance, so network and
                // attestation errors are never mixed.
                107 -> {
                    MutableSharedFlow<Any?>()
                }

                // Ids 108 and 109 pass the same size argument, and each creates its own
                // independent cache factory.
                108 -> {
                    MemoryCacheFactory(10485760)
                }

                109 -> {
                    // The second-level (SQL) normalized cache. Apollo's sqlite cache artifact is not
                    // served here, so a second in-memory cache of the same size takes its place.
                    MemoryCacheFactory(10485760)
                }

                110 -> {
                    TypenameIdCacheKeyResolver()
                }

                // AppsFlyerLib.getInstance() returns the SDK's process-wide instance.
                111 -> {
                    val appsFlyer = AppsFlyerLib.getInstance()
                    Preconditions.checkNotNullFromProvides(appsFlyer)
                    appsFlyer
                }

                112 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContext)
                    Preconditions.checkNotNullFromProvides(context)
                    NotificationManagerCompat.from(context)
                }

                // Returns a Class, not an instance, so nothing is started here.
                113 -> {
                    NbStartupActivity::class.java
                }

                114 -> {
                    // Search goes through the mobile gateway on the products client, as the other
                    // product services (ids 68, 74 and 97) do.
                    val retrofit = component.appsFlyerInstance.get() as Retrofit
                    val api = retrofit.create(SearchApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                115 -> {
                    ProductSearchRepositoryImpl(
                        component.appConfig.get() as CrashReportingService,
                        component.searchApi.get() as SearchApi,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                116 -> {
                    // The customer's saved addresses come from the authenticated Retrofit (id 54).
                    val retrofit = component.tokenRetrofit.get() as Retrofit
                    val api = retrofit.create(AddressService::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                117 -> {
                    AddressRepository(
                        component.appConfig.get() as CrashReportingService,
                        component.addressService.get() as AddressService
                    )
                }

                118 -> {
                    // Credit calls go to the mobile gateway's credit service on the authenticated
                    // Retrofit (id 54).
                    val retrofit = component.tokenRetrofit.get() as Retrofit
                    val api = retrofit.create(CreditApi::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                119 -> {
                    // Document downloads use absolute URLs, so the base of this Retrofit is not used.
                    val retrofit = component.tokenRetrofit.get() as Retrofit
                    val api = retrofit.create(UrlFetcher::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api
                }

                // Runs on every creditRepository.get(). Each run builds a new CreditRepository2
                // but passes it the cached UrlFetcher (119), CreditApi (118), auth repository and
                // remote config.
                120 -> {
                    CreditRepository2(
                        component.appConfig.get() as CrashReportingService,
                        component.creditDocumentsApi.get() as UrlFetcher,
                        component.creditApi.get() as CreditApi,
                        component.repository.get() as AuthRepository,
                        component.remoteConfigService.get() as RemoteConfigService
                    )
                }

                else -> throw AssertionError(id)
            }

            else -> throw AssertionError(id)
        }
    }
}
