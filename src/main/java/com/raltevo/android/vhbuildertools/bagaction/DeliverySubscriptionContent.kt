package com.raltevo.android.vhbuildertools.bagaction

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

data class DeliverySubscriptionContent(
    @c("title")
    val title: String,
    @c("subtitle")
    val subTitle: String,
    @c("instruction")
    val instruction: String,
    @c("benefitsTitle")
    val benefitsTitle: String,
    @c("benefits")
    val benefits: String
) : Serializable
