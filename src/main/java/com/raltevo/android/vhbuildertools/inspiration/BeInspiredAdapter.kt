/*
 * Shows a list of Be Inspired items of several kinds in one RecyclerView. Items come in through an
 * AsyncListDiffer that compares old and new lists with BeInspiredDiffCallback. Each item's type
 * code picks the holder class built for it. Binding pairs each holder class with an item class,
 * and every binding branch except the title one skips holders at position zero or below. Holders
 * that implement VideoViewHolder are prepared when attached to the window and released when
 * detached, so the two calls follow the view's time on screen.
 */
package com.raltevo.android.vhbuildertools.inspiration

import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.BeInspiredLookTitleBinding
import com.raltevo.android.vhbuildertools.binding.BeInspiredTitleBinding
import com.raltevo.android.vhbuildertools.binding.ItemBeInspiredLookBinding
import com.raltevo.android.vhbuildertools.binding.ProductCarouselBinding
import com.raltevo.android.vhbuildertools.productlist.ProductListCallback
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper
import com.raltevo.android.vhbuildertools.holders.BeInspiredImageListener
import com.raltevo.android.vhbuildertools.productlist3.BindingViewHolder
import com.raltevo.android.vhbuildertools.productlist3.CallbackViewHolder
import com.raltevo.android.vhbuildertools.holders.EmptyViewHolder
import com.raltevo.android.vhbuildertools.productlist3.PlaceholderViewHolder
import com.raltevo.android.vhbuildertools.productlist3.ProductActionHandler
import com.raltevo.android.vhbuildertools.productlist3.ProductViewHolder
import com.raltevo.android.vhbuildertools.productlist3.RecyclerItemViewHolder as VideoBannerViewHolder
import com.raltevo.android.vhbuildertools.productlist3.WishListToggleHandler
import com.raltevo.android.vhbuildertools.carousel2.ItemTyped
import com.raltevo.android.vhbuildertools.items.BeInspiredItem
import com.raltevo.android.vhbuildertools.items.BeInspiredTitleItem
import com.raltevo.android.vhbuildertools.items.BeInspiredVideoItem
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.resources.R

/**
 * Feeds a mixed Be Inspired list into one RecyclerView. Each ItemTyped's getItemType() picks the
 * holder built in onCreateViewHolder(), and onBindViewHolder() binds only matching holder and item pairs.
 */
