/*
 * Groups the shared state and bindings of the Unlimited Delivery bottom sheet. An instance holds
 * the presenter whose dismiss the binders call, a BottomSheetManager and the RemoteConfigManager
 * singleton. The companion functions need no instance, and both binders call them to fill the
 * benefits RecyclerView and the agreement line with its clickable T&Cs link.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.adapters.DeliveryPromoItem
import com.raltevo.android.vhbuildertools.adapters.PromoAdapter
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.binding.BottomSheetDeliveryInfoBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * Holds the bottom sheet helpers for the Unlimited Delivery flow and binds
 * its benefits list and T&Cs agreement text.
 */
class UnlimitedDeliveryHelper {

    /**
     * DeliveryInfoBinder and ExpiringSoonBinder call dismiss on this presenter from their back and
     * add buttons.
     */
    val sheetViewHolder = BottomSheetPresenter()
    val benefitsHolder = BottomSheetManager()
    val presenter = RemoteConfigManager.getInstance()

    companion object {

        /**
         * Binds the benefit icons and descriptions to the [recyclerDeliveryPromo] RecyclerView.
         */
        fun bindBenefits(
            context: Context,
            binding: BottomSheetDeliveryInfoBinding,
        ) {

            // Items list
            val items = mutableListOf<DeliveryPromoItem>()

            // There are two fixed items, savings first and then no minimum spend. Each call builds
            // a new adapter and layout manager, replacing any set before.
            DeliveryPromoItem(
                icon = DrawableIds.ic_unlimited_savings, // savings icon
                text = "Pays for itself after 2 orders*"
            ).also {
                items.add(it)
            }

            DeliveryPromoItem(
                icon = DrawableIds.ic_unlimited_credit_placeholder, // no minimum spend icon
                text = "No minimum spend"
            ).also {
                items.add(it)
            }

            // Setup RecyclerView
            val adapter = PromoAdapter(context, items)
            val promoLayoutManager = LinearLayoutManager(context)
            binding.recyclerDeliveryPromo.apply {
                layoutManager = promoLayoutManager
                this.adapter = adapter
            }
        }

        fun bindAgreementText(
            context: Context,
            binding: BottomSheetDeliveryInfoBinding,
            function: () -> Unit,
        ) {
            val hintText = binding.root.context.getString(StringResources.delivery_agreement_hint)
            val termsText = binding.root.context.getString(StringResources.t_and_s)

            // The LinkSpan covers only the terms text at the end. With a 30-char hint and 5-char
            // terms, the span runs from 30 to 35.
            val spannable = android.text.SpannableStringBuilder()
            spannable.append(hintText).append(termsText)
            spannable.setSpan(
                LinkSpan(function, context), spannable.length - termsText.length,
                spannable.length, 0
            )

            with(binding.tvSignUpAgreementText) {
                // LinkMovementMethod lets the ClickableSpan receive taps. Without it the link is
                // drawn but its onClick never runs.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannable, TextView.BufferType.SPANNABLE)
            }
        }
    }
}
