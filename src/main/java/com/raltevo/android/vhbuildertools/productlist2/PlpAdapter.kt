/*
 * Drives a grid RecyclerView whose rows are the public items list, each PlpProductViewModel's
 * viewType choosing the holder: 3 loading footer, 4 product, 5 promo banner, 8 placeholder.
 * Construction registers the adapter as a lifecycle observer, requires a GridLayoutManager,
 * derives the load-more threshold from its span count, and attaches InfiniteScrollListener and
 * SpanSizeLookupAdapter. The scroll listener reads isLoading, pendingCount, items and loadingItem
 * and calls loadMoreListener. The caller then grows the list through addItems and addLoadingItem
 * and calls refreshLoadingState to place the banner and update pendingCount.
 */
package com.raltevo.android.vhbuildertools.productlist2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PromoBanner2
import com.raltevo.android.vhbuildertools.binding.ItemFooterBinding
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.binding.ButtonPairBinding
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.binding.ShimmerProductTileBinding
import com.raltevo.android.vhbuildertools.binding.ProductTileBinding2
import com.raltevo.android.vhbuildertools.callback.PromoBannerCallback
import com.raltevo.android.vhbuildertools.productlist.CompactViewHolder
import com.raltevo.android.vhbuildertools.productlist.PlaceholderViewHolder
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder2
import com.raltevo.android.vhbuildertools.wishlist.CallbackFactory

/**
 * View types used by the adapter: 3 loading, 4 product, 5 promo banner, 8 placeholder.
 */