class BeInspiredAdapter(
    val callback: ProductListCallback,
    val analyticsService: AnalyticsService
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * All item reads go through differ.currentList, so the list held by the differ is the one source for
     * counts, view types and binding.
     */
    val differ = AsyncListDiffer(this, BeInspiredDiffCallback())

    /**
     * The returned type must be one of the TYPE_ constants below; any other value falls into the
     * EmptyViewHolder branch of onCreateViewHolder().
     */
    override fun getItemViewType(position: Int): Int = (differ.currentList[position] as ItemTyped).getItemType()

    /**
     * The count is the size of the differ's current list, which is empty, so the count is 0, until
     * a list has been submitted.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The first branch whose holder class and item class both match wins. A BeInspiredItem can fit
     * three branches, and the holder class made in onCreateViewHolder() decides which one runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position] as ItemTyped
        when {
            // This branch has no position check, so a title item binds at position 0 as well.
            holder is PlaceholderViewHolder && item is BeInspiredTitleItem -> {
                holder.binding.beInspiredTitle.text = item.title
                holder.binding.beInspiredDesc.text = item.description
            }
            holder is CallbackViewHolder && item is BeInspiredItem -> {
                // Nothing is bound when the holder's adapter position is zero or less, so such a holder
                // keeps its previous content.
                if (holder.bindingAdapterPosition > 0) {
                    val lookHolderBinding = holder.binding
                    // The listener is replaced on every bind, so a recycled holder does not keep a
                    // listener that points at the item it showed before.
                    lookHolderBinding.lookPicture.beInspiredImageInteractionListener =
                        BeInspiredImageListener(holder, item)
                    val look = item.look
                    // The callback ignores its Boolean argument and always lets the hotspot open.
                    val hotspotOpenCallback = { _: Boolean -> holder.binding.lookPicture.setCanOpenHotspot(true) }
                    lookHolderBinding.lookPicture.showLoading()
                    // The corner radius is a dimension in pixels cut down to an Int, and the image
                    // file name gets the base URL put in front of it.
                    lookHolderBinding.lookPicture.bindBannerImage(
                        holder.itemView.context.resources.getDimension(R.dimen.be_inspired_corner_radius).toInt(),
                        UrlHelper.prefixBaseUrl(look.fileName),
                        look.products,
                        look.title,
                        look.lookPosition,
                        hotspotOpenCallback
                    )
                    // A missing ratio falls back to 1.0, which makes the picture square.
                    val heightRatio = item.look.heightRatio ?: 1.0
                    // The large margin is doubled to cover both the left and the right side of the
                    // screen.
                    val marginWidth =
                        holder.itemView.context.resources.getDimension(R.dimen.margin_large) * 2
                    // "window" is the standard window service name. The display size it gives is
                    // in pixels, so a 1080 px screen with 16 px margins gives a width of 1048 px.
                    val windowManager = holder.itemView.context.getSystemService("window") as WindowManager
                    val display = windowManager.defaultDisplay
                    val size = Point()
                    display.getSize(size)
                    // The existing params object is changed and then set again, because setting
                    // layout params on the view asks for a new layout pass.
                    val param = lookHolderBinding.lookPicture.layoutParams
                    param.width = size.x - marginWidth.toInt()
                    // Height scales with the fraction. With 1048 px and heightRatio = 1.25, the height is
                    // 1310 px. Truncation by toInt() can lose up to 1 px.
                    param.height = (param.width * heightRatio).toInt()
                    lookHolderBinding.lookPicture.layoutParams = param
                    val defaultColor = ContextCompat.getColor(holder.itemView.context, R.color.nb_black)
                    val colorStr = item.look.backgroundColour
                    // A null or empty colour uses the default. A string that parseColor() can't
                    // read, such as "blue-ish", throws, and the catch also falls back to the
                    // default.
                    val bgColor = if (colorStr.isNullOrEmpty()) {
                        defaultColor
                    } else {
                        try {
                            Color.parseColor(colorStr)
                        } catch (_: Exception) {
                            defaultColor
                        }
                    }
                    lookHolderBinding.backgroundView.setBackgroundColor(bgColor)
                }
            }
            holder is BindingViewHolder && item is BeInspiredItem -> {
                // The look's position number is shown as plain text next to the item's title and
                // subtitle.
                if (holder.bindingAdapterPosition > 0) {
                    val lookTitleHolderBinding = holder.binding
                    lookTitleHolderBinding.lookPosition.text =
                        item.look.lookPosition.toString()
                    lookTitleHolderBinding.lookTitle.text = item.title
                    lookTitleHolderBinding.lookSubtitle.text = item.subtitle
                }
            }
            holder is ProductViewHolder && item is BeInspiredItem -> {
                if (holder.bindingAdapterPosition > 0) {
                    val productCarouselBinding = holder.binding
                    val products = item.look.products
                    // A missing carousel title becomes an empty string, and the tab text and the
                    // wishlist handler share that value.
                    val tabTitle = item.look.lookCarouselTitle ?: ""
                    val backgroundColor = item.look.backgroundColour
                    val lookCarouselTitleColour = item.look.lookCarouselTitleColour
                    val lookPosition = item.look.lookPosition
                    // This adapter is not nested in a ConcatAdapter, so binding and absolute
                    // positions are the same.
                    val itemPosition = holder.absoluteAdapterPosition
                    // The last argument selects the handled action: 0 for product clicks, 1 for scrolling
                    productCarouselBinding.carouselView.onProductClicked = ProductActionHandler(
                        holder, item.title, lookPosition, itemPosition,
                        0
                    )
                    // A new WishListToggleHandler is built on each wishlist click, called with the
                    // click's arguments, and its result is cast to Boolean for the carousel.
                    productCarouselBinding.carouselView.onWishlistClicked = { product, position, viewHolder ->
                        WishListToggleHandler(holder, tabTitle, item.title, lookPosition, itemPosition)(product, position, viewHolder) as Boolean
                    }
                    // Products that have no tile model are dropped, so the carousel can show fewer
                    // products than the look lists.
                    val productList = products.mapNotNull { it.productTileModel }
                    productCarouselBinding.carouselView.tvTabTitle.text = tabTitle
                    productCarouselBinding.carouselView.onScrollListener = ProductActionHandler(
                        holder, item.title, lookPosition, itemPosition,
                        1
                    )
                    // Unlike the banner branch, this one passes the look's colour strings on
                    // without parsing them or giving them a default.
                    productCarouselBinding.carouselView
                        .bindProducts(
                            productList,
                            0,
                            backgroundColor,
                            lookCarouselTitleColour,
                        )
                }
            }
            holder is VideoBannerViewHolder && item is BeInspiredVideoItem -> {
                // Layout position: the pre-layout position if set, otherwise the current one
                val boundPosition = holder.layoutPosition
                // This branch checks the layout position, while the other guarded branches check
                // bindingAdapterPosition.
                if (boundPosition > 0) {
                    // The section's video address is the url its play/mute analytics report.
                    holder.url = item.beInspired.video?.filename
                    // The title is a fixed literal, not taken from the item.
                    holder.title = "SHOP THE LOOK"
                    // With no video, url is set to null but bind() is not called, so the holder
                    // keeps whatever bind() last gave it.
                    item.beInspired.video?.let { video -> holder.bind(video) }
                }
            }
            else -> {
                // Nothing is bound here, so the view keeps what it showed before.
                AppLogger.debug("Unable to bind influencer plp item as it doesn't match the expected view holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each type code maps to one binding layout and one holder class. Any code with no branch
        // here gets an empty view.
        val binder = when (viewType) {
            TYPE_PLACEHOLDER -> {
                val bindings = BeInspiredTitleBinding.inflate(inflater, parent)
                PlaceholderViewHolder(bindings)
            }
            TYPE_TITLE -> {
                val bindings = BeInspiredLookTitleBinding.inflate(inflater, parent)
                BindingViewHolder(bindings)
            }
            TYPE_BANNER -> {
                val bindings = ItemBeInspiredLookBinding.inflate(inflater, parent)
                // Banner and carousel holders share the adapter's callback, and only the carousel
                // holder also gets the analytics service.
                CallbackViewHolder(bindings, callback)
            }
            TYPE_CAROUSEL -> {
                val bindings = ProductCarouselBinding.inflate(inflater, parent)
                ProductViewHolder(bindings, callback, analyticsService)
            }
            TYPE_VIDEO_CAROUSEL -> {
                // The view is inflated with attachToRoot set to false, because RecyclerView adds
                // holder views itself.
                val bindings = inflater.inflate(R.layout.view_video_banner, parent, false)
                VideoBannerViewHolder(bindings)
            }
            else -> {
                AppLogger.debug("unexpected item type in BeInspiredAdapter")
                // An EmptyViewHolder matches no binding branch, so its view stays blank.
                EmptyViewHolder(View(parent.context))
            }
        }
        return binder
    }

    /**
     * Only holders that implement VideoViewHolder are prepared. All other holders are skipped by
     * the safe cast.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? VideoViewHolder)?.prepareVideo()
    }

    /**
     * Releasing on detach pairs each prepareVideo() from attach with a release() once the view
     * leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? VideoViewHolder)?.release()
    }

    /**
     * These values must match what ItemTyped.getItemType() returns, since both onCreateViewHolder() and the diff
     * callback branch on them.
     */
    companion object {
        // Item view types
        private const val TYPE_PLACEHOLDER = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_BANNER = 2
        private const val TYPE_CAROUSEL = 3
        private const val TYPE_VIDEO_CAROUSEL = 4
    }

    /**
     * An item counts as the same item only if it is equal, so contents are compared only for equal
     * items. Equal title, banner and carousel items are still marked as changed, which rebinds
     * them on every submitted list.
     */
    class BeInspiredDiffCallback : DiffUtil.ItemCallback<ItemTyped>() {
        override fun areContentsTheSame(oldItem: ItemTyped, newItem: ItemTyped): Boolean {
            // Items of different types never count as having the same contents.
            return if (oldItem.getItemType() != newItem.getItemType()) {
                false
            } else {
                when (oldItem.getItemType()) {
                    // These three types always report a change. Placeholder, video and unknown
                    // types fall back to equality, which is true by this point.
                    TYPE_TITLE, TYPE_BANNER, TYPE_CAROUSEL -> false
                    else -> oldItem == newItem
                }
            }
        }

        override fun areItemsTheSame(oldItem: ItemTyped, newItem: ItemTyped): Boolean {
            // Plain equality decides identity, so an item that changes in any field is treated as
            // a remove followed by an insert, not as an update.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: ItemTyped, newItem: ItemTyped): Any? {
            // DiffUtil asks for a payload only when the items are the same but their contents are
            // not, which here means equal title, banner or carousel items. Those get the non-null
            // payload false, which lets the item animator reuse the same holder. The adapter does
            // not override the payload form of onBindViewHolder, so that form still calls the full
            // bind.
            return when (oldItem.getItemType()) {
                TYPE_TITLE, TYPE_BANNER, TYPE_CAROUSEL -> {
                    if (oldItem == newItem) false else null
                }
                else -> {
                    null
                }
            }
        }
    }
}
