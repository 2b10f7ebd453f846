/*
 * Binds one product tile in a RecyclerView list: bindProduct fills name, prices, image, colour
 * hint, an optional tag badge and a rating view from a ProductItem, and wires item and wishlist
 * clicks to the constructor callbacks. The constructor flags choose which optional parts appear,
 * and the lambdas carry clicks and tag analytics back to the owner. Holders are reused, so each
 * optional view is set to shown or hidden on every bind and nothing carries over from the previous
 * product.
 */
package com.raltevo.android.vhbuildertools.productlist

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.binding.ProductTileBinding2
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources

class ProductViewHolder2(
    @JvmField val binding: ProductTileBinding2,
    @JvmField val onItemClickListener: (String?, String, Float?, Int) -> Unit,
    @JvmField val onWishlistClickListener: (String?, String, Float?, FirebaseAnalyticsEventData, String, ProductViewHolder2) -> Boolean,
    private val showWishlistButton: Boolean = true,
    private val usePercentRating: Boolean = false,
    private val showTaggstarTag: Boolean = false,
    private val taggstarAnalyticsEvent: (code: String, title: String, message: String, position: Int) -> Unit = { _, _, _, _ -> },
) : RecyclerView.ViewHolder(binding.root) {

    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    fun bindProduct(product: ProductItem, brandName: String, position: Int) {
        // Tiles with the tag badge get a taller minimum, 426 dp instead of 390 dp, converted by
        // screen density and truncated: at density 2.75 that is 1171 px instead of 1072 px.
        val minHeightPixels =
            (
                (if (showTaggstarTag) 426 else 390) *
                    binding.rootLayout.resources.displayMetrics.density
                ).toInt()
        binding.rootLayout.setMinHeight(minHeightPixels)
        binding.tvProductName.text = product.name
        binding.plpPrice.text = product.displayPrice
        // The saving and the was-price are shown together or not at all. If either one is null or
        // empty, both are hidden.
        if (product.savingPrice.isNullOrEmpty() || product.wasPrice.isNullOrEmpty()) {
            binding.plpPriceSavingContainer.visibility = View.GONE
            binding.tvWasPrice.visibility = View.GONE
        } else {
            binding.plpPriceSaving.text = product.savingPrice
            binding.plpPriceSavingContainer.visibility = View.VISIBLE
            binding.tvWasPrice.text = product.wasPrice
            binding.tvWasPrice.visibility = View.VISIBLE
        }
        binding.btnWishlistToggle.visibility = if (showWishlistButton) View.VISIBLE else View.GONE
        // The heart state goes through setWishlisted, so it is applied on a later main-thread pass
        // rather than during this bind.
        setWishlisted(product.isInWishlist)
        val imageUrl = product.imageUrl
        val context = itemView.context
        // Glide is given the application context, so the request is not tied to the activity
        // lifecycle. into() on the same ImageView replaces the earlier request of a recycled tile.
        // A spinner shows while the image loads, and the error drawable shows on failure.
        Glide.with(context.applicationContext)
            .load(imageUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(
                SpinnerFactory.createDefault(context),
            )
            .into(binding.plpMainImage)
        // The product's own analytics position is used first, with the adapter position as the
        // fallback. The value is fixed at bind time and captured by both click lambdas.
        val analyticsPosition = (product.positionForAnalytics ?: bindingAdapterPosition)
        itemView.setOnClickListener {
            onItemClickListener(
                product.sku,
                product.name.orEmpty(),
                product.price,
                analyticsPosition,
            )
        }
        // Returning true consumes the long press, so it never falls through to the item click.
        itemView.setOnLongClickListener { true }
        binding.btnWishlistToggle.setOnClickListener {
            onWishlistClickListener(
                product.sku,
                product.name.orEmpty(),
                product.price,
                FirebaseAnalyticsEventData(price = product.price, positionInList = analyticsPosition),
                "plp",
                this,
            )
        }
        if (product.isMultipleColours) {
            binding.plpMoreColoursAvailable.visibility = View.VISIBLE
            binding.plpMoreColoursAvailable.setText(StringResources.more_colour_available)
        } else {
            binding.plpMoreColoursAvailable.visibility = View.GONE
        }

        val composeView = binding.taggstarComposeView
        val marginTopSpace = binding.plpPriceMarginTop
        if (showTaggstarTag) {
            // A null tag makes the title null and the message, code and category empty, so the
            // badge area stays visible but is left blank.
            val taggstarTag = product.tag
            val title = taggstarTag?.title
            val message = taggstarTag?.message.orEmpty()
            marginTopSpace.visibility = View.VISIBLE
            composeView.visibility = View.VISIBLE
            // Badge content is set only when the tag has a title or a message.
            if (!title.isNullOrEmpty() || message.isNotEmpty()) {
                val code = taggstarTag?.code.orEmpty()
                val category = taggstarTag?.category.orEmpty()
                composeView.setContent {
                    TaggstarTag(
                        code = code,
                        title = title,
                        message = message,
                        category = category,
                        productId = product.sku,
                        brandName = brandName,
                        position = position,
                        onAnalyticsEvent = taggstarAnalyticsEvent,
                    )
                }
            } else {
                // An empty content block clears any badge left by a previously bound product.
                composeView.setContent {}
            }
        } else {
            marginTopSpace.visibility = View.VISIBLE
            composeView.visibility = View.GONE
        }

        // A rating of exactly 0 hides every rating view. Otherwise usePercentRating picks the
        // fill-percent view with a count such as "(17)", and the else branch uses the clipped star
        // image.
        val rating = product.ratings
        val reviews = product.reviewCount
        when {
            rating == DEFAULT_ZERO.toFloat() -> {
                binding.plpStarRating.visibility = View.GONE
                binding.plpStarRatingNew.visibility = View.GONE
                binding.plpStarRatingCountNew.visibility = View.GONE
            }

            usePercentRating -> {
                binding.plpStarRatingNew.visibility = View.VISIBLE
                binding.plpStarRatingCountNew.visibility = View.VISIBLE
                binding.plpStarRatingCountNew.text = "($reviews)"
                binding.plpStarRatingNew.setFillPercent(rating)
                binding.plpStarRatingNew.contentDescription =
                    itemView.context.getString(StringResources.plp_rating) + " " + rating
                binding.plpStarRating.visibility = View.GONE
            }

            else -> {
                binding.plpStarRatingNew.visibility = View.GONE
                binding.plpStarRatingCountNew.visibility = View.GONE
                binding.plpStarRating.visibility = View.VISIBLE
                if (rating == DEFAULT_ZERO.toFloat()) {
                    binding.plpStarRating.background = ColorDrawable(Color.TRANSPARENT)
                    binding.plpStarRating.setImageResource(DrawableIds.star_rating_grey_filled)
                } else {
                    // The star background must be a ClipDrawable, or the cast throws. Its level
                    // runs from 0 to 10000, so each star is worth 10000 / 5 = 2000 and a rating of
                    // 3.5 gives level 7000, which reveals 70%.
                    val ratingMax = 5.0f
                    val ratingProgress = 10000
                    val clipDrawable = binding.plpStarRating.background as ClipDrawable
                    clipDrawable.level = (ratingProgress / ratingMax * rating).toInt()
                }
                binding.plpStarRating.contentDescription =
                    itemView.context.getString(StringResources.plp_rating) + " " + rating
            }
        }
    }

    // Posting to the main looper makes the update run asynchronously, after the current message,
    // even when this is called on the main thread.
    fun setWishlisted(isWishlisted: Boolean) {
        Handler(Looper.getMainLooper()).post {
            HeartIconUpdater(isWishlisted, this, 1).run()
        }
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
