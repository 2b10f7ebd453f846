package com.raltevo.android.vhbuildertools.analytics

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every field is nullable yet defaults to an empty string, so a key missing from the JSON reads as
 * "" while an explicit JSON null can still arrive as null; callers must handle both. The Kotlin
 * name cmsNativeCheckoutConfigUrlV1 maps to the JSON key without a suffix, and celebrusAppName
 * maps to the Android-specific key.
 */
data class ConfigurationModel(
    @JsonName("baseURL")
    val baseURL: String? = "",
    @JsonName("celebrusAppName_android")
    val celebrusAppName: String? = "",
    @JsonName("celebrusCsaCollectionURL")
    val celebrusCsaCollectionURL: String? = "",
    @JsonName("celebrusCsaName")
    val celebrusCsaName: String? = "",
    @JsonName("cmsConfigUrl")
    val cmsConfigUrl: String? = "",
    @JsonName("cmsCategoryConfig")
    val cmsCategoryConfig: String? = "",
    @JsonName("cmsNativeCheckoutConfigUrl")
    val cmsNativeCheckoutConfigUrlV1: String? = "",
    @JsonName("cmsNativeCheckoutConfigUrlV2")
    val cmsNativeCheckoutConfigUrlV2: String? = "",
    @JsonName("cmsConfigUrlBase")
    val cmsConfigUrlBase: String? = "",
    @JsonName("imageServerBase")
    val imageServerBase: String? = "",
    @JsonName("multiAddToBagUrl")
    val multiAddToBagUrl: String? = "",
    @JsonName("signInPath")
    val signInPath: String? = "",
    @JsonName("activateAccountUrl")
    val activateAccountUrl: String? = "",
    @JsonName("creditTermsAndConditionsUrl")
    val creditTermsAndConditionsUrl: String? = "",
    @JsonName("creditApplicationUrl")
    val creditApplicationUrl: String? = "",
    @JsonName("deliveryAndReturnsPolicyUrl")
    val deliveryAndReturnsPolicyUrl: String? = "",
    @JsonName("makePaymentUrl")
    val makePaymentUrl: String? = "",
    @JsonName("supportBaseURL")
    val supportBaseURL: String? = "",
    @JsonName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = "",
    @JsonName("contactDetailsUrl")
    val contactDetailsUrl: String? = "",
    @JsonName("cmsDeliveryConfigUrl")
    val cmsDeliveryConfigUrl: String? = ""
) : Serializable
