/*
 * Holds five display strings for a delivery subscription, read by Gson from the JSON keys shown;
 * subTitle comes from the lowercase key "subtitle".
 */
package com.raltevo.android.vhbuildertools.bagaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeliverySubscriptionContent(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subTitle: String,
    @SerializedName("instruction")
    val instruction: String,
    @SerializedName("benefitsTitle")
    val benefitsTitle: String,
    @SerializedName("benefits")
    val benefits: String
) : Serializable
