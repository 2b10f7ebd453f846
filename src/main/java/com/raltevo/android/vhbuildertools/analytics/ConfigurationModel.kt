/*
 * Holds the app's configuration endpoints and names as strings read from JSON, with Gson mapping
 * the key in each @SerializedName annotation onto the property below it. Every property defaults
 * to an empty string, and because all constructor parameters have defaults Kotlin also emits a
 * no-arg constructor, so a key missing from the JSON stays empty.
 */
package com.raltevo.android.vhbuildertools.analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Two properties differ from their keys: celebrusAppName reads "celebrusAppName_android" and
 * cmsNativeCheckoutConfigUrlV1 reads "cmsNativeCheckoutConfigUrl". A key sent as JSON null still
 * becomes null, so readers cannot rely on the empty default.
 */
data class ConfigurationModel(
    @SerializedName("baseURL")
    val baseURL: String? = "",
    @SerializedName("celebrusAppName_android")
    val celebrusAppName: String? = "",
    @SerializedName("celebrusCsaCollectionURL")
    val celebrusCsaCollectionURL: String? = "",
    @SerializedName("celebrusCsaName")
    val celebrusCsaName: String? = "",
    @SerializedName("cmsConfigUrl")
    val cmsConfigUrl: String? = "",
    @SerializedName("cmsCategoryConfig")
    val cmsCategoryConfig: String? = "",
    @SerializedName("cmsNativeCheckoutConfigUrl")
    val cmsNativeCheckoutConfigUrlV1: String? = "",
    @SerializedName("cmsNativeCheckoutConfigUrlV2")
    val cmsNativeCheckoutConfigUrlV2: String? = "",
    @SerializedName("cmsConfigUrlBase")
    val cmsConfigUrlBase: String? = "",
    @SerializedName("imageServerBase")
    val imageServerBase: String? = "",
    @SerializedName("multiAddToBagUrl")
    val multiAddToBagUrl: String? = "",
    @SerializedName("signInPath")
    val signInPath: String? = "",
    @SerializedName("activateAccountUrl")
    val activateAccountUrl: String? = "",
    @SerializedName("creditTermsAndConditionsUrl")
    val creditTermsAndConditionsUrl: String? = "",
    @SerializedName("creditApplicationUrl")
    val creditApplicationUrl: String? = "",
    @SerializedName("deliveryAndReturnsPolicyUrl")
    val deliveryAndReturnsPolicyUrl: String? = "",
    @SerializedName("makePaymentUrl")
    val makePaymentUrl: String? = "",
    @SerializedName("supportBaseURL")
    val supportBaseURL: String? = "",
    @SerializedName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = "",
    @SerializedName("contactDetailsUrl")
    val contactDetailsUrl: String? = "",
    @SerializedName("cmsDeliveryConfigUrl")
    val cmsDeliveryConfigUrl: String? = ""
) : Serializable
