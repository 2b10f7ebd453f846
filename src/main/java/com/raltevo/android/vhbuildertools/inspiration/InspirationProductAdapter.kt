package com.raltevo.android.vhbuildertools.inspiration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

/**
 * Horizontal product tiles of a product carousel (home carousels, Be Inspired looks). A tile click
 * reports the product and its position; the heart, shown only when showHearts is set, reports the
 * product, its position and the holder, whose heart the caller updates when the request ends.
 */
class InspirationProductAdapter(
    private val products: List<ProductItem>,
    private val onProductClicked: (ProductItem, Int) -> Unit,
    private val onWishlistClicked: (ProductItem, Int, ProductViewHolder) -> Boolean,
    private val showHearts: Boolean
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun getItemCount(): Int = products.size

    /** Binds the product at the position again (its saved state may have changed). */
    fun updateItem(position: Int) = notifyItemChanged(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_product_tile_carousel, parent, false)
        return ProductViewHolder(view, onProductClicked, onWishlistClicked, showHearts)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        val binding = holder.binding
        binding.productName.text = product.name
        binding.price.text = product.displayPrice
        // Saving and was-price are shown only as a pair, as on the product list tiles.
        if (product.savingPrice.isNullOrEmpty() || product.wasPrice.isNullOrEmpty()) {
            binding.priceSavingContainer.visibility = View.GONE
            binding.wasPrice.visibility = View.GONE
        } else {
            binding.priceSaving.text = product.savingPrice
            binding.priceSavingContainer.visibility = View.VISIBLE
            binding.wasPrice.text = product.wasPrice
            binding.wasPrice.visibility = View.VISIBLE
        }
        binding.wishlistToggle.visibility = if (holder.wishlistEnabled) View.VISIBLE else View.GONE
        binding.loadingSpinner.visibility = View.GONE
        // The heart updater also makes the heart visible, so it runs only when hearts are shown.
        if (holder.wishlistEnabled) holder.updateWishlistState(product.isInWishlist)
        val context = holder.itemView.context
        Glide.with(context.applicationContext)
            .load(product.imageUrl)
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(SpinnerFactory.createDefault(context))
            .into(binding.mainImage)
        holder.itemView.setOnClickListener {
            holder.onItemClickListener(product, holder.bindingAdapterPosition)
        }
        binding.wishlistToggle.setOnClickListener {
            holder.onWishlistClickListener(product, holder.bindingAdapterPosition, holder)
        }
    }
}
