/*
 * Binds fields of a bag line item to views the caller passes in: quantity, colour/size, a delivery
 * delay message and the product image. The helpers sit in the companion, keep no state and take
 * their target views as arguments, so any holder can call them with its own binding's views.
 * Quantity and colour/size are hidden for delivery subscription SKUs, and the image loads through
 * Glide with a spinner placeholder, an error drawable and ImageLoadListener.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.listeners.LayoutRatioListener
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import org.joda.time.DateTime

/**
 * Open for subclassing; it hands only the binding's root to RecyclerView.ViewHolder and keeps no
 * reference to the binding.
 */
open class BagItemViewHolder(viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    companion object {
        private val DEFAULT_VALUE = 0

        fun bindQuantity(
            context: Context,
            item: LegacyBagPageObject,
            tvQty: AppCompatTextView
        ) {
            // Subscription items show no quantity at all, so the view is hidden rather than given
            // empty text.
            if (FeatureFlags.isDeliverySubscriptionItem(item.sku7)) {
                tvQty.isVisible = false
            } else {
                tvQty.isVisible = true
                val qty = item.quantity
                tvQty.text = context.getString(StringResources.bag_qty_display, qty)
                tvQty.contentDescription = context.getString(StringResources.bag_qty_read, qty)
            }
        }

        fun bindColourSize(
            context: Context,
            item: LegacyBagPageObject,
            sku: String,
            tvColourSize: AppCompatTextView
        ) {
            // The check uses the sku argument, not a field of item, so the caller decides which
            // SKU controls visibility.
            if (FeatureFlags.isDeliverySubscriptionItem(sku)) {
                tvColourSize.isVisible = false
            } else {
                tvColourSize.isVisible = true
                tvColourSize.text =
                    context.getString(
                        StringResources.bag_colour_size,
                        item.colour,
                        item.size
                    )
            }
        }

        fun bindItemDelay(
            context: Context,
            item: BagObject,
            showDelay: Boolean,
            tvItemDelay: AppCompatTextView
        ) {
            if (showDelay) {
                tvItemDelay.isVisible = true
                val directMsg = item.bagPageObj?.directDispatchMessage
                val toFollowMsg = item.bagPageObj?.toFollowMessage
                val delayDays = item.apiCartObj?.delayDays

                // Priority order is the direct dispatch message, then the to-follow message, then
                // a date built from a positive delayDays. For example, delayDays 3 formats the
                // date three days from now as weekday, day and month in English and puts it into
                // the split_bag_delay_msg template. Zero, negative or null delayDays with both
                // messages empty gives an empty string.
                val msg: String = when {
                    !directMsg.isNullOrEmpty() -> directMsg
                    !toFollowMsg.isNullOrEmpty() -> toFollowMsg
                    delayDays != null && delayDays > 0 -> {
                        context.getString(StringResources.split_bag_delay_msg).format(
                            DateUtils.formatDate(DateTime().plusDays(delayDays), "EEE dd MMM")
                        )
                    }

                    else -> ""
                }

                // An empty result hides the view even though showDelay is true, so no blank row is
                // left.
                if (msg.isNullOrEmpty()) tvItemDelay.isVisible = false
                else {
                    tvItemDelay.isVisible = true
                    tvItemDelay.text = msg
                }
            } else tvItemDelay.isVisible = false
        }

        fun loadItemImage(
            context: Context,
            skuUrl: String?,
            imageView: AppCompatImageView
        ) {
            // If true, modifies the ImageView's bounds to preserve the drawable's aspect ratio,
            // without stretching the image.
            imageView.adjustViewBounds = true

            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutRatioListener(
                    context,
                    imageView,
                    1
                )
            )

            // A null skuUrl fails the load and ends on the error drawable. The spinner shows while
            // loading, the result cross-fades in, and ImageLoadListener logs failures.
            Glide.with(context)
                .load(skuUrl)
                .optionalCenterCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(DrawableIds.ic_error_image_not_found)
                .placeholder(SpinnerFactory.createDefault(context))
                .listener(ImageLoadListener())
                .into(imageView)
        }
    }
}
