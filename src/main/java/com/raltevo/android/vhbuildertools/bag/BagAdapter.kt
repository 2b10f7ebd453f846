/*
 * Shows the rows of a shopping bag list, held as BagPageObject items in an AsyncListDiffer, in a
 * RecyclerView. Each row's itemType becomes one of eight view types, onCreateViewHolder inflates a
 * holder for that type, and onBindViewHolder branches on the holder's class to fill product, promo
 * code, info box, return message and free-gift rows from the row at that position. The promo code
 * row is changed in place by updatePromoCode, which writes into the differ's current list and then
 * asks for a rebind of just that row. The adapter adds itself as a lifecycle observer when built,
 * rebinds every row on resume and removes itself on destroy.
 */
package com.raltevo.android.vhbuildertools.bag

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.bagoptions.BagOptions
import com.raltevo.android.vhbuildertools.binding.DummyBagItemBinding
import com.raltevo.android.vhbuildertools.binding.ItemFreeBagProductBinding
import com.raltevo.android.vhbuildertools.binding.ReturnMessageBinding
import com.raltevo.android.vhbuildertools.listeners.LayoutRatioListener
import com.raltevo.android.vhbuildertools.deeplink.BagItemViewHolder
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.summary.ReturnMessageViewHolder
import com.raltevo.android.vhbuildertools.productlist.TaggstarTag
import androidx.lifecycle.DefaultLifecycleObserver
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.unlimiteddelivery.UnlimitedDeliveryInfoViewHolder
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

/**
 * The context inflates product rows and supplies the free-gift label. The formatter, bagOptions,
 * analytics flag and Taggstar callback are handed to the holders built in onCreateViewHolder. The
 * callback receives the tag message, category, sku and a 1-based product position.
 */
