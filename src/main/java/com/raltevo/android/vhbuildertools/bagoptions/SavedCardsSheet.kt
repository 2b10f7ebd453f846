/*
 * Shows the customer's saved payment cards in a recycler bottom sheet. It reads every card from
 * the CardTypeRegistry singleton, masks its number and picks a label for default or expired cards.
 * Each card that has a token becomes a SavedPaymentCard, and the list plus the selection listener
 * go into a SavedCardAdapter, which BottomSheetPresenter shows under the given title.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import com.raltevo.android.vhbuildertools.cardselection.CardSelectionListener
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import androidx.core.content.ContextCompat
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.payment.adapters.SavedCardAdapter
import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

class SavedCardsSheet {

    fun showSavedCardsSheet(
        hostActivity: FragmentContextWrapper?,
        bottomSheetManager: BottomSheetPresenter?,
        title: String,
        listener: CardSelectionListener,
    ) {
        // Without a host context nothing is built. A null bottomSheetManager still builds the list
        // but shows nothing.
        if (hostActivity == null) return
        // The registry's card values are copied into a new list before mapping.
        val savedCards = ArrayList(CardTypeRegistry.getInstance().cards.values)
        val savedPaymentCards = mutableListOf<SavedPaymentCard>()

        savedCards.forEach { card ->
            val maskedNumber =
                PaymentHelpers.maskCardNumber(card.bin ?: "", card.panSuffix ?: "", false, false)
            val isDefault = card.defaultCardIndicator ?: false
            val isExpired = PaymentHelpers.isExpired(card.expiryDate)

            val tag: String
            val color: Int
            val bgColor: Int
            // Default is checked first, so a default card that is also expired shows only the
            // default tag. A card that is neither gets an empty tag and 0 for both colours.
            when {
                isDefault -> {
                    tag = hostActivity.getString(StringResources.payment_saved_card_default)
                    color = ContextCompat.getColor(hostActivity, ColorIds.checkout_light_blue)
                    bgColor = ContextCompat.getColor(hostActivity, ColorIds.nb_info)
                }
                isExpired -> {
                    tag = hostActivity.getString(StringResources.payment_saved_card_expired)
                    color = ContextCompat.getColor(hostActivity, ColorIds.checkout_light_red)
                    bgColor = ContextCompat.getColor(hostActivity, ColorIds.nb_alert)
                }
                else -> {
                    tag = ""
                    color = 0
                    bgColor = 0
                }
            }

            // Cards without a token are dropped, so the sheet can list fewer cards than the
            // registry holds.
            val token = card.token
            if (token != null) {
                savedPaymentCards.add(
                    SavedPaymentCard(
                        bin = card.bin ?: "",
                        panSuffix = card.panSuffix ?: "",
                        token = token,
                        cardDetails = maskedNumber,
                        nameOnCard = card.billingAddress?.cardHoldersName ?: "",
                        paymentCardType = card.cardType?.let { type ->
                            CardScheme.values().firstOrNull { it.label == type }
                        },
                        isDefault = isDefault,
                        isExpired = isExpired,
                        labelText = tag,
                        labelTextColor = color,
                        labelBgColor = bgColor
                    )
                )
            }
        }

        val adapter = SavedCardAdapter(savedPaymentCards, listener)
        bottomSheetManager?.showRecyclerSheet(hostActivity, adapter, title, null)
    }
}
