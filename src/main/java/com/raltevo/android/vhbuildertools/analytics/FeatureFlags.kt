package com.raltevo.android.vhbuildertools.analytics

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.stock.StockStatus
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.utils.Sku

object FeatureFlags {

    fun getStockStatus(): String {
        // The when is exhaustive over StockState with no else branch, so adding a state will not
        // compile until it is mapped here.
        return when(AppConfig.stockStatus) {
            AppConfig.StockState.IN_STOCK -> { StockStatus.IN_STOCK.value }
            AppConfig.StockState.OUT_OF_STOCK -> { StockStatus.OUT_OF_STOCK.value }
        }
    }

    fun isAppsFlyerEnabled(): Boolean {
        return RemoteConfigManager.isFeatureEnabled("feature_android_use_appsflyer")
    }

    fun isGooglePayEnabled(): Boolean {
        return RemoteConfigManager.isFeatureEnabled("google_pay_enabled")
    }

    fun isMpulseEnabled(): Boolean {
        return RemoteConfigManager.isFeatureEnabled("mpulse_enabled_android")
    }

    fun isNativeCheckoutEnabled(): Boolean {
        // Native checkout needs both this remote flag and the stored CMS flag; the stored flag
        // defaults to false when it was never written.
        val isCheckoutEnabled = RemoteConfigManager.isFeatureEnabled("native_checkout_enabled")
        // The stored CMS flag is only consulted when remote config enables native checkout
        return isCheckoutEnabled && SharedPreferencesHelper.getBoolean(MainApplication.application.applicationContext, "NativeCheckout", "cmsNativeCheckoutEnabled", false)
    }

    fun isNavigationServiceEnabled(): Boolean {
        return RemoteConfigManager.isFeatureEnabled("navigation_service_enabled")
    }

    fun isMakeAPaymentEnabled(): Boolean {
        return RemoteConfigManager.isFeatureEnabled("makeAPaymentEnabled")
    }

    /** The make-a-payment flag, as the add-to-bag answer of a product asks for it. */
    fun isMakeAPaymentEnabled(productCode: String): Boolean = isMakeAPaymentEnabled()

    // True when the SKU contains the configured delivery subscription SKU, ignoring case
    fun isDeliverySubscriptionItem(sku: String?): Boolean {
        // An empty configured SKU would match every item, so it is treated as no subscription SKU.
        // This is a substring test: with config "SUB", the SKU "ab-sub-12" matches, and a null SKU
        // gives false.
        val configSku = RemoteConfigManager.getString("delivery_subscription_sku5").uppercase()
        return if(configSku.isEmpty()) false else sku?.uppercase()?.contains(configSku) ?: false
    }

    // A zero-result search opens the term as a PDP, so an e-spot search is a term that is a product code.
    fun isEspotSearch(term: String?): Boolean = Sku.parse(term.orEmpty()) != null

    // Remote config flags read through a given manager.
    object RemoteConfig {
        const val google_pay_auth_pan_only = "google_pay_auth_pan_only"

        fun isActive(manager: RemoteConfigManager, key: String): Boolean = manager.remoteConfigClient.getBoolean(key)
    }
}
