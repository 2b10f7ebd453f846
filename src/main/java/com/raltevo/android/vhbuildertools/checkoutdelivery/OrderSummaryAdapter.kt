/*
 * Renders checkout order summary rows from a list of OrderSummaryItem, using each item's itemType
 * directly as the view type to choose one of eight layouts, numbered 0 to 7. Any other type is
 * logged and falls back to a return-message row. Binding copies an item's title and price into the
 * text rows, passes bagObject to the product and free-gift holders, and wires taps to
 * click-handler objects built around the holder. The optional callback given at construction is
 * passed to the edit-bag, product and checkout holders when they are created, and isOutOfStock
 * decides whether the product holder shows quantities.
 */
package com.raltevo.android.vhbuildertools.checkoutdelivery

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bag.BagItemViewHolder
import com.raltevo.android.vhbuildertools.bag.ClickHandler
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryItemChangedBinding
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryProductBinding
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryTotalPricesBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryCheckoutBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryEditBagBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryFreeGiftProductBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryPricesBinding
import com.raltevo.android.vhbuildertools.binding.OrderSummaryPromoCodeBinding
import com.raltevo.android.vhbuildertools.binding.ReturnMessageBinding
import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback
import com.raltevo.android.vhbuildertools.clicklisteners.ViewBasketClickListener
import com.raltevo.android.vhbuildertools.delivery.OrderSummaryItem
import com.raltevo.android.vhbuildertools.summary.FreeGiftViewHolder
import com.raltevo.android.vhbuildertools.summary.ReturnMessageViewHolder
import com.raltevo.android.vhbuildertools.delivery3.OrderSummaryLinkViewHolder
import com.raltevo.android.vhbuildertools.delivery3.OrderSummaryPriceViewHolder
import com.raltevo.android.vhbuildertools.delivery3.OrderSummaryTextViewHolder
import com.raltevo.android.vhbuildertools.delivery3.OrderSummaryTotalViewHolder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.checkout4.ExpressDeliveryViewHolder
import com.raltevo.android.vhbuildertools.checkout4.OrderSummaryMessageViewHolder
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

/**
 * With the default null callback, the edit-bag, product and checkout holders are created with no
 * callback.
 */
