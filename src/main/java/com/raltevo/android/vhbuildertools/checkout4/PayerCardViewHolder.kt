/*
 * Shows the payer's masked card number and card scheme icon on an order payment row, reading card
 * details from the listener's card authorization request. Both views are made visible on every
 * bind, even when that request is absent.
 */
package com.raltevo.android.vhbuildertools.checkout4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.binding.OrderPaymentBinding
import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class PayerCardViewHolder(val binding: OrderPaymentBinding, val listener: PlaceOrderPayment?) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindPayerCard() {
        binding.tvOrderCardDetails.visibility = View.VISIBLE
        binding.imgvOrderCardType.visibility = View.VISIBLE

        // A null listener or request leaves the bin and suffix empty and the scheme null.
        val paymentCardInfo = listener?.cardAuthRequest
        val bin = paymentCardInfo?.bin ?: ""
        val panSuffix = paymentCardInfo?.panSuffix ?: ""

        val maskedCardNum = PaymentHelpers.maskCardNumber(bin, panSuffix, false, false)
        binding.tvOrderCardDetails.text = maskedCardNum

        // Picks the first scheme whose payerAuthType name equals the card type string; a null or
        // unmatched type leaves cardScheme null.
        val cardScheme = paymentCardInfo?.cardType?.let { cardType ->
            CardScheme.values().firstOrNull { it.payerAuthType.name == cardType }
        }
        // Glide loads the scheme's icon resource, cross-fades it in, and uses the error drawable
        // if loading fails.
        Glide.with(itemView.context)
            .load(cardScheme?.iconResId)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found)
            .into(binding.imgvOrderCardType)
        // Falls back to an empty description when no scheme matched.
        binding.imgvOrderCardType.contentDescription = cardScheme?.label ?: ""
    }
}
