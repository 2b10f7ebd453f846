/*
 * Shows a list of saved payment cards to pick from, with an add-new-card row at the top. Position
 * 0 is always that header, and each later position p shows cardList[p - 1]. So the count is one
 * more than the list size, and an empty list shows only the header. Both row kinds report clicks
 * to the CardSelectionListener: the header's button calls onAddNewCardClick, and a card row's
 * whole item calls onCardSelected with that card.
 */
package com.raltevo.android.vhbuildertools.payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemPaymentCardSavedBinding
import com.raltevo.android.vhbuildertools.binding.PaymentCardAddNewBinding
import com.raltevo.android.vhbuildertools.cardselection.CardSelectionListener
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive

class SavedCardAdapter(
    private val cardList: List<SavedPaymentCard>,
    val callback: CardSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == HeaderViewHolder.viewType) {
            HeaderViewHolder(PaymentCardAddNewBinding.inflate(layoutInflater, parent))
        } else {
            ProductViewHolder(ItemPaymentCardSavedBinding.inflate(layoutInflater, parent))
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is HeaderViewHolder) {
            viewHolder.binding.addNewButton.setOnClickListener {
                callback.onAddNewCardClick()
            }
        } else if (viewHolder is ProductViewHolder) {
            val itemBinding = viewHolder.binding
            if (itemBinding is ItemPaymentCardSavedBinding) {
                // The index is shifted by one for the header: position 1 shows cardList[0], and
                // position 3 shows cardList[2].
                val data = cardList[position - 1]
                itemBinding.tvSavedCardDetails.text = data.cardDetails
                itemBinding.tvSavedNameOfCard.text = data.nameOnCard
                // With no card type, resource id 0 is passed, which leaves the image view with no
                // drawable. The content description then falls back to an empty string.
                itemBinding.imgvPaymentCardType.setImageResource(data.paymentCardType?.iconResId ?: 0)
                itemBinding.imgvPaymentCardType.contentDescription = data.paymentCardType?.displayName ?: ""
                // Null and empty label text both hide the label. INVISIBLE, unlike GONE, keeps the
                // label's space, so rows line up whether or not they carry a label.
                if (!data.labelText.isNullOrEmpty()) {
                    itemBinding.tvSavedCardLabel.visibility = View.VISIBLE
                    itemBinding.tvSavedCardLabel.text = data.labelText
                    // The tint goes onto the label's background drawable, and both colors come
                    // from the card, so each card styles its own label.
                    itemBinding.tvSavedCardLabel.background.setTint(data.labelBgColor)
                    itemBinding.tvSavedCardLabel.setTextColor(data.labelTextColor)
                }else{
                    itemBinding.tvSavedCardLabel.visibility = View.INVISIBLE
                }

                // The listener captures this card's data at bind time, and rebinding a recycled
                // row replaces it with the new card.
                viewHolder.itemView.setOnClickListener {
                    callback.onCardSelected(data)
                }
                // Both text views showing card details and the name on the card go through
                // markViewSensitive on every bind.
                itemBinding.tvSavedCardDetails.markViewSensitive()
                itemBinding.tvSavedNameOfCard.markViewSensitive()
            }
        }
    }

    override fun getItemCount() = cardList.size + 1
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HeaderViewHolder.viewType
        } else {
            // Every position after the header returns 1, which onCreateViewHolder sends to the
            // saved-card layout.
            1
        }
    }

    class HeaderViewHolder(val binding: PaymentCardAddNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = 0
        }
    }
}
