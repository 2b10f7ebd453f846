package com.raltevo.android.vhbuildertools.analytics

import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.config5.BuildConfig
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.raltevo.android.vhbuildertools.settings.HostConfig
import androidx.lifecycle.MutableLiveData

/**
 * The brand's URL configuration ("configUrls" in remote config): the base URL and the CMS paths
 * under it. Start-up parses it for the current brand and switches featureState on once it holds a
 * base URL.
 */
class ConfigRepository {

    val featureState = MutableLiveData<Boolean?>(null)

    var configModel: ConfigurationModel? = null

    // Read under this name by the CMS repository; it is the same model.
    val configurationModel: ConfigurationModel?
        get() = configModel

    val baseUrl: String
        get() = configModel?.baseURL ?: ""

    fun baseUrl(): String = baseUrl

    /** The base URL, without a trailing slash when [trimSlash] (shared product links add their path). */
    fun baseUrl(trimSlash: Boolean): String = getHomePageUrl(trimSlash)

    /**
     * The brand's web home page: its base URL, without a trailing slash when [trimSlash] (the web
     * view compares links with it both with and without one).
     */
    fun getHomePageUrl(trimSlash: Boolean): String = if (trimSlash) baseUrl.trimEnd('/') else baseUrl

    // The server the product pages resolve their links against: the brand's base URL.
    fun getServerName(): String = baseUrl

    // Every brand trades in the UK store.
    fun getStoreLocale(): String = "en_GB"

    /**
     * The credit application URL of the brand with this code (its own configUrls entry), or of
     * the current brand when that brand has no entry.
     */
    fun getCreditApplicationUrl(brandCode: String): String {
        val model = parseConfig(BrandHelper.getBrandTag(brandCode)) ?: configModel
        return resolve(model, model?.creditApplicationUrl)
    }

    /**
     * The web make-a-payment URL of the brand with this key; empty when none is configured.
     */
    fun getMakeAPaymentUrl(brandKey: String): String {
        val model = parseConfig(BrandHelper.getBrandTag(brandKey)) ?: configModel
        return resolve(model, model?.makePaymentUrl)
    }

    /**
     * The sign-in page URL of the brand with this code (its own configUrls entry), or of the
     * current brand when no code is given or that brand has no entry.
     */
    fun getSignInPath(brandCode: String?): String {
        val model = brandCode?.let { parseConfig(BrandHelper.getBrandTag(it)) } ?: configModel
        return resolve(model, model?.signInPath)
    }

    /** The configUrls entry under this brand tag; null when there is none. */
    fun getConfig(brandTag: String): ConfigurationModel? = parseConfig(brandTag)

    /** The mobile gateway's base URL for this build's environment; null when it is not configured. */
    fun getMobileGatewayConfig(isPdsThreeStepFlow: Boolean): String? =
        RemoteConfigManager.getInstance().getMobileGatewayConfig(isPdsThreeStepFlow)?.let { endpoint ->
            endpoint.scheme + "://" + endpoint.host + endpoint.path
        }

    /**
     * This URL with its host swapped for the debug host (settings.HostConfig) when one is set;
     * unchanged otherwise.
     */
    fun resolveUrl(url: String): String {
        val host = HostConfig.host
        return if (host.isNullOrBlank()) url else Uri.parse(url).buildUpon().encodedAuthority(host).build().toString()
    }

    // A relative path is joined to the model's base URL; an absolute URL is kept; none gives "".
    private fun resolve(model: ConfigurationModel?, path: String?): String = when {
        path.isNullOrEmpty() -> ""
        path.startsWith("http") -> path
        else -> (model?.baseURL ?: "") + path
    }

    /**
     * The native checkout config URL and whether it is the V2 form; V1 is used when no V2 path is
     * set.
     */
    fun getNativeCheckoutUrl(): Pair<String, Boolean> {
        val v2 = configModel?.cmsNativeCheckoutConfigUrlV2
        return if (!v2.isNullOrEmpty()) {
            Pair(baseUrl + v2, true)
        } else {
            Pair(baseUrl + (configModel?.cmsNativeCheckoutConfigUrlV1 ?: ""), false)
        }
    }

    companion object {
        private var sharedInstance: ConfigRepository? = null

        @JvmStatic
        fun getInstance(): ConfigRepository {
            if (sharedInstance == null) {
                sharedInstance = ConfigRepository()
            }
            return sharedInstance!!
        }

        @get:JvmName("currentInstance")
        val instance: ConfigRepository
            get() = getInstance()

        @JvmStatic
        fun instance(): ConfigRepository = getInstance()

        /**
         * The value the repository's URL configuration holds under this configUrls key (for
         * example "privacyPolicyUrl"); null when no model is loaded or the key is absent.
         */
        @JvmStatic
        fun resolveUrl(repository: ConfigRepository, key: String): String? {
            val model = repository.configModel ?: return null
            val value = GsonProvider.getGson().toJsonTree(model).asJsonObject.get(key)
            return if (value == null || value.isJsonNull) null else value.asString
        }

        /**
         * Reads the remote "configUrls" map (per environment in debug builds) and returns the entry
         * for the brand; null when the value is missing, does not parse or has no such brand.
         */
        @JvmStatic
        fun parseConfig(brandTag: String): ConfigurationModel? {
            val key = if (BuildConfig.isDebugBuild) {
                when (AppConfig.environment) {
                    AppConfig.Environment.Test -> "configUrls_test"
                    AppConfig.Environment.Preprod -> "configUrls_preprod"
                    AppConfig.Environment.Live -> "configUrls"
                }
            } else {
                "configUrls"
            }
            return try {
                val json = RemoteConfigManager.getInstance().getConfigString(key)
                val type = object : TypeToken<Map<String, ConfigurationModel>>() {}.type
                GsonProvider.getGson().fromJson<Map<String, ConfigurationModel>>(json, type)?.get(brandTag)
            } catch (e: Exception) {
                null
            }
        }
    }
}