class PlpAdapter(
    val items: ArrayList<PlpProductViewModel> = ArrayList(),
    var hasMore: Boolean = false,
    val loadMoreListener: (pendingStartIndex: Int) -> Unit,
    private val onItemClickListener: (
        sku: String?,
        title: String,
        price: Float?,
        position: Int
    ) -> Unit,
    private val onWishListClickListener: (
        sku: String?,
        name: String,
        price: Float?,
        data: FirebaseAnalyticsEventData,
        tappedView: String,
        viewHolder: ProductViewHolder2
    ) -> Boolean,
    /**
     * Promotional banner callback
     * */
    private val promoBannerCallback: PromoBannerCallback,
    private val promoBanner: PromoBanner2?,
    recyclerView: RecyclerView,
    private val lifecycleOwner: LifecycleOwner,
    private val showReviews: Boolean,
    private val taggstarAnalyticsEvent: (message: String, messageType: String, sku7: String, position: Int) -> Unit ={_,_,_,_ ->},
    private val brandName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver {

    private val lazyValue = lazy(CallbackFactory(1))

    // One shared footer row. PlpProductViewModel is a data class, so addItems' remove and the
    // scroll listener's contains match any row equal to viewType 3 with null fields, not only this
    // instance.
    val loadingItem: PlpProductViewModel

    val loadMoreThreshold: Int
    // Starts true, so the scroll listener requests nothing until the caller clears it; the
    // listener sets it back to true before each load, and nothing in this class clears it.
    var isLoading: Boolean = true
    // Stays -1 until refreshLoadingState runs; the scroll listener only acts when it is above
    // zero.
    var pendingCount = -1

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        isLoading = true
        loadingItem = PlpProductViewModel(
            viewType = 3,
        )

        isLoading = true

        if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            // With 2 spans the threshold is 2 * 7 + 1 = 15, so the listener loads more once
            // items.size minus the last visible position is 15 or less.
            loadMoreThreshold = (layoutManager.spanCount * 7) + 1
            recyclerView.addOnScrollListener(InfiniteScrollListener(this, layoutManager))
            // Set after the threshold is assigned, since SpanSizeLookupAdapter receives this adapter.
            layoutManager.spanSizeLookup = SpanSizeLookupAdapter(this,layoutManager)
        } else {
            // The exception is thrown during construction, so a RecyclerView without a grid layout
            // never gets a usable adapter.
            throw RuntimeException("Error - Product recycler only works with grid layout")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productViewModel: PlpProductViewModel = items[position]
            // A holder is bound only when its type and the row's matching field agree; loading and
            // placeholder rows have no bind step and keep their inflated content.
            if (holder is ProductViewHolder2 && productViewModel.productTitleModel != null) {
                holder.bindProduct(productViewModel.productTitleModel, brandName, position)
        }else if (holder is PromoBannerViewHolder && productViewModel.promoBanner != null) {
            holder.bind(productViewModel.promoBanner)
        }
    }

    /**
     * Based on the view type, inflates the appropriate view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            //Inflate product list item
            4 -> {
                val itemProductListItemBinding =
                    ProductTileBinding2.inflate(inflater, parent)
                // The remote flag is read each time a product holder is created, so a change only
                // reaches tiles inflated afterwards.
                val areReviewsEnabled = RemoteConfigManager.isFlagEnabled("reviewsRead")

                ProductViewHolder2(itemProductListItemBinding,
                    onItemClickListener,
                    onWishListClickListener,
                    usePercentRating = areReviewsEnabled,
                    showTaggstarTag = showReviews,
                    taggstarAnalyticsEvent = taggstarAnalyticsEvent
                )
            }
            //Inflate promo banner item
            5 -> {
                val itemPromoBannerBinding = DataBindingUtil.inflate<ButtonPairBinding>(inflater, LayoutIds.item_promo_banner, parent, false)
                PromoBannerViewHolder(itemPromoBannerBinding,promoBannerCallback)
            }
            //Inflate placeholder item
            8 -> {
                val productPlaceholderBinding =
                    ShimmerProductTileBinding.inflate(inflater, parent)
                PlaceholderViewHolder(productPlaceholderBinding)
            }

            // Inflate loading view (and any other view type)
            else -> {
                // The footer is also used for any view type not listed above, not only type 3.
                val itemFooterBinding = ItemFooterBinding.inflate(inflater, parent)
                CompactViewHolder(itemFooterBinding)
            }
        }
    }

    // Adds the footer only when the list is empty or its last row is not type 3. Because addItems
    // appends new rows after removing the footer, a footer can only sit at the end, which keeps it
    // to one at a time.
    fun addLoadingItem() {
        // only allow one loading item at a time
        if ((items.isNotEmpty() && items.last().viewType != 3)
            || items.isEmpty()
        ) {
            items.add(loadingItem)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends a page of products after the current rows; the shared loading row is taken out first
     * so it never sits between two pages.
     */
    fun addItems(products: List<ProductItem>) {
        // The footer is removed before the new rows are appended, so after this call it is absent
        // until addLoadingItem runs again.
        items.remove(loadingItem)
        appendProducts(items, products)
        notifyDataSetChanged()
    }

    // Removes any existing banner, then inserts one when pendingCount is above zero and a
    // promoBanner was given. It goes at index 2 when there are at least two rows and pendingCount
    // is at least 2, at index 1 when the last row is the footer, and otherwise at the end.
    // Example: 6 product rows plus footer with pendingCount 40 puts the banner third. The middle
    // branch calls last(), so it expects a non-empty list. Returns whether a banner was inserted.
    fun refreshLoadingState(pendingCount: Int): Boolean {

        hasMore = false

        items.apply {
            // Remove existing promo banner item
            this.firstOrNull { it.viewType == 5 }?.also {
                val index = items.indexOf(it)
                // removeIf drops every banner row, but only one removal is notified, at the first
                // banner's old index.
                removeIf { it.viewType == 5 }
                notifyItemRangeRemoved(index, 1)
            }
            // Add promo banner item if there are pending items
            if (pendingCount > 0 && !hasMore && promoBanner != null) {
                if (size >= 2 && pendingCount >= 2) {
                    add(2, PlpProductViewModel(viewType = 5, promoBanner = promoBanner))
                } else if (last().viewType == 3) {
                    add(1, PlpProductViewModel(viewType = 5, promoBanner = promoBanner))
                } else {
                    add(PlpProductViewModel(viewType = 5, promoBanner = promoBanner))
                }
                hasMore = true

                // The index is found again by searching, because the insert position depends on
                // which branch ran.
                val insertIndex = indexOf(this.firstOrNull { it.viewType == 5 })
                notifyItemRangeInserted(insertIndex, 1)
            }
        }

        // When a banner is shown, it counts as one more expected row, so pendingCount 40 becomes
        // 41. The scroll listener compares this to items, and items includes the banner row.
        this.pendingCount = if(hasMore) pendingCount + 1 else pendingCount
        return hasMore
    }

    override fun onResume(owner: LifecycleOwner) {
        // The interface is named explicitly because the call must resolve to the
        // DefaultLifecycleObserver default method.
        super<DefaultLifecycleObserver>.onResume(owner)
        // Rebind all items so the product tiles are refreshed
        notifyDataSetChanged()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering here stops the destroyed lifecycle from holding on to this adapter.
        owner.lifecycle.removeObserver(this)
    }

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * For a non-null list, each product becomes a viewType 4 row. For null, four viewType 8
         * placeholder rows built from empty strings and zero values are added instead. An empty
         * list adds nothing, because forEach returns Unit and the run block is skipped.
         */
        fun appendProducts(items: ArrayList<PlpProductViewModel>, products: List<ProductItem>?) {
            //add products
            products?.forEach {
                items.add(
                    PlpProductViewModel(
                        4,
                        it
                    )
                )
            } //add placeholders
                ?: run {
                    arrayListOf<ProductItem>().apply {
                        repeat(4) {
                            add(
                                ProductItem(
                                    imageUrl = "",
                                    name = "",
                                    displayPrice = "",
                                    price = 0.0f,
                                    sku = "",
                                    offerNumber = "",
                                    wasPrice = null,
                                    savingPrice = null,
                                    isInWishlist = false, ratings = 0.0f, reviewCount = 0, isMultipleColours = false
                                )
                            ) //product with 0 values
                        }
                    }.forEach {
                        items.add(
                            PlpProductViewModel(
                                8,
                                it
                            )
                        )
                    }
                }
        }
    }
}
