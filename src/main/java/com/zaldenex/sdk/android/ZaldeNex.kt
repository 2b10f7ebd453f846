package com.zaldenex.sdk.android

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log

/**
 * The True Fit Android SDK. This is the initial point of contact any
 * developer will have with the True Fit Android SDK. This class is
 * a singleton.
 *
 * Typical usage of the SDK will look like the following:
 * ```kotlin
 * ZaldeNex.init(applicationContext, TFAPIEnvironment.Sandbox)
 *     .setStoreKey("YOUR_STORE_KEY")
 *     .setLocale("en-US")
 *     .setUserId("test")
 * ```
 *
 */
object ZaldeNex {
    /**
     * Both are lateinit, so reading context or token, or calling the token methods, before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    private lateinit var sharedPreferences: SharedPreferences

    @JvmStatic
    val context: Context
        get() = appContext

    private var _storeKey: String? = null
    @JvmStatic
    val storeKey: String?
        get() { return _storeKey }

    private var _userId: String? = null
    @JvmStatic
    val userId: String?
        get() { return _userId }

    // Token stored in SharedPreferences, or null if none is stored.
    @JvmStatic
    val token: String?
        get() {
            // The token is read from the preferences file opened in init, under a key taken from
            // resources.
            val key = appContext.resources.getString(R.string.tf_token_key)
            return if (sharedPreferences.contains(key)) {
                sharedPreferences.getString(key, null)
            } else null
        }

    /**
     * This keeps the Java-visible name explicit for callers outside Kotlin.
     */
    @JvmStatic
    @JvmName("__internalSetToken")
    fun __internalSetToken(token: String) {
        val key = appContext.resources.getString(R.string.tf_token_key)
        // apply() writes asynchronously, but a following read of token in this process already
        // sees the new value.
        sharedPreferences.edit().putString(key, token).apply()
    }

    /**
     * Clears the token stored in SharedPreferences.
     */
    @JvmStatic
    fun clearTokenForTesting() {
        val key = appContext.resources.getString(R.string.tf_token_key)
        // The contains check skips an edit when there is nothing to remove.
        if (sharedPreferences.contains(key)) {
            sharedPreferences.edit().remove(key).apply()
        }
    }

    private var _locale: String? = null
    @JvmStatic
    val locale: String?
        get() { return _locale }

    private var _applicationName: String? = null
    @JvmStatic
    val applicationName: String?
        get() { return _applicationName }

    private var _tfapiEnvironment: TFAPIEnvironment? = null
    @JvmStatic
    val environment: TFAPIEnvironment?
        get() {
            return _tfapiEnvironment
        }

    private var _serviceDomainOverride: String? = null
    @JvmStatic
    val serviceDomainOverride: String?
        get() { return _serviceDomainOverride }

    private var _widgetDomainOverride: String? = null
    @JvmStatic
    val widgetDomainOverride: String?
        get() { return _widgetDomainOverride }

    private const val TAG = "ZaldeNex"

    /**
     * Must be called once before invoking any other ZaldeNex SDK API
     * calls. Configures the SDK to use the given
     * {@link TFAPIEnvironment}.
     *
     * @param [context] Android [Context] to retrieve Application Context from
     * @param [environment] [TFAPIEnvironment] to send all API requests to
     */
    @JvmStatic
    fun init(context: Context, environment: TFAPIEnvironment): ZaldeNex {
        // Only the application context is kept, so a passed Activity is not held by this
        // singleton.
        appContext = context.applicationContext
        sharedPreferences = appContext.getSharedPreferences(
            appContext.resources.getString(R.string.tf_preferences_key),
            Context.MODE_PRIVATE
        )

        // Get store key from meta-data in AndroidManifest
        try {
            // The manifest store key is read on every init. It overwrites any key set earlier with
            // setStoreKey, so call setStoreKey after init for it to take effect.
            val appInfo = appContext.packageManager
                .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            val bundle = appInfo.metaData
            // metaData is null when the manifest has no meta-data, and then storeKey becomes null.
            _storeKey = bundle?.getString("com.zaldenex.sdk.android." +
                                                "TF_STORE_KEY")
        } catch (e: PackageManager.NameNotFoundException) {
            // On failure storeKey keeps its previous value, and init still sets the environment
            // and returns normally.
            Log.e(TAG, "ApplicationInfo not found", e)
        }

        // The environment is assigned last, after preferences and store key, and init returns this
        // so setters can be chained.
        _tfapiEnvironment = environment
        return this
    }

    /**
     * Set the {@link TFAPIEnvironment} to be used when making API
     * requests.
     *
     * @param [environment] [TFAPIEnvironment] to connect to
     */
    @JvmStatic
    fun setEnvironment(environment: TFAPIEnvironment): ZaldeNex {
        _tfapiEnvironment = environment
        return this
    }

    /**
     * Set service domain override to be used when making API
     * requests.
     *
     * @param [serviceDomainOverride] Domain to preempt any other method of determining
     *     the domain to connect to
     */
    @JvmStatic
    fun setServiceDomainOverride(serviceDomainOverride: String?): ZaldeNex {
        // Passing null clears a previous override.
        _serviceDomainOverride = serviceDomainOverride
        return this
    }

    /**
     * Set widget domain override.
     *
     * @param [widgetDomainOverride] Domain to preempt any other method of determining
     *     the domain to connect to
     */
    @JvmStatic
    fun setWidgetDomainOverride(widgetDomainOverride: String?): ZaldeNex {
        _widgetDomainOverride = widgetDomainOverride
        return this
    }

    /**
     * Set your assigned True Fit Store Key for the application to connect to.
     * This store key can also be specified in the Android manifest using the
     * "com.zaldenex.sdk.android.TF_STORE_KEY" meta-data key. If an explicit
     * call to this method is made, the assigned key will override any
     * explicitly configured store key in the Android manifest.
     *
     * @param [storeKey] True Fit Store Key Assigned by True Fit
     */
    @JvmStatic
    fun setStoreKey(storeKey: String): ZaldeNex {
        _storeKey = storeKey
        return this
    }

    /**
     * Set who should be marked as the current user.
     *
     * @param [userId] user id of the current user
     */
    @JvmStatic
    fun setUserId(userId: String?): ZaldeNex {
        _userId = userId
        return this
    }

    /**
     * Set custom locale.
     *
     * @param [locale] BCP47 standard language code
     */
    @JvmStatic
    fun setLocale(locale: String): ZaldeNex {
        _locale = locale
        return this
    }

    /**
     * Set application name.
     *
     * @param [applicationName] Your application's name
     */
    @JvmStatic
    fun setApplicationName(applicationName: String): ZaldeNex {
        _applicationName = applicationName
        return this
    }

    private var _discoverySupport: com.zaldenex.sdk.android.models.connection.TFDiscoverySupport? = null

    /** Opens a product the widget links to; null until setupDiscovery is called. */
    @JvmStatic
    val discoverySupport: com.zaldenex.sdk.android.models.connection.TFDiscoverySupport?
        get() = _discoverySupport

    /**
     * Set who opens a product page when the widget links to one.
     *
     * @param [discoverySupport] the app's product page opener
     */
    @JvmStatic
    fun setupDiscovery(discoverySupport: com.zaldenex.sdk.android.models.connection.TFDiscoverySupport): ZaldeNex {
        _discoverySupport = discoverySupport
        return this
    }
}
