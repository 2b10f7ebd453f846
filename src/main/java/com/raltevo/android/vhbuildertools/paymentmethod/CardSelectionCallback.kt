/*
 * Handles choices made in the saved-cards bottom sheet. It binds the chosen card or new-card mode
 * into the fragment's card view state, rebuilds the card layout without error highlighting, and
 * always dismisses the sheet afterwards.
 */
package com.raltevo.android.vhbuildertools.paymentmethod

import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard
import com.raltevo.android.vhbuildertools.cardselection.CardSelectionListener

class CardSelectionCallback(private val fragment: PaymentMethodFragment) : CardSelectionListener {

    override fun onCardSelected(item: SavedPaymentCard) {
        // Handle card selected case
        val card = CardTypeRegistry.getCards().cards[item.token]
        // A token with no registry entry skips the rebind, but the sheet is still dismissed below.
        if(card != null) {
            val ctx = fragment.context
            // A null context means the fragment is not attached, so neither the view state nor the
            // layout is touched.
            if(ctx != null) {
                fragment.viewModel.cardViewState.bindCard(ctx, card)
                fragment.buildPaymentCardLayout(isRefreshCardList = false)
            }
        }
        fragment.nativeActivity?.bottomSheetHelper?.dismiss()
    }

    override fun onAddNewCardClick() {
        val ctx = fragment.context
        if(ctx != null) {
            fragment.viewModel.cardViewState.setNewCardMode(ctx, true, false)
            fragment.buildPaymentCardLayout(isRefreshCardList = false)
        }
        fragment.nativeActivity?.bottomSheetHelper?.dismiss()
    }
}