class BagAdapter(
    private val context: Context,
    private val productTextFormatter: PriceFormatter,
    private val bagOptions: BagOptions,
    private val lifecycleOwner: LifecycleOwner,
    private val analyticsEnabled: Boolean,
    private val brandName: String,
    private val taggstarAnalyticsEvent: (String?, String?, String?, Int?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    init {
        // Registering here means the onResume and onDestroy callbacks below reach this adapter
        // without the caller having to add it as an observer.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Holds the list currently on screen; every read in this adapter goes through currentList.
     * Because the field is public, callers can submit new lists, and AsyncListDiffer works out the
     * diff off the main thread before it dispatches the row changes to this adapter.
     */
    val mDiffer = AsyncListDiffer(this, BagDiffCallback())

    override fun getItemCount(): Int = mDiffer.currentList.size

    /**
     * The value returned here is also the viewType handed to onCreateViewHolder. For example,
     * itemType 3 returns TAG_OPTION and so gets a BagOptionsViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val type = mDiffer.currentList[position].itemType
        // Any type outside the known ones is shown as a product row
        return when (type) {
            TAG_NORMAL, TAG_PROMO_CODE, TAG_BUTTON,
            TAG_OPTION, TAG_UNLIMITED_DELIVERY_BUTTON, TAG_DUMMY,
            TAG_FREE_BAG_PRODUCT, TAG_BAG_ERROR_INFO_BOX -> type
            else -> TAG_NORMAL
        }
    }

    /**
     * Branches on the holder's runtime class, not on the view type, and each branch reads the row
     * at position from currentList. A holder that matches none of the branches is left exactly as
     * it was inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BagItemViewHolder2) {
            // Example: for rows [promo, product A, option, product B], product B gets listPosition
            // 1. Duplicate skus all get the index of the first match, and a sku with no match
            // gives -1.
            val skuId = mDiffer.currentList[position].product?.sku7
            // Position of this product among the product rows, reported with the Taggstar event
            val listPosition =
                mDiffer.currentList.filter { it.itemType == TAG_NORMAL }.indexOfFirst { it.product?.sku7 == skuId }

            // When the row has no product, the whole block is skipped, so the views keep whatever
            // the holder last showed.
            mDiffer.currentList[position].product?.let { item ->
                val binding = holder.views
                // adjustViewBounds lets the ImageView size itself to the drawable's aspect ratio;
                // the LayoutRatioListener is then attached to run on the next layout pass.
                binding.itemImage.adjustViewBounds = true
                binding.itemImage.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutRatioListener(holder.itemView.context, binding.itemImage, 1)
                )
                // Glide shows the spinner while loading and the error drawable on failure. Because
                // into() on a view cancels that view's earlier request, a recycled row never shows
                // the previous product's image.
                Glide.with(holder.itemView.context).load(item.imageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(DrawableIds.ic_error_image_not_found)
                    .placeholder(SpinnerFactory.createDefault(holder.itemView.context))
                    .listener(GlideLoadListener())
                    .into(binding.itemImage)

                // Update product name
                binding.productNameText.text = item.productName

                // Product price
                binding.itemPriceText.text = item.price

                // Price saving & Was price
                if (!item.savingPrice.isNullOrEmpty() && !item.wasPrice.isNullOrEmpty() && !item.isOutOfStock) {
                    // The saving badge and the was price are shown only when both are non-empty
                    // and the item is in stock; otherwise both are hidden, so a recycled row never
                    // keeps stale price text visible.
                    binding.priceSavingText.text = item.savingPrice
                    binding.priceSavingContainer.visibility = View.VISIBLE
                    binding.wasPriceText.text = item.wasPrice
                    binding.wasPriceText.visibility = View.VISIBLE
                } else {
                    binding.priceSavingContainer.visibility = View.GONE
                    binding.wasPriceText.visibility = View.GONE
                }

                // Update Out of stock text
                binding.outOfStockText.visibility =
                    if (item.isOutOfStock) View.VISIBLE else View.GONE

                // The trailing number handed to BagItemClickListener tells the two tap targets
                // apart: 0 here for the more button, 1 for the content area further down.
                binding.moreButton.setOnClickListener(
                    BagItemClickListener(
                        holder,
                        item,
                        0
                    )
                )

                // Update Quantity information
                val isSubscription = FeatureFlags.isDeliverySubscriptionItem(item.sku7)
                // Subscription items show no quantity. Other items get one string for display and
                // a separate one for screen readers, both built from item.quantity.
                if (isSubscription) {
                    binding.quantityText.visibility = View.GONE
                } else {
                    binding.quantityText.visibility = View.VISIBLE
                    binding.quantityText.text = holder.view.context.getString(
                        StringResources.bag_qty_display,
                        item.quantity
                    )
                    binding.quantityText.contentDescription = holder.view.context.getString(
                        StringResources.bag_qty_read,
                        item.quantity
                    )
                }

                // Update Colour & Size information
                if (FeatureFlags.isDeliverySubscriptionItem(item.sku7)) {
                    // Colour and size are hidden for subscription items, using the same
                    // FeatureFlags check as the quantity above.
                    binding.colourSizeText.visibility = View.GONE
                } else {
                    binding.colourSizeText.visibility = View.VISIBLE
                    binding.colourSizeText.text = holder.view.context.getString(
                        StringResources.bag_colour_size,
                        item.colour,
                        item.size
                    )
                }

                // update delivery information
                val directDispatchMessage: String? =
                    if (item.directDispatchMessage.isNullOrEmpty()) {
                        // Falls back to toFollowMessage when directDispatchMessage is null or
                        // empty, and turns an empty fallback into null. For example, direct ""
                        // with to-follow "x" gives "x", and both empty gives null.
                        item.toFollowMessage.takeUnless { it.isNullOrEmpty() }
                    } else {
                        item.directDispatchMessage
                    }
                // Out-of-stock rows hide the delivery text. A charge of exactly 0f shows the
                // supplier-dispatch text only when there is a message and the item is not a
                // subscription. Any other charge shows the formatted charge. The listener's flag
                // is false for the free case and true for the charged one.
                if (item.isOutOfStock) {
                    binding.deliveryInfoText.visibility = View.GONE
                } else if (item.deliveryCharge == 0f) {
                    if (!directDispatchMessage.isNullOrEmpty() &&
                        !FeatureFlags.isDeliverySubscriptionItem(item.sku7)
                    ) {
                        binding.deliveryInfoText.text =
                            holder.view.context.getString(StringResources.dispatched_from_the_supplier)
                        binding.deliveryInfoText.visibility = View.VISIBLE
                        binding.deliveryInfoText.setOnClickListener(
                            DeliveryInfoClickListener(holder, false, directDispatchMessage)
                        )
                    } else {
                        binding.deliveryInfoText.visibility = View.GONE
                    }
                } else {
                    binding.deliveryInfoText.text =
                        holder.productTextFormatter.formatDeliveryCharge(item.deliveryCharge)
                    binding.deliveryInfoText.visibility = View.VISIBLE
                    binding.deliveryInfoText.setOnClickListener(
                        DeliveryInfoClickListener(holder, true, directDispatchMessage)
                    )
                }
                // Update Supplementary delivery period information
                if (item.supplementaryDeliveryPeriod.isNullOrEmpty()) {
                    // The shipping message view is cleared to GONE whenever the value is empty, so
                    // recycled rows don't keep an old period.
                    binding.shippingMsgText.visibility = View.GONE
                } else {
                    binding.shippingMsgText.text = item.supplementaryDeliveryPeriod
                    binding.shippingMsgText.visibility = View.VISIBLE
                }

                binding.contentLayout.setOnClickListener(
                    BagItemClickListener(
                        holder,
                        item,
                        1
                    )
                )

                // Only the first Taggstar tag is used; a null or empty tag list leaves topTag
                // null, which hides the tag below.
                val topTag = item.taggstarTags?.firstOrNull()
                val tagMessage: String? = topTag?.title
                val tagSubMessage: String = topTag?.message.orEmpty()

                // The tag is shown only on compact holders and only when the title or the message
                // is non-empty. For example, title null with message "x" still shows it.
                if (holder.compact && (!tagMessage.isNullOrEmpty() || tagSubMessage.isNotEmpty())) {
                    val productId = topTag?.code.orEmpty()
                    // Reads the delivery text's visibility set above, so this must stay after the
                    // delivery block: 0 dp of start padding when that text is showing, 12 dp when
                    // it is hidden.
                    val startSpace = if (binding.deliveryInfoText.isVisible) 0.dp else 12.dp
                    binding.taggstarView.visibility = View.VISIBLE
                    // The same Taggstar tag as a product list tile; the bag sends the tag's
                    // analytics event itself on every bind (below), so the tag's own report is
                    // not used here.
                    binding.taggstarView.setContent {
                        Box(modifier = Modifier.padding(start = startSpace)) {
                            TaggstarTag(
                                code = productId, title = tagMessage, message = tagSubMessage,
                                category = topTag?.category.orEmpty(), productId = item.sku7,
                                brandName = brandName, position = listPosition,
                                onAnalyticsEvent = { _, _, _, _ -> },
                            )
                        }
                    }
                    // Example: title "A" with message "B" gives "A B", and a missing title gives
                    // just "B". The position is sent 1-based, so a sku with no match reports 0.
                    val analyticsMessage =
                        if (!tagMessage.isNullOrEmpty()) "$tagMessage $tagSubMessage" else tagSubMessage
                    holder.taggstarAnalyticsEvent(
                        analyticsMessage, topTag?.category.orEmpty(), item.sku7, listPosition + 1
                    )
                } else {
                    binding.taggstarView.visibility = View.GONE
                }
            }
        } else if (holder is PromoCodeViewHolder) {
            // Each promo field comes from the promo row; updatePromoCode writes these values
            // before it requests this rebind.
            val promoCodeEntered = mDiffer.currentList[position].promoCodeEntered
            val promoCodeClaimed = mDiffer.currentList[position].promoCodeClaimed
            val promoCodeDesc: String? = mDiffer.currentList[position].promoCodeDesc
            val promoCodeErrMsg: String? = mDiffer.currentList[position].promoCodeErrMsg
            val promoLoading: Boolean = mDiffer.currentList[position].promoLoading

            // The claimed layout is shown only for a non-empty claimed code while nothing is
            // loading. During loading the entry layout stays up, even if a code was already
            // claimed.
            if (promoCodeClaimed.isNullOrEmpty() == false && !promoLoading) {
                val promoDescription = promoCodeDesc ?: promoCodeClaimed
                holder.binding.enterPromoCodeLayout.visibility = View.GONE
                holder.binding.chosenPromoCodeLayout.visibility = View.VISIBLE
                holder.binding.promoLoading.visibility = View.GONE
                holder.binding.chosenPromoCodeText.text = promoDescription
                holder.binding.promoCodeEditText.setText(promoCodeClaimed)

                // Terms are hidden only when the description is exactly this text. Any other
                // description, including the claimed code used as a fallback, shows the terms
                // link, which is wired to action 2.
                if (promoDescription == "Promo code applied successfully") {
                    holder.binding.termsAndConditionsApply.visibility = View.GONE
                } else {
                    holder.binding.termsAndConditionsApply.visibility = View.VISIBLE
                }
                holder.binding.termsAndConditionsApply.setOnClickListener(
                    PromoActionClickListener(
                        holder,
                        2
                    )
                )

            } else {
                // Restore entered code (if any)
                if (promoCodeEntered != null) {
                    // A null entered code leaves whatever text the recycled EditText already
                    // holds.
                    holder.binding.promoCodeEditText.setText(promoCodeEntered)
                }
                holder.binding.enterPromoCodeLayout.visibility = View.VISIBLE
                holder.binding.chosenPromoCodeLayout.visibility = View.GONE
            }

            // An error message turns the input background red; without one, the holder's
            // resetPromoInput handles the input's default look.
            if (!promoCodeErrMsg.isNullOrEmpty()) {
                holder.binding.promoCodeErrorMessage.text = promoCodeErrMsg
                holder.binding.promoCodeErrorMessage.visibility = View.VISIBLE

                // Set the error background
                val errorBackground = ContextCompat.getDrawable(
                    holder.itemView.context,
                    DrawableIds.red_error_rounded_background
                )
                holder.binding.promoCodeEditText.background = errorBackground

            } else {
                // Default Background
                holder.resetPromoInput()
            }

            holder.binding.promoCodeEditText.addTextChangedListener(
                UpperCaseTextWatcher(
                    holder
                )
            )
            // The PromoActionClickListener codes in this branch are 0 for the apply button, 1 for
            // the remove button and 2 for the terms link above.
            holder.binding.addPromoCodeButton.setOnClickListener(PromoActionClickListener(holder, 0))

            holder.binding.removePromoCodeButton.setOnClickListener(PromoActionClickListener(holder, 1))

            // Both branches set the enabled state and the background, so a holder recycled out of
            // a loading state does not keep a disabled apply button.
            if (promoLoading) {
                holder.binding.promoLoading.setVisibility(View.VISIBLE)

                // Disable it and set disabled background
                holder.binding.addPromoCodeButton.setEnabled(false)
                holder.binding.addPromoCodeButton.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    DrawableIds.btn_blue_disabled_rounded
                )
            } else {
                // Hide loader and restore enabled background on apply button
                holder.binding.promoLoading.setVisibility(View.GONE)

                // Set enabled state and background blue rounded for apply button
                holder.binding.addPromoCodeButton.setEnabled(true)
                holder.binding.addPromoCodeButton.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    DrawableIds.btn_blue_rounded
                )
            }

            val promoCodeInput = holder.binding.promoCodeEditText
            // Only the presence of the remote-config key is checked, not its value. When it is
            // present, the Glassbox call is made on the promo input.
            val glassBoxEnabled =
                RemoteConfigManager.getInstance().hasKey("glassbox_enabled")
            if (glassBoxEnabled) {
                Glassbox.disableViewSensitivity(promoCodeInput)
            }
        } else if (holder is BagOptionsViewHolder) {
            // A null message becomes an empty string. The safe call skips the assignment when the
            // layout has no view with the bag_info_box id.
            val infoBoxMsg: String? = mDiffer.currentList[position].infoBoxMsg
            val closeableInfoBoxView = (holder.itemView)
                .findViewById<CloseableInfoBoxView>(ResourceIds.bag_info_box)
            closeableInfoBoxView?.message =
                SpannedString.valueOf(
                    SpannableStringBuilder(
                        infoBoxMsg ?: ""
                    )
                )
        } else if (holder is ReturnMessageViewHolder) {
            // This holder is bound with no row data; nothing from position is passed to it.
            holder.bind()
        } else if (holder is UnlimitedDeliveryInfoViewHolder) {
            // The unlimited delivery image is hidden on every bind, whatever the row holds.
            holder.binding.unlimitedDeliveryInfoImage.visibility = View.GONE
        } else if (holder is BagProductViewHolder) {
            // Free-gift rows always show the free_gift label in the saving badge. Image, quantity,
            // and colour and size are filled by BagItemViewHolder's shared helpers instead of
            // inline code.
            val item = mDiffer.currentList[position].product
            item?.let { product ->
                val itemView = holder.itemView
                val itemImageView = holder.binding.imgvBagItem
                BagItemViewHolder.loadItemImage(
                    itemView.context,
                    product.imageUrl,
                    itemImageView
                )

                holder.binding.tvProductName.text = product.productName
                holder.binding.tvPriceSaving.text = context.getString(StringResources.free_gift)
                holder.binding.cardPriceSaving.visibility = View.VISIBLE
                holder.binding.tvOutOfStock.visibility =
                    if (product.isOutOfStock) View.VISIBLE else View.GONE

                BagItemViewHolder.bindQuantity(
                    itemView.context,
                    product,
                    holder.binding.tvQty
                )
                BagItemViewHolder.bindColourSize(
                    itemView.context,
                    product,
                    product.sku7,
                    holder.binding.tvColourSize
                )
                // update delivery information
                val directDispatchMessage: String? =
                    if (product.directDispatchMessage.isNullOrEmpty()) {
                        // Same fallback as product rows: toFollowMessage is used only when
                        // directDispatchMessage is empty, and an empty fallback becomes null.
                        product.toFollowMessage.takeUnless { it.isNullOrEmpty() }
                    } else {
                        product.directDispatchMessage
                    }
                // Mirrors the product-row delivery rules, except there is no subscription check
                // and the free case shows the delivery_information text.
                if (product.isOutOfStock) {
                    holder.binding.tvDeliveryInformationMsg.visibility = View.GONE
                } else if (product.deliveryCharge == 0f) {
                    if (!directDispatchMessage.isNullOrEmpty()) {
                        holder.binding.tvDeliveryInformationMsg.text =
                            itemView.context.getString(StringResources.delivery_information)
                        holder.binding.tvDeliveryInformationMsg.visibility = View.VISIBLE
                        holder.binding.tvDeliveryInformationMsg.setOnClickListener(
                            ProductDeliveryInfoClickListener(holder, false, directDispatchMessage)
                        )
                    } else {
                        holder.binding.tvDeliveryInformationMsg.visibility = View.GONE
                    }
                } else {
                    holder.binding.tvDeliveryInformationMsg.text =
                        holder.productTextFormatter.formatDeliveryCharge(product.deliveryCharge)
                    holder.binding.tvDeliveryInformationMsg.visibility = View.VISIBLE
                    holder.binding.tvDeliveryInformationMsg.setOnClickListener(
                        ProductDeliveryInfoClickListener(holder, true, directDispatchMessage)
                    )
                }
                // Update Supplementary delivery period information
                if (product.supplementaryDeliveryPeriod.isNullOrEmpty()) {
                    // Hidden when the period is null or empty, so a recycled free-gift row shows
                    // no stale shipping message.
                    holder.binding.tvShippingMsg.visibility = View.GONE
                } else {
                    holder.binding.tvShippingMsg.text = product.supplementaryDeliveryPeriod
                    holder.binding.tvShippingMsg.visibility = View.VISIBLE
                }
            }
        } else if (holder is SimpleViewHolder) {
            // Filled the same way as the options info box: null becomes an empty message, and the
            // view is skipped if the id is absent.
            val infoBoxMsg: String? = mDiffer.currentList[position].infoBoxMsg
            val closeableInfoBoxView = (holder.itemView)
                .findViewById<CloseableInfoBoxView>(ResourceIds.bag_info_box)
            closeableInfoBoxView?.message =
                SpannedString.valueOf(
                    SpannableStringBuilder(
                        infoBoxMsg ?: ""
                    )
                )
        }
    }

    // Inflate view depending on view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This inflater uses the parent's context, while the product rows below inflate with the
        // adapter's own context.
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TAG_NORMAL -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_bag_product, parent, false)
                // Product rows get the formatter, options, analytics flag and Taggstar callback
                // that onBindViewHolder later uses through the holder.
                BagItemViewHolder2(
                    view,
                    bagOptions,
                    productTextFormatter,
                    analyticsEnabled,
                    taggstarAnalyticsEvent,
                )
            }
            TAG_PROMO_CODE -> {
                val view = inflater
                    .inflate(LayoutIds.item_bag_promo_code, parent, false)
                PromoCodeViewHolder(view, bagOptions)
            }
            TAG_OPTION -> {
                val view = inflater
                    .inflate(LayoutIds.item_bag_info_box, parent, false)
                BagOptionsViewHolder(view, bagOptions)
            }
            TAG_BUTTON -> {
                // The return message row is built from its binding; onBindViewHolder only calls
                // its bind().
                val binding = ReturnMessageBinding.inflate(inflater, parent)
                ReturnMessageViewHolder(binding)
            }
            TAG_UNLIMITED_DELIVERY_BUTTON -> {
                val view = inflater
                    .inflate(LayoutIds.item_unlimited_delivery_info_button, parent, false)
                UnlimitedDeliveryInfoViewHolder(view)
            }
            TAG_FREE_BAG_PRODUCT -> {
                val itemFreeBagProductBinding = ItemFreeBagProductBinding.inflate(inflater, parent)
                BagProductViewHolder(itemFreeBagProductBinding, bagOptions, productTextFormatter)
            }
            TAG_DUMMY -> {
                val dummyBagItemBinding = DummyBagItemBinding.inflate(inflater, parent)
                // Dummy rows get a plain binding holder, and no onBindViewHolder branch names this
                // holder class.
                BindingViewHolder(dummyBagItemBinding)

            }
            TAG_BAG_ERROR_INFO_BOX -> {
                val view = inflater
                    .inflate(LayoutIds.item_bag_error_info_box, parent, false)
                SimpleViewHolder(view)
            }
            else -> {
                // getItemViewType above returns only the eight known tags, so this branch is
                // reached only if a viewType comes from somewhere else; it logs and falls back to
                // a product row.
                AppLogger.d("unexpected item type in BagAdapter")
                val view = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_bag_product, parent, false)
                BagItemViewHolder2(
                    view,
                    bagOptions,
                    productTextFormatter,
                    analyticsEnabled,
                    taggstarAnalyticsEvent,
                )
            }
        }
    }

    /**
     * Compares the raw itemType with 6, the value of TAG_FREE_BAG_PRODUCT. An empty list returns
     * false.
     */
    fun hasGiftItem(): Boolean {
        for (row in mDiffer.currentList) {
            if (row.itemType == 6) {
                return true
            }
        }
        return false
    }

    /**
     * Both checks use ==, so a row counts as the same item only when it equals the old row. An
     * edited row is therefore diffed as a removal plus an insertion, not as a change.
     */
    class BagDiffCallback : DiffUtil.ItemCallback<BagPageObject>() {

        override fun areItemsTheSame(oldItem: BagPageObject, newItem: BagPageObject): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BagPageObject, newItem: BagPageObject): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Writes the values straight into the first TAG_PROMO_CODE row of the current list instead of
     * submitting a new list, then rebinds only that index. The loop breaks after the first match,
     * and a list with no promo row is left untouched.
     */
    fun updatePromoCode(
        promoCodeEntered: String?,
        promoCodeClaimed: String?,
        promoCodeDesc: String?,
        promoCodeErrMsg: String?,
        promoLoading: Boolean
    ) {
        for ((index, row) in mDiffer.currentList.withIndex()) {
            if (row.itemType == TAG_PROMO_CODE) {
                mDiffer.currentList[index].promoLoading = promoLoading
                mDiffer.currentList[index].promoCodeEntered = promoCodeEntered
                mDiffer.currentList[index].promoCodeDesc = promoCodeDesc
                mDiffer.currentList[index].promoCodeClaimed = promoCodeClaimed
                mDiffer.currentList[index].promoCodeErrMsg = promoCodeErrMsg
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Always passes loading as false, and the error message defaults to null, which clears the red
     * input background on the rebind.
     */
    fun updatePromoCodeOrDefault(
        promoCodeEntered: String?,
        promoCodeClaimed: String?,
        promoCodeDesc: String?,
        promoCodeErrMsg: String? = null
    ) = updatePromoCode(
        promoCodeEntered, promoCodeClaimed, promoCodeDesc,
        promoCodeErrMsg, false
    )

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the observer here means a destroyed owner no longer calls into this adapter.
        owner.lifecycle.removeObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // Rebinds every row on each resume, which re-runs onBindViewHolder and so sends the
        // Taggstar analytics events again for the visible compact rows.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * These values are both the itemType stored on BagPageObject and the RecyclerView view
         * types, so changing one also changes the holder that onCreateViewHolder picks.
         */
        const val TAG_NORMAL = 0
        const val TAG_BUTTON = 1
        const val TAG_PROMO_CODE = 2
        const val TAG_OPTION = 3
        const val TAG_UNLIMITED_DELIVERY_BUTTON = 4
        const val TAG_DUMMY = 5
        const val TAG_FREE_BAG_PRODUCT = 6
        const val TAG_BAG_ERROR_INFO_BOX = 7
    }

}
