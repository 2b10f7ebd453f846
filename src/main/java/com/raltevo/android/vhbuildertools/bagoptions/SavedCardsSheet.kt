package com.raltevo.android.vhbuildertools.bagoptions

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.cardexpiry.CardExpiryHelper
import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import com.raltevo.android.vhbuildertools.cardselection.CardSelectionListener
import com.raltevo.android.vhbuildertools.cardstore.SavedCardsStoreImpl
import com.raltevo.android.vhbuildertools.colors.ColorResolver
import com.raltevo.android.vhbuildertools.host.ActivityHost.HostActivity
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.payment.adapters.SavedCardAdapter
import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

object SavedCardsSheet {

    @JvmStatic
    fun showSavedCardsSheet(
        activity: HostActivity?,
        sheetHolder: BottomSheetPresenter?,
        title: String,
        callback: CardSelectionListener,
    ) {
        // With no activity there is nothing to load strings or colours from, so the sheet is not
        // shown.
        if (activity == null) return
        // Copies the store's values into a list, so later changes to the store do not alter this
        // sheet's card list.
        val savedCards = ArrayList(SavedCardsStoreImpl.getInstance().cards.values)
        val savedPaymentCards = mutableListOf<SavedPaymentCard>()

        savedCards.forEach { card ->
            val maskedNumber =
                PaymentHelpers.maskCardNumber(card.bin ?: "", card.panSuffix ?: "", false, false)
            val isDefault = card.defaultCardIndicator ?: false
            val isExpired = CardExpiryHelper.isExpired(card.expiryDate)

            val tag: String
            val color: Int
            val bgColor: Int
            // Default takes precedence over expired: a default card that has also expired still
            // gets the default tag and blue colours.
            when {
                isDefault -> {
                    tag = activity.getString(StringResources.payment_saved_card_default)
                    color = ColorResolver.getColor(activity, ColorIds.checkout_light_blue)
                    bgColor = ColorResolver.getColor(activity, ColorIds.nb_info)
                }
                isExpired -> {
                    tag = activity.getString(StringResources.payment_saved_card_expired)
                    color = ColorResolver.getColor(activity, ColorIds.checkout_light_red)
                    bgColor = ColorResolver.getColor(activity, ColorIds.nb_alert)
                }
                else -> {
                    // Cards that are neither default nor expired get an empty tag and zero
                    // colours.
                    tag = ""
                    color = 0
                    bgColor = 0
                }
            }

            val token = card.token
            // Cards with no token are dropped from the sheet, yet their tag and colours have
            // already been worked out above.
            if (token != null) {
                savedPaymentCards.add(
                    SavedPaymentCard(
                        bin = card.bin ?: "",
                        panSuffix = card.panSuffix ?: "",
                        token = token,
                        cardNumber = maskedNumber,
                        cardHolderName = card.billingAddress?.cardHoldersName ?: "",
                        cardType = card.cardType?.let { type ->
                            CardScheme.values().firstOrNull { it.label == type }
                        },
                        isDefault = isDefault,
                        isExpired = isExpired,
                        tag = tag,
                        tagColor = color,
                        tagBgColor = bgColor
                    )
                )
            }
        }

        val adapter = SavedCardAdapter(savedPaymentCards, callback)
        // With no presenter nothing is shown, and the adapter built above is discarded.
        sheetHolder?.showWithAdapter(activity, adapter, title, null)
    }
}
