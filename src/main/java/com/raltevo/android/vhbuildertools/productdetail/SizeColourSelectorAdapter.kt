/*
 * Lists size or colour options as rows, each showing a name, an optional thumbnail, and
 * out-of-stock and recommended-size markers. A formatted price and was-price are shown only for
 * in-stock items when pricing is enabled. Out-of-stock rows have their item view disabled, and the
 * click callback receives the whole option object rather than a position.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.binding.ProductSelectorBinding
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.resources3.ColorIds

class SizeColourSelectorAdapter(
    val items: List<SizeColourSelectorOptionObject>,
    val onItemClickedListener: (SizeColourSelectorOptionObject) -> Unit,
    val productTextFormatter: PriceFormatter,
    val showPricing: Boolean
) : RecyclerView.Adapter<ProductTextViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewholder: ProductTextViewHolder, position: Int) {
        val item = items[position]
        val isItemClickable = item.isOutOfStock.not()

        viewholder.itemView.isEnabled = isItemClickable

        viewholder.binding.tvTitle.text = item.displayName

         // Price texts are written only in this case; otherwise a recycled row keeps its old price
         // text, but the pricing block is set to GONE below.
         if (isItemClickable && showPricing) {
            viewholder.binding.apply {
                tvPrice.text = productTextFormatter.formatPrice(item.price)
                tvWasPrice.text = productTextFormatter.formatWasPrice(item.wasPrice, item.price)
                tvPrice.setTextColor(
                    if (tvWasPrice.text.isNullOrEmpty()) {
                        rootView.context.getColor(ColorIds.black)
                    } else {
                        rootView.context.getColor(ColorIds.nb_alert)
                    })
            }
        }

        viewholder.binding.apply {
            llPricing.visibility = if (isItemClickable && showPricing) View.VISIBLE else View.GONE
            tvOutOfStock.visibility = if (item.isOutOfStock) View.VISIBLE else View.GONE
            viewZaldenexRecommended.visibility = if (item.isRecommendedSize) View.VISIBLE else View.GONE
        }

        // A null URL and an empty URL are treated the same: the view is hidden and Glide is not
        // called.
        val hasThumbNail = !item.thumbnailUrl.isNullOrEmpty()
        viewholder.binding.imgvThumb.visibility = if (hasThumbNail) View.VISIBLE else View.GONE
        viewholder.binding.imgvThumb.clipToOutline = true

        if (hasThumbNail) {
            Glide.with(viewholder.itemView.context.applicationContext)
                .load(item.thumbnailUrl)
                .centerCrop()
                .into(viewholder.binding.imgvThumb)
        }

        viewholder.itemView.setOnClickListener { onItemClickedListener(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTextViewHolder {
        val binding = ProductSelectorBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ProductTextViewHolder(binding, productTextFormatter)
    }
}
