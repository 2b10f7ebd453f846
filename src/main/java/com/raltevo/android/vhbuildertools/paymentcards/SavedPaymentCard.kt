/*
 * Holds one saved payment card as an immutable Serializable value with eleven properties.
 */
package com.raltevo.android.vhbuildertools.paymentcards

import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import java.io.Serializable

/**
 * Java serialization of an instance also serializes paymentCardType, so CardScheme must be
 * Serializable or writing the object fails.
 */
data class SavedPaymentCard(
    val bin: String,
    val panSuffix: String,
    val token: String,
    val cardDetails: String,
    val nameOnCard: String,
    val paymentCardType: CardScheme?,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val labelText: String?,
    val labelBgColor: Int,
    val labelTextColor: Int
) : Serializable
