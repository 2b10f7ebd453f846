package com.raltevo.android.vhbuildertools.cardselection

import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard

/**
 * Receives the choice made on the saved-cards sheet (bagoptions.SavedCardsSheet, whose rows come
 * from payment.adapters.SavedCardAdapter): a saved card, or the "add new card" row.
 */
interface CardSelectionListener {
    fun onCardSelected(item: SavedPaymentCard)

    fun onAddNewCardClick()
}
