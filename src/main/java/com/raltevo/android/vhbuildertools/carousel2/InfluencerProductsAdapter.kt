/*
 * Shows a mixed list of ItemTyped entries in a RecyclerView, keeping the entries in an
 * AsyncListDiffer. Each entry's getItemType number is used as the view type. onCreateViewHolder
 * turns that number into a holder inflated from a matching binding. onBindViewHolder then fills
 * the holder only when the holder class and entry class agree. Quote and single-image entries load
 * their pictures through Glide, which shows a spinner while loading and an error drawable on
 * failure. Product tiles pass clicks and wishlist taps back through the two constructor callbacks.
 */
package com.raltevo.android.vhbuildertools.carousel2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.binding.InfluencerAssetBinding
import com.raltevo.android.vhbuildertools.binding.InfluencerAssetTitleBinding
import com.raltevo.android.vhbuildertools.binding.InfluencerParagraphBinding
import com.raltevo.android.vhbuildertools.binding.InfluencerQuoteBinding
import com.raltevo.android.vhbuildertools.binding.InfluencerSingleImageBinding
import com.raltevo.android.vhbuildertools.binding.ItemFooterBinding
import com.raltevo.android.vhbuildertools.binding.ProductTileBinding2
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.productlist.CompactViewHolder
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder2
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

class InfluencerProductsAdapter(
    val onProductClick: (String?, String, Float?) -> Unit,
    private val onWishlistClick: (String?, String, Float?, FirebaseAnalyticsEventData, String, ProductViewHolder2) -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * differ.currentList is the only source for the count, the view types and the bound data, and
     * its diffs use ItemDiffCallback.
     */
    val differ: AsyncListDiffer<ItemTyped> = AsyncListDiffer(this, ItemDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The number returned must be one of the cases in onCreateViewHolder, otherwise a quote holder
     * is created and binding falls to the logging branch.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].getItemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        when {
            holder is ProductViewHolder2 && item is ProductItem -> holder.bindProduct(item, "", -1)
            holder is QuoteViewHolder && item is QuoteItem -> {
                // Wraps the quote in literal double quotes, so Hello is shown as "Hello".
                val text = "\"${item.text}\""
                holder.binding.quoteText.text = text
                with(holder.itemView) {
                    // The image is center-cropped into quoteImage and cross-fades in once it
                    // loads.
                    Glide.with(context.applicationContext)
                        .load(item.imageUrl)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(DrawableIds.ic_error_image_not_found)
                        .placeholder(SpinnerFactory.createDefault(context))
                        .into(holder.binding.quoteImage)
                }
            }
            // A CarouselLabelItem can reach this branch or the TitleViewHolder one, depending on
            // which holder was created for its view type; here both title and msg are shown.
            holder is BindingViewHolder && item is CarouselLabelItem -> {
                with(holder.binding) {
                    tvMyAssetName.text = item.title
                    tvMyAssetValue.text = item.msg
                }
            }
            // The paragraph holder shows only the title, and ignores msg.
            holder is TitleViewHolder && item is CarouselLabelItem -> {
                holder.binding.assetName.text = item.title
            }
            holder is InfluencerViewHolder && item is TitleListItem -> {
                holder.binding.textView.text = item.title
            }
            // Each URL becomes a CarouselImageItem, and the carousel view receives a fresh
            // ArrayList typed as the other package's CarouselItem.
            holder is CarouselViewHolder && item is CarouselItem -> {
                holder.carouselView.setItems(
                    ArrayList<com.raltevo.android.vhbuildertools.carousel.CarouselItem>(
                        item.imageUrls.map {
                            CarouselViewHolder.CarouselImageItem(
                                imageUrl = it,
                            )
                        },
                    ),
                )
            }
            // Uses the same Glide chain as quotes: cross-fade, spinner placeholder, error
            // drawable, center crop.
            holder is ImageViewHolder && item is ImageItem -> {
                with(holder.itemView) {
                    Glide.with(context.applicationContext)
                        .load(item.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(DrawableIds.ic_error_image_not_found)
                        .placeholder(SpinnerFactory.createDefault(context))
                        .centerCrop()
                        .into(holder.binding.imageView)
                }
            }
            else -> {
                // Reached when holder and entry classes disagree, for example after an unknown
                // view type got the fallback quote holder, or for CompactViewHolder, which has no
                // branch here; the holder's views keep whatever they showed before.
                AppLogger.logger.d("Unable to bind influencer plp item as it doesn't match the expected view holder")
            }
        }
    }

    /**
     * The local factories share one inflater and the parent, so each holder's binding is inflated
     * against the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The tile's four-argument click is narrowed to onProductClick's three: photoId is
        // dropped, and productId, itemPosition and sku are passed through.
        fun createProductViewHolder() = ProductViewHolder2(
            ProductTileBinding2.inflate(inflater, parent),
            { productId, itemPosition, sku, photoId -> onProductClick(productId, itemPosition, sku) },
            onWishlistClick,
        )
        fun createQuoteViewHolder() = QuoteViewHolder(
            InfluencerQuoteBinding.inflate(inflater, parent),
        )
        fun createAssetViewHolder() = BindingViewHolder(
            InfluencerAssetBinding.inflate(inflater, parent),
        )
        fun createAssetTitleViewHolder() = InfluencerViewHolder(
            InfluencerAssetTitleBinding.inflate(inflater, parent),
        )
        // The carousel is built in code from the parent's context instead of being inflated from a
        // binding.
        fun createCarouselViewHolder() = CarouselViewHolder(
            ImageCarouselView(parent.context))
        fun createImageViewHolder() = ImageViewHolder(
            InfluencerSingleImageBinding.inflate(inflater, parent),
        )
        fun createTitleViewHolder() = TitleViewHolder(
            InfluencerParagraphBinding.inflate(inflater, parent),
        )
        fun createCompactViewHolder() = CompactViewHolder(
            ItemFooterBinding.inflate(inflater, parent),
        )

        // view types are the values returned by ItemTyped.getItemType()
        return when (viewType) {
            1 -> createProductViewHolder()
            2 -> createQuoteViewHolder()
            3 -> createAssetViewHolder()
            4 -> createAssetTitleViewHolder()
            5 -> createCarouselViewHolder()
            6 -> createImageViewHolder()
            7 -> createTitleViewHolder()
            8 -> createCompactViewHolder()
            else -> {
                AppLogger.logger.d("unexpected item type in InfluencerProductsAdapter")
                createQuoteViewHolder()
            }
        }
    }

    /**
     * Both checks use equals, which compares hash codes, so an entry whose content changes counts
     * as a different item: it shows as a removal plus an insertion, not as an in-place change.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ItemTyped>() {
        override fun areItemsTheSame(oldItem: ItemTyped, newItem: ItemTyped): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemTyped, newItem: ItemTyped): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * 0 is not a handled view type, so it would reach the fallback branch.
     */
    companion object {
        @Suppress("unused")
        const val UNKNOWN_TYPE = 0
    }
}