class OrderSummaryAdapter(
    private val orderSummaryItems: List<OrderSummaryItem>,
    private val callback: OrderSummaryCallback? = null,
    private val isOutOfStock: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The raw itemType is passed through unchanged, so it must match a case in onCreateViewHolder;
     * for example, 3 gives the edit-bag row and 9 gives the return-message fallback.
     */
    override fun getItemViewType(position: Int): Int {
        return orderSummaryItems[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type reads only the item fields it needs, and the rest are ignored.
        val item = orderSummaryItems[position]
        when (holder) {
            is OrderSummaryTextViewHolder -> {
                holder.binding.priceTitleText.text =
                    item.title
                holder.binding.priceText.text = item.price
            }
            is OrderSummaryTotalViewHolder -> {
                // Even though these fields are named for a promo code, this row simply shows the
                // item's title and price.
                holder.binding.promoCodeText.text = item.title
                holder.binding.promoCodeSavingText.text = item.price
            }
            is OrderSummaryPriceViewHolder -> {
                // The items-total row uses the same title and price pair as the other text rows.
                holder.binding.tvItemsOrderTotalPriceTitle.text = item.title
                holder.binding.tvItemsOrderTotalPrice.text = item.price
            }
            is OrderSummaryLinkViewHolder -> {
                // The edit bag tap goes back to the bag through the holder's callback.
                holder.binding.editBagButton.setOnClickListener(
                    ViewBasketClickListener(holder)
                )
            }
            is ExpressDeliveryViewHolder -> holder.bindItem(item.bagObject)
            is FreeGiftViewHolder -> holder.bind(item.bagObject)
            is BagItemViewHolder -> {
                // The message comes from resources on each bind rather than from the item.
                val context = holder.itemView.context
                val message =
                    context.getString(StringResources.delivery_options_available_checkout)
                val spannableString = SpannableString(message)
                val orgColor = context.resources.getColor(ColorIds.nb_info)
                // Bold and colour cover the text between the holder's marginStart and marginEnd
                // offsets; SpannableString.setSpan throws if that range falls outside the message,
                // so the offsets must fit every translation of the string.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    holder.marginStart,
                    holder.marginEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(orgColor),
                    holder.marginStart,
                    holder.marginEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val itemBinding = holder.binding
                itemBinding.deliveryOptionsMessage.text = spannableString
                // Code 0 marks a tap on the message and code 1 marks a tap on the checkout button,
                // both handled by the same ClickHandler type.
                itemBinding.deliveryOptionsMessage.setOnClickListener(
                    ClickHandler(
                        holder, 0
                    )
                )
                itemBinding.checkoutButton.setOnClickListener(
                    ClickHandler(
                        holder, 1
                    )
                )
            }
            is OrderSummaryMessageViewHolder -> {
                val message = item.title
                // A null title becomes an empty message, and SpannedString.valueOf copies the
                // builder into an immutable Spanned.
                holder.binding.closeableInfoBox.message =
                    SpannedString.valueOf(SpannableStringBuilder(message ?: ""))
            }
            else -> {
                // unknown view holder. should not happen.
                AppLogger.logger.d("Unable to bind item with expected view holder in OrderSummaryAdapter")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentContext = LayoutInflater.from(parent.context)
        // Cases 0 to 7 each pair one binding with one holder class, the same holder classes that
        // onBindViewHolder checks for.
        return when (viewType) {
            0 -> {
                val orderSummaryPricesBinding =
                    OrderSummaryPricesBinding.inflate(parentContext, parent)
                OrderSummaryTextViewHolder(
                    orderSummaryPricesBinding
                )
            }
            1 -> {
                val orderSummaryPromoCodeBinding =
                    OrderSummaryPromoCodeBinding.inflate(parentContext, parent)
                OrderSummaryTotalViewHolder(
                    orderSummaryPromoCodeBinding
                )
            }
            2 -> {
                val orderSummaryItemsOrderTotalBinding =
                    ItemOrderSummaryTotalPricesBinding.inflate(parentContext, parent)
                OrderSummaryPriceViewHolder(
                    orderSummaryItemsOrderTotalBinding
                )
            }
            3 -> {
                val orderSummaryEditBagBinding =
                    OrderSummaryEditBagBinding.inflate(parentContext, parent)
                OrderSummaryLinkViewHolder(
                    orderSummaryEditBagBinding,
                    callback
                )
            }
            4 -> {
                val orderSummaryProductBinding =
                    ItemOrderSummaryProductBinding.inflate(parentContext, parent)
                // isOutOfStock is passed in as showQuantity, so every product row in this adapter
                // shares the same setting.
                ExpressDeliveryViewHolder(
                    binding = orderSummaryProductBinding,
                    clickListener = callback,
                    showQuantity = isOutOfStock
                )
            }
            5 -> {
                val checkoutBinding = OrderSummaryCheckoutBinding.inflate(parentContext, parent)
                BagItemViewHolder(
                    checkoutBinding,
                    callback
                )
            }
            6 -> {
                val orderSummaryItemChangedBinding =
                    ItemOrderSummaryItemChangedBinding.inflate(parentContext, parent)
                OrderSummaryMessageViewHolder(
                    orderSummaryItemChangedBinding
                )
            }
            7 -> {
                val freeGiftProductItemBinding =
                    OrderSummaryFreeGiftProductBinding.inflate(parentContext, parent)
                // The free-gift holder gets the parent's context along with its binding.
                FreeGiftViewHolder(
                    freeGiftProductItemBinding,
                    parent.context
                )
            }
            else -> {
                // An unexpected type is logged and still gets a holder, since this method must
                // return one.
                AppLogger.logger.d("unexpected item type in OrderSummaryAdapter")
                val returnMessageBinding = ReturnMessageBinding.inflate(parentContext, parent)
                ReturnMessageViewHolder(
                    returnMessageBinding
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The count includes every row kind, so the list order alone fixes where totals, links and
        // products appear.
        return orderSummaryItems.size
    }
}
