/*
 * Wraps a Firebase Remote Config client to fetch and activate values, track whether loading
 * succeeded, and parse config strings into typed models. fetchConfig suspends on a fetch whose
 * outcome FetchCompleteListener writes into shared Ref holders. A successful fetch chains
 * activation to ActivateListener, which posts true to booleanState and starts a config refresh.
 * retryFetch repeats fetchConfig and, if the last attempt fails with a message, logs it and posts
 * false. The getters read whatever values are currently active, and a lazily created shared
 * instance backs the companion helpers.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.raltevo.android.vhbuildertools.adapters.DeliveryType
import com.raltevo.android.vhbuildertools.appconfig.AppClosureUpgradeConfig
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.config5.BuildConfig
import com.raltevo.android.vhbuildertools.config3.ApiEndpoint
import com.raltevo.android.vhbuildertools.web.DeliveryInfo
import com.raltevo.android.vhbuildertools.web.DeliveryInfoOption
import com.raltevo.android.vhbuildertools.gatewayconfig.GatewayConfig
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyPage
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.ServiceHolder
import com.raltevo.android.vhbuildertools.update.UpdateContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * The default client is the Remote Config instance named "firebase" of the default FirebaseApp,
 * and constructing the manager immediately starts a fetch in init.
 */
class RemoteConfigManager(
    val remoteConfigClient: FirebaseRemoteConfig =
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
) {
    /**
     * Starts null. ActivateListener posts true once an activation completes, and retryFetch posts
     * false when its final attempt fails with a non-empty message.
     */
    val booleanState = MutableLiveData<Boolean?>(null)
    // Read as the "payment config loaded" state by BaseActivity.handleApiFail.
    val paymentConfig get() = booleanState

    init {
        // Fetch with a minimum interval of one hour
        remoteConfigClient.fetch(3600L).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfigClient.activate()
            }
        }
    }

    /**
     * Suspends until FetchCompleteListener resumes the continuation, then returns success and the
     * error message, which is null on success. The fetch accepts cached values fetched within the
     * last 1000 seconds.
     */
    suspend fun fetchConfig(updateContext: UpdateContext): Pair<Boolean, String?> {
        val success = Ref.BooleanRef()
        val message = Ref.ObjectRef<String?>()
        suspendCoroutine<Boolean> { continuation ->
            remoteConfigClient.fetch(1000L)
                .addOnCompleteListener(FetchCompleteListener(success, this, message, continuation, updateContext))
        }
        return success.element to message.element
    }

    /**
     * Calls fetchConfig up to retries times and stops at the first success. With retries = 3, a
     * failure followed by a success runs two fetches and reports nothing. With retries of zero or
     * less, no fetch runs and nothing changes.
     */
    suspend fun retryFetch(retries: Int, updateContext: ServiceHolder) {
        var fetchResult: Pair<Boolean, String?>? = null
        for (i in 0 until retries) {
            fetchResult = fetchConfig(updateContext)
            val isSuccess = fetchResult.first
            if (isSuccess) {
                break
            }
        }

        // Only the last attempt's result is checked, and failure is reported only when its message
        // is non-null and non-empty; a failure with no message changes no state.
        if (fetchResult != null && !fetchResult.first) {
            val failureMessage = fetchResult.second
            if (failureMessage != null) {
                if(failureMessage.length > 0) {
                    ErrorReporter.logError(
                        Exception(failureMessage),
                        "content_update_failed"
                    )
                    booleanState.postValue(false)
                    val contentRepository = updateContext.startupManager
                    // The repository's loaded state is pushed false only while configLoaded is
                    // still false.
                    if (!contentRepository.configLoaded) {
                        contentRepository.actRepository.loadedState.postValue(false)
                    }
                }
            }
        }
    }


    /**
     * This method returns the AppClosureUpgradeConfig object
     * @return AppClosureUpgradeConfig object
     * */
    fun getAppClosureUpgradeConfig(): AppClosureUpgradeConfig? {
        // Any exception, including a parse failure, yields null.
        return try {
            val json = getConfigString("app_closure_upgrade_config")
            Gson().fromJson(json, AppClosureUpgradeConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This method returns the mobile gateway endpoint for the current build environment
     * @return Mobile gateway endpoint
     * */
    fun getMobileGatewayConfig(isPdsThreeStepFlow: Boolean = false): ApiEndpoint? {
        return try {
            val json = getConfigString("mobileGatewayConfig")
            val config: GatewayConfig = Gson().fromJson(json, GatewayConfig::class.java)
            // Release builds always use the production endpoint, while debug builds choose by
            // AppConfig.bffEndpoint. The two PDS environments also depend on the flag:
            // T9_BFFQA_PDSOAUTH with isPdsThreeStepFlow = true returns null, and T9_MOCK_PDSBFFQA
            // returns qa only when it is true.
            if (BuildConfig.isDebugBuild) {
                when (AppConfig.bffEndpoint) {
                    AppConfig.BuildEnvironmentType.T16_BFFPREPROD -> config.environment?.preprod
                    AppConfig.BuildEnvironmentType.T9_BFFQA -> config.environment?.qa
                    AppConfig.BuildEnvironmentType.PROD_BFFPROD -> config.environment?.production
                    AppConfig.BuildEnvironmentType.NCFP -> config.environment?.preprod
                    AppConfig.BuildEnvironmentType.T9_BFFQA_PDSOAUTH -> if (!isPdsThreeStepFlow) config.environment?.qa else null
                    AppConfig.BuildEnvironmentType.T9_MOCK_PDSBFFQA -> if (isPdsThreeStepFlow) config.environment?.qa else null
                }
            } else {
                config.environment?.production
            }

        } catch (e: Exception) {
            null
        }

    }

    /**
     * Reads the key's value as a boolean; Remote Config returns false for a key with no value.
     */
    fun hasKey(key: String) = remoteConfigClient.getBoolean(key)

    fun getDouble(key: String) = remoteConfigClient.getDouble(key)


    fun getDeliveryInfo(): DeliveryInfo? {
        // The config read sits outside the try and only JsonSyntaxException is caught, so other
        // failures reach the caller, unlike the other JSON getters here.
        val json = getConfigString("delivery_info_content")
        return try {
            Gson().fromJson(json, DeliveryInfo::class.java)
        } catch (ex: JsonSyntaxException) {
            null
        }
    }

    /**
     * This method returns the delivery name eg Standard / NextDay Delivery
     * @param deliveryType of type DeliveryType
     * @return delivery name
     * */
    fun getDeliveryName(deliveryType: DeliveryType): String {
        // Returns an empty string when the delivery info, its section, the chosen entry or its
        // name is missing; getDeliveryDescription follows the same path for the description.
        return getDeliveryInfo()?.let {
            when (deliveryType) {
                DeliveryType.CLICK_AND_COLLECT -> it.section?.clickAndCollect
                DeliveryType.STANDARD_DELIVERY -> it.section?.standardDelivery
                DeliveryType.NEXT_DAY_DELIVERY -> it.section?.nextDayDelivery
                DeliveryType.NOM -> it.section?.nom
            }?.name ?: ""
        } ?: ""
    }

    /**
     * This method returns the delivery description eg Standard / NextDay Delivery
     * @param deliveryType of type DeliveryType
     * @return delivery description
     * */
    fun getDeliveryDescription(deliveryType: DeliveryType): String {
        return getDeliveryInfo()?.let {
            when (deliveryType) {
                DeliveryType.CLICK_AND_COLLECT -> it.section?.clickAndCollect
                DeliveryType.STANDARD_DELIVERY -> it.section?.standardDelivery
                DeliveryType.NEXT_DAY_DELIVERY -> it.section?.nextDayDelivery
                DeliveryType.NOM -> it.section?.nom
            }?.description ?: ""
        } ?: ""
    }

    /**
     * This method returns the primary or secondary delivery option
     * @param activateFlow selects the primary option when true, the secondary otherwise
     * @return primary or secondary delivery object
     * */
    fun getDeliveryOption(activateFlow: Boolean): DeliveryInfoOption? {
        // Returns null when the delivery info or its section is absent.
        return getDeliveryInfo()?.let {
            if (activateFlow) {
                it.section?.primaryOption
            } else {
                it.section?.secondaryOption
            }
        }
    }

    fun getLoyaltyPageObject(): LoyaltyPage? {
        return try {
            val json = getConfigString("loyaltyPageObject")
            Gson().fromJson(json, LoyaltyPage::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getConfigString(key: String): String = remoteConfigClient.getString(key)

    companion object {
        // Created on the first getInstance call and reused afterwards.
        private var sharedInstance: RemoteConfigManager? = null
        @JvmField val companion: Companion = this
        fun getInstance(): RemoteConfigManager {
            if (sharedInstance == null) {
                sharedInstance = RemoteConfigManager()
            }
            return sharedInstance!!
        }

        // These accessors and the lookup helpers below all go through getInstance, so the first
        // use of any of them creates the manager and starts its initial fetch.
        @get:JvmName("instance")
        val instance: RemoteConfigManager get() = getInstance()
        val config: RemoteConfigManager get() = getInstance()
        val remoteConfig: FirebaseRemoteConfig get() = getInstance().remoteConfigClient

        fun resolveKey(key: String): String = getInstance().getConfigString(key)
        fun getString(key: String): String = getInstance().getConfigString(key)
        fun isFeatureEnabled(key: String): Boolean = remoteConfig.getBoolean(key)
        fun isFlagEnabled(key: String): Boolean = remoteConfig.getBoolean(key)
        // Unlike the helpers above, this reads from the client passed in rather than from the
        // shared instance.
        fun getAppConfig(remoteConfig: FirebaseRemoteConfig, key: String): String = remoteConfig.getString(key)
    }
}
