package com.raltevo.android.vhbuildertools.analytics

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.common.CommonUtils
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.helpers.ConfigHelpers
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.stock.StockStatus
import uk.co.ralvavio.nbrownapp.MainApplication

object FeatureFlags {

    fun getStockStatus(): String {
        // The when is exhaustive over StockState with no else branch, so adding a state will not
        // compile until it is mapped here.
        return when(AppConfig.stockState) {
            AppConfig.StockState.IN_STOCK -> { StockStatus.IN_STOCK.value }
            AppConfig.StockState.OUT_OF_STOCK -> { StockStatus.OUT_OF_STOCK.value }
        }
    }

    fun isAppsFlyerEnabled(): Boolean {
        return CommonUtils.getBoolean(RemoteConfigManager.instance, "feature_android_use_appsflyer")
    }

    fun isGooglePayEnabled(): Boolean {
        return CommonUtils.getBoolean(RemoteConfigManager.instance, "google_pay_enabled")
    }

    fun isMpulseEnabled(): Boolean {
        return CommonUtils.getBoolean(RemoteConfigManager.instance, "mpulse_enabled_android")
    }

    fun isNativeCheckoutEnabled(): Boolean {
        // Native checkout needs both this remote flag and the stored CMS flag; the stored flag
        // defaults to false when it was never written.
        val isCheckoutEnabled = CommonUtils.getBoolean(RemoteConfigManager.instance, "native_checkout_enabled")
        // The stored CMS flag is only consulted when remote config enables native checkout
        return isCheckoutEnabled && SharedPreferencesHelper.getBoolean(MainApplication.application.applicationContext, "NativeCheckout", "cmsNativeCheckoutEnabled", false)
    }

    fun isMakeAPaymentEnabled(): Boolean {
        return CommonUtils.getBoolean(RemoteConfigManager.instance, "makeAPaymentEnabled")
    }

    // True when the SKU contains the configured delivery subscription SKU, ignoring case
    fun isDeliverySubscriptionItem(sku: String?): Boolean {
        // An empty configured SKU would match every item, so it is treated as no subscription SKU.
        // This is a substring test: with config "SUB", the SKU "ab-sub-12" matches, and a null SKU
        // gives false.
        val configSku = ConfigHelpers.getString(RemoteConfigManager.instance, "delivery_subscription_sku5").uppercase()
        return if(configSku.isEmpty()) false else sku?.uppercase()?.contains(configSku) ?: false
    }
}
