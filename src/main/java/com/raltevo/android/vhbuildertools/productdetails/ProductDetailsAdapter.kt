/*
 * Shows a list of ProductDetailsItem rows in a RecyclerView. submitList hands each new list to an
 * AsyncListDiffer, and the count, type and bind calls all read that differ's current list. Each
 * item's viewType chooses the holder to create. onBindViewHolder fills a holder only when the
 * holder class and the item class pair up.
 */
package com.raltevo.android.vhbuildertools.productdetails

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemProductDetailsParagraphBinding
import com.raltevo.android.vhbuildertools.binding.ProductDetailsHeaderBinding
import com.raltevo.android.vhbuildertools.binding.ProductDetailsTableRowBinding
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

/**
 * Each item's viewType must equal one of these. Table rows hardcode 3 and line breaks default to
 * 1, while title and HTML items take their value from the caller.
 */
private const val TITLE_VIEW_TYPE = 0
private const val LINE_BREAK_VIEW_TYPE = 1
private const val TEXT_LINK_VIEW_TYPE = 2
private const val TABLE_ROW_VIEW_TYPE = 3

internal class ProductDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps in a submitted list only after diffing it against the shown list, then sends the
     * resulting row updates to this adapter.
     */
    private val differ = AsyncListDiffer(this, ProductDetailsDiffCallback())

    override fun getItemCount() = differ.currentList.size

    /** Shows the rows of the product details list. */
    fun submitList(list: List<ProductDetailsItem>) = differ.submitList(list)

    /**
     * The type comes from the item's field, not its class. For example, a
     * ProductDetailsTitleObject built with viewType 2 gets a TextLinkViewHolder, and its bind then
     * only logs.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return item.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TITLE_VIEW_TYPE -> TitleViewHolder(ProductDetailsHeaderBinding.inflate(inflater, parent))
            LINE_BREAK_VIEW_TYPE -> {
                // attachToRoot is false because RecyclerView adds the row itself. The parent only
                // supplies the root's layout params.
                val view = inflater.inflate(LayoutIds.item_product_details_line_break, parent, false)
                LineBreakViewHolder(view)
            }
            TEXT_LINK_VIEW_TYPE -> TextLinkViewHolder(ItemProductDetailsParagraphBinding.inflate(inflater, parent))
            TABLE_ROW_VIEW_TYPE -> TableRowViewHolder(ProductDetailsTableRowBinding.inflate(inflater, parent))
            else -> {
                // Unknown types fall back to an empty view so the list still renders
                AppLogger.d("unexpected item type in ProductDetailsAdapter")
                val blankView = View(parent.context)
                LineBreakViewHolder(blankView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Every branch checks both classes, so a holder created for the wrong item type is left
        // unbound.
        when {
            holder is TitleViewHolder && item is ProductDetailsTitleObject ->
                holder.binding.text.text = item.title.resolve(holder.itemView.context)
            // A line break has nothing to bind
            holder is LineBreakViewHolder && item is ProductDetailsLineBreakObject -> {}
            holder is TextLinkViewHolder && item is ProductDetailsHtmlObject ->
                holder.binding.apply {
                    // LinkMovementMethod makes taps on the text's URL spans follow their links.
                    // Without it the spans only render.
                    text.isClickable = true
                    text.movementMethod = LinkMovementMethod.getInstance()
                    // Leading and trailing whitespace is dropped before display.
                    text.text = item.textLink.trim()
                }
            holder is TableRowViewHolder && item is ProductDetailsTableRowObject ->
                holder.binding.apply {
                    nameView.text = item.name.resolve(holder.itemView.context)
                    valueView.text = item.value
                }
            else -> AppLogger.d("Unable to bind product details item as it doesn't match the expected view holder")
        }
    }

    private companion object {
        /**
         * Both checks use equals, so a row whose fields change counts as a removal plus an
         * insertion rather than an update.
         */
        class ProductDetailsDiffCallback : DiffUtil.ItemCallback<ProductDetailsItem>() {

            override fun areItemsTheSame(oldItem: ProductDetailsItem, newItem: ProductDetailsItem): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: ProductDetailsItem, newItem: ProductDetailsItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
