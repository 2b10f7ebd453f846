/*
 * Renders cart line items in a RecyclerView from a list held by an AsyncListDiffer: view type 2
 * gives a footer row, and any other type gives a product row. Binding a product row fills the
 * image, name and prices. It builds size, colour and quantity dropdowns from the item's options
 * and attaches click and selection listeners that pass the product to the view holder, which
 * carries the constructor callbacks. The isEditable flag decides which move button shows and
 * whether the quantity dropdown appears, and delivery subscription SKUs lose their size and colour
 * dropdowns.
 */
package com.raltevo.android.vhbuildertools.bag

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.binding.ViewBagWishlistBinding
import com.raltevo.android.vhbuildertools.binding.ViewBagWishlistItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import kotlin.jvm.internal.Ref

/**
 * The callbacks are handed to each product view holder at creation. onQuantityChange defaults to a
 * no-op, so quantity corrections made during bind are dropped unless a caller supplies one.
 */
class CartItemAdapter(
    context: Context,
    val isEditable:Boolean,
    val onColourChange: (pageObject: LegacyBagPageObject, selectedValue: String) -> Unit,
    val onSizeChange: (pageObject: LegacyBagPageObject, selectedValue: String) -> Unit,
    val onProductDeleted: (pageObject: LegacyBagPageObject) -> Unit,
    val onProductMoved: (pageObject: LegacyBagPageObject) -> Unit,
    val goToPDP: (pageObject: LegacyBagPageObject) -> Unit,
    val onQuantityChange: (pageObject: LegacyBagPageObject, selectedValue: Int) -> Unit = { _, _ -> },

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // getItemCount, getItemViewType and onBindViewHolder all read differ.currentList, so new data
    // must go in through the differ, which computes the diff off the main thread.
    val differ = AsyncListDiffer(this, CartItemDiffCallback())

    // Both checks use plain equality, so an item whose data changes counts as a different item and
    // is removed and re-inserted rather than rebound in place.
    class CartItemDiffCallback : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    // The item's own type field picks the holder kind; onCreateViewHolder maps 2 to the footer and
    // every other value, including TYPE_PRODUCT, to a product row.
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].type
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only product rows get data; a footer holder matches no branch and is left as inflated.
        when (holder) {
            is ProductViewHolder -> {
                val product  = differ.currentList[position].pageObject
                val isOutOfStock = product.isOutOfStock
                val itemBinding = holder.binding

                // The stock check further down overwrites moveToBagButton's visibility, so on the
                // move-to-bag button this line has no lasting effect.
                itemBinding.moveToBagButton.visibility = if (isEditable)View.GONE else View.VISIBLE
                itemBinding.moveToSavedButton.visibility = if (isEditable)View.VISIBLE else View.GONE

                itemBinding.mainIV.run {
                    adjustViewBounds = true
                    viewTreeObserver.addOnGlobalLayoutListener {}

                    Glide.with(holder.itemView.context)
                        .load(product.imageUrl)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(DrawableIds.ic_error_image_not_found)
                        .placeholder(SpinnerFactory.createDefault(holder.itemView.context))
                        .listener(ImageLoadListener())
                        .into(this)
                }

                itemBinding.tvProductName.text = product.productName
                itemBinding.tvPrice.text = product.price
                val wasPrice = product.wasPrice
                // The previous price shows only when it is present and the item is in stock.
                if(wasPrice.isNullOrEmpty() || isOutOfStock){
                    itemBinding.tvWasPrice.visibility = View.GONE
                }else{
                    itemBinding.tvWasPrice.run {
                        visibility = View.VISIBLE
                        text = wasPrice
                    }
                }

                // The same flag is checked again for the colour and quantity dropdowns, so a
                // subscription item shows none of the three.
                val isDeliverySubscriptionItem = FeatureFlags.isDeliverySubscriptionItem(product.sku9)
                with(holder) {
                    if (isDeliverySubscriptionItem){
                        binding.sizeDropDownContainer.isGone = true
                    }else {
                        // Out-of-stock options are dropped unless they are the current size. For
                        // example, S in stock, M out of stock but selected, and L out of stock
                        // give [S, M].
                        val sizeList = product.sizeOptions
                            .filter { !(it.isOutOfStock && it.displayName != product.size) }
                            .map { it.displayName }

                        val adapter = ArrayAdapter(binding.root.context, LayoutIds.dropdown_default_row, sizeList)

                        binding.sizeDropDown.run {
                            setAdapter(adapter)
                            // An empty list, such as every option out of stock with no current
                            // size, hides the size container.
                            if (sizeList.isNotEmpty()) {
                                binding.sizeDropDownContainer.isVisible = true
                                isEnabled = true
                                binding.sizeDropDownContainer.setBackground(
                                    ColorDrawable(ContextCompat.getColor(binding.root.context, ColorIds.nb_grey_200))
                                )
                            } else {
                                binding.sizeDropDownContainer.isVisible = false
                            }
                        }

                        // Passed by reference to the selection listener
                        val sizeSelectedPosition = Ref.IntRef()
                        // The position stays -1 when the item has no size or its size is not in
                        // the filtered list; then no selection is applied, and the listener starts
                        // from -1.
                        sizeSelectedPosition.element = -1
                        product.size?.let {
                            sizeSelectedPosition.element = sizeList.indexOf(it)
                            if (sizeSelectedPosition.element != -1) {
                                binding.sizeDropDown.setSelection(sizeSelectedPosition.element, false)
                            }
                        }

                        binding.sizeDropDown.setOnTouchListener(TouchHandler(1))

                        // The listener receives the same IntRef object, not a copy of its value.
                        binding.sizeDropDown.onItemSelectedListener =
                            AltSpinnerSelectionListener(
                                sizeSelectedPosition,
                                this,
                                product,
                                sizeList
                            )
                    }

                    if (FeatureFlags.isDeliverySubscriptionItem(product.sku9)) {
                        binding.colourDropDownContainer.isVisible = false
                    } else {

                        // Uses the same filter rule as sizes: an out-of-stock colour survives only
                        // if it is the current colour.
                        val allColours = product.colourOptions
                            .filter { !(it.isOutOfStock && it.displayName != product.colour) }
                            .map { it.displayName }

                        val adapter =
                            ArrayAdapter(
                                binding.root.context,
                                LayoutIds.dropdown_default_row,
                                allColours
                            )

                        binding.colourDropDown.run {
                            setAdapter(adapter)
                            // More than one colour gives an enabled dropdown on grey. Exactly one
                            // is shown but disabled on white, since there is nothing to pick. None
                            // hides the colour container.
                            when {
                                allColours.size > 1 -> {
                                    binding.quantitySizeDropdowns.isVisible = true
                                    binding.colourDropDownContainer.isVisible = true
                                    isEnabled = true
                                    binding.colourDropDownContainer.setBackground(
                                        ColorDrawable(
                                            ContextCompat.getColor(binding.root.context, ColorIds.nb_grey_200)
                                        )
                                    )
                                }

                                allColours.size == 1 -> {
                                    binding.quantitySizeDropdowns.isVisible = true
                                    binding.colourDropDownContainer.isVisible = true
                                    isEnabled = false
                                    setBackground(ColorDrawable())
                                    binding.colourDropDownContainer.setBackground(
                                        ColorDrawable(ContextCompat.getColor(binding.root.context, ColorIds.nb_white))
                                    )
                                }

                                else -> {
                                    binding.colourDropDownContainer.isVisible = false
                                    // The row visibility set in these branches is recomputed after
                                    // the quantity section from the size and quantity containers
                                    // alone.
                                    if (binding.quantityDropDownContainer.isGone) {
                                        binding.quantitySizeDropdowns.isVisible = false
                                    }
                                }
                            }
                        }

                        // Passed by reference to the selection listener
                        val colourSelectedPosition = Ref.IntRef()
                        colourSelectedPosition.element = -1
                        product.colour?.let {
                            colourSelectedPosition.element = allColours.indexOf(it)
                            if (colourSelectedPosition.element != -1) {
                                binding.colourDropDown.setSelection(colourSelectedPosition.element, false)
                            }
                        }

                        binding.colourDropDown.setOnTouchListener(TouchHandler(0))

                        // Colour uses SpinnerSelectionListener and size uses
                        // AltSpinnerSelectionListener, each with its own IntRef and list.
                        binding.colourDropDown.onItemSelectedListener =
                            SpinnerSelectionListener(
                                colourSelectedPosition,
                                this,
                                product,
                                allColours
                            )
                    }

                    //Quantity Dropdown Options
                    binding.quantityDropDownContainer.run{
                        // Set afresh on every bind, so a recycled view does not carry over the
                        // state left from its previous item.
                        isVisible = !FeatureFlags.isDeliverySubscriptionItem(product.sku9) && isEditable
                        // In the legacy path, when native checkout and newBagUiEnabled are both
                        // off, the list is always 1..10. Otherwise it runs to the larger of 5 and
                        // the quantity: 3 gives 1..5, and 8 gives 1..8.
                        var maxQty = product.quantity
                        val qtyList = if (!FeatureFlags.isNativeCheckoutEnabled() && !RemoteConfigManager.isFeatureEnabled("newBagUiEnabled")) {
                            maxQty = 10
                            (1..maxQty).toList()
                        }
                        else {
                            if (maxQty <= 5) {
                                maxQty = 5
                            }
                            (1..maxQty).toList()
                        }
                        // Each entry is the qty label, a space and the number.
                        val qtyString = binding.root.context.getString(StringResources.qty_colon)
                        val adapter =
                            ArrayAdapter(
                                binding.root.context,
                                LayoutIds.dropdown_default_row,
                                qtyList.map { "$qtyString $it" })

                        // The quantity's index becomes the selection: 3 in 1..10 gives position 2.
                        // In the legacy path, 12 is not in the list and exceeds 10, so position 9
                        // is selected and 10 is reported. A quantity of 0 or below leaves position
                        // 0 and reports 1.
                        var selectedPosition = if (qtyList.contains(product.quantity)) qtyList.indexOf(product.quantity) else 0
                        if(!qtyList.contains(product.quantity)){
                            if(product.quantity > maxQty){
                                selectedPosition = qtyList.indexOf(maxQty)
                                // The callback fires during bind, so binding alone can report a
                                // quantity change for the product.
                                onQuantityChange(product, maxQty)
                            }else{
                                onQuantityChange(product, 1)
                            }
                        }
                        binding.quantityDropDown.run {
                            setAdapter(adapter)
                            setSelection(selectedPosition, false)
                            // The listener gets the starting position as a plain Int, unlike the
                            // IntRef shared by the size and colour listeners.
                            onItemSelectedListener =
                                QuantitySpinnerListener(
                                    selectedPosition,
                                    holder,
                                    product,
                                    qtyList
                                )
                        }

                    }
                    // Delete uses code 3, move-to-saved 0, move-to-bag 1 and the whole row 2, all
                    // routed through the same ClickListener with the holder and product.
                    binding.ivDeleteItem.setOnClickListener(ClickListener(holder, product, 3))
                    // This check reads sku7 and hides the move-to-saved button, overriding the
                    // isEditable choice made at the top of bind.
                    if(FeatureFlags.isDeliverySubscriptionItem(product.sku7))binding.moveToSavedButton.visibility = View.GONE
                    binding.moveToSavedButton.apply {
                        setOnClickListener(ClickListener(holder, product, 0))
                    }

                    binding.moveToBagButton.apply {
                        setOnClickListener(ClickListener(holder, product, 1))
                    }

                    binding.rootLayout.apply {
                        setOnClickListener(ClickListener(holder, product, 2))
                    }

                    val deliveryPeriod = product.supplementaryDeliveryPeriod
                    binding.deliverySupplementPriceWarningTV.apply {
                        // The warning line shows only when the item has a supplementary delivery
                        // period.
                        if(deliveryPeriod.isNullOrEmpty()){
                            textView.visibility = View.GONE
                        }else {
                            textView.text = product.supplementaryDeliveryPeriod
                            textView.visibility = View.VISIBLE
                        }
                    }

                    // Stock, not isEditable, settles the move-to-bag button: it shows for any
                    // in-stock item and hides otherwise.
                    if (isOutOfStock) {
                        binding.moveToBagButton.visibility = View.GONE
                        binding.tvOutOfStock.visibility = View.VISIBLE
                    } else {
                        binding.moveToBagButton.visibility = View.VISIBLE
                        binding.tvOutOfStock.visibility = View.GONE
                    }
                    // The size and quantity containers alone decide the dropdown row, and this
                    // replaces what the colour branch set.
                    binding.quantitySizeDropdowns.visibility =
                        if (!binding.sizeDropDownContainer.isGone || !binding.quantityDropDownContainer.isGone){
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The button bar hides only when both buttons are gone. For example, an
                    // editable, out-of-stock subscription item hides both buttons, so the bar
                    // hides too.
                    binding.actionButtonsContainer.visibility =
                        if (!binding.moveToSavedButton.isGone || !binding.moveToBagButton.isGone) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val footer = ViewBagWishlistBinding.inflate(layoutInflater, parent)
                // The footer's quantity container is set once at inflation from isEditable and
                // never rebound.
                footer.quantityDropDownContainer.visibility = if (isEditable) View.VISIBLE else View.GONE
                FooterViewHolder(footer)
            }

            else -> {
                val lineItem = ViewBagWishlistItemBinding.inflate(layoutInflater, parent)
                // The holder takes the constructor callbacks in this fixed order, which must match
                // ProductViewHolder's parameters.
                ProductViewHolder(lineItem,  onColourChange , onSizeChange, onQuantityChange, onProductDeleted, onProductMoved, goToPDP)
            }
        }
    }

    companion object {
        /**
         * Product rows come from any type other than 2, so this constant takes no part in
         * onCreateViewHolder's choice.
         */
        const val TYPE_PRODUCT = 0
    }
}
