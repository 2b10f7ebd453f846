/*
 * Hosts the Be Inspired list: it inflates a RecyclerView binding, attaches a BeInspiredAdapter and
 * a vertical LinearLayoutManager, and wires two BeInspiredObserver instances to the CMS products
 * state and the visibility flag. Fetching starts in onResume and, while the tab is active, in
 * refreshIfStale. fetchBeInspiredLooks collects product codes from the filtered CMS looks and
 * either merges cached results or asks the product service for them. The isFetching and
 * isRequestPending flags gate that fetch: the observer clears isFetching when a result arrives,
 * while only onResume clears isRequestPending. Video holders in view are prepared on resume and
 * released on pause.
 */
package com.raltevo.android.vhbuildertools.inspiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.ProductQueryCallback
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.binding.RecyclerViewBinding3
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.state.LoadResult
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import javax.inject.Inject

@dagger.hilt.android.AndroidEntryPoint
class ProductListFragment() : HiltFragment() {

    /**
     * Set in onCreateView. onSaveInstanceState and setVisibleItemsPlaying check isInitialized
     * because they can run before a view exists.
     */
    lateinit var binding: RecyclerViewBinding3

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var homeViewModel: WishListManager

    internal val inspirationViewModel: InspirationViewModel by viewModels()
    lateinit var productTileModelMapper: ProductItemMapper
    lateinit var adapter: BeInspiredAdapter
    /**
     * Set when a fetch starts and cleared by BeInspiredObserver once it handles a result, so a
     * second fetch is skipped while one is in progress.
     */
    internal var isFetching: Boolean = false
    /**
     * Unlike isFetching, only onResume resets this flag, so after one fetch refreshIfStale does
     * nothing until the next resume.
     */
    private var isRequestPending: Boolean = false

    /**
     * Lets BeInspiredObserver's visibility branch skip adapter access before onViewCreated has
     * assigned the adapter.
     */
    internal val isAdapterInitialized: Boolean
        get() = ::adapter.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RecyclerViewBinding3.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        setVisibleItemsPlaying(false)
    }

    override fun onResume() {
        super.onResume()
        // Cleared before the fetch, so each resume allows one new request unless isFetching shows
        // an earlier one still running.
        isRequestPending = false
        setVisibleItemsPlaying(true)
        fetchBeInspiredLooks()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (!::binding.isInitialized) return
        // Saves the layout manager state under "listState", the key onViewCreated reads back.
        binding.recyclerView.layoutManager?.let { layoutManager ->
            outState.putParcelable("listState", layoutManager.onSaveInstanceState())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = inspirationViewModel
        val context = requireContext()
        productTileModelMapper = ProductItemMapper(PriceFormatter(context))
        adapter = BeInspiredAdapter(ProductListPresenter(this), analyticsService)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Restores only when a saved bundle exists. It runs after the layout manager is assigned,
        // so the saved state is applied to this manager.
        savedInstanceState?.let { state ->
            recyclerView.layoutManager?.let { layoutManager ->
                layoutManager.onRestoreInstanceState(state.getParcelable("listState"))
            }
        }
        val scrollListener: RecyclerView.OnScrollListener = VisibleItemsScrollListener(this)
        recyclerView.addOnScrollListener(scrollListener)
        inspirationViewModel.collectVisibleState(lifecycle, mainViewModel, adapter)

        val productsState = CmsContentRepository.getInstance(CmsContentRepository.appContext).productsState
        // The mode 0 observer receives load results. It is bound to the view lifecycle, so it
        // stops when the view is destroyed.
        productsState.observe(
            this.viewLifecycleOwner,
            Observer<LoadResult>(BeInspiredObserver(this, 0))
        )
        analyticsService.trackScreen("BeInspiredFragment")
        // The mode 1 observer receives the Boolean visibility flag.
        mainViewModel.isVisible.observe(viewLifecycleOwner, Observer<Boolean>(BeInspiredObserver(this, 1)))
    }

    /**
     * Set by the home pager when this tab is selected or left.
     */
    private var isActive = false

    fun setActive(active: Boolean) {
        isActive = active
    }

    // The fetch reuses the cached products when the looks are unchanged, so only stale data is
    // requested again.
    fun refreshIfStale() {
        // While setActive(false) is in effect, this call does nothing.
        if (isActive) fetchBeInspiredLooks()
    }

    private fun fetchBeInspiredLooks() {
        // Both flags must be clear; otherwise the call returns without changing any state.
        if (isFetching || isRequestPending) return
        isFetching = true
        isRequestPending = true
        val instance = CmsContentRepository.getInstance(CmsContentRepository.appContext)
        val mapper = productTileModelMapper
        val callType = ProductRequester.CallType.PDP
        when (val filteredCategories = instance.buildFilteredCategories()) {
            null -> {
                // Error code -1 marks the no-looks case, which the observer logs as a warning
                // before clearing isFetching.
                instance.productsState.setValue(LoadResult(null, "No be inspired looks set in CMS", -1))
                return
            }
            else -> {
                // The check isEmpty() != false is true both for a null looks list and for an empty
                // one.
                if (filteredCategories.looks?.isEmpty() != false) {
                    instance.productsState.setValue(LoadResult(null, "No be inspired looks set in CMS", -1))
                    return
                }
                val productIds = ArrayList<String>()
                // Codes are collected in look order and then in product order, with duplicates
                // kept. For example, looks [A, B] and [C] give [A, B, C].
                filteredCategories.looks.iterator().forEach { look ->
                    look.products.forEach { product ->
                        productIds.add(product.productVariantCode)
                    }
                }
                val result = instance.productsResult
                // List equality compares order as well as contents, so the same codes in a new
                // order trigger a network fetch. The cached path also needs a stored
                // productsResult.
                if (productIds == instance.cachedItems && result != null) {
                    instance.mergeProductsIntoCms(result, productIds, mapper, filteredCategories)
                    return
                }
                AppLogger.logger.debug("fetching products for be inspired tab")
                val query = ProductQueryCallback(instance, productIds, mapper, filteredCategories)
                // ProductQueryCallback receives the same codes, mapper and categories that the
                // cached merge would use.
                instance.productService.fetchProducts(productIds, query, callType)
            }
        }
    }

    private fun setVisibleItemsPlaying(shouldPlay: Boolean) {
        if (!::binding.isInitialized) return
        // Returns when there is no layout manager; a manager of a different type fails the cast.
        val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager?) ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Only positions between the first and last visible item are visited; holders outside that
        // range are not touched here.
        for (i in firstVisible..lastVisible) {
            binding.recyclerView.findViewHolderForAdapterPosition(i)?.let { holder ->
                if (holder is VideoViewHolder) {
                    // Resume prepares and pause releases each visible VideoViewHolder; other
                    // holder types are skipped.
                    if (shouldPlay) holder.prepareVideo() else holder.release()
                }
            }
        }
    }

    companion object
}
