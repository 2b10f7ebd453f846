package com.raltevo.android.vhbuildertools.productlist2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.search.Refinement
import com.raltevo.android.vhbuildertools.refinements.RefineListAdapterBottomSheet
import com.raltevo.android.vhbuildertools.refinements.RefineSeeAllCheckboxBottomSheetAdapter
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.listeners.ScaleListener
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.listeners.ZoomTouchListener
import com.raltevo.android.vhbuildertools.binding.RefineDrawerBottomSheetBinding as BottomSheetRefineBinding
import com.raltevo.android.vhbuildertools.main.BaseFragment
import com.raltevo.android.vhbuildertools.binding.ListScreenBinding
import com.raltevo.android.vhbuildertools.search4.CatalogueSearchService
import com.raltevo.android.vhbuildertools.bottomsheet.RefineBottomSheetHandler
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter as ProductTextFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper as ProductTileModelMapper
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.s80.PlpClickEvent
import com.raltevo.android.vhbuildertools.s80.PlpSecondaryClickEvent
import com.raltevo.android.vhbuildertools.s80.ProductImpressionEvent
import com.raltevo.android.vhbuildertools.s80.SearchClickEvent
import com.raltevo.android.vhbuildertools.s80.SearchSecondaryClickEvent
import com.raltevo.android.vhbuildertools.t40.AppsFlyerHelper
import com.raltevo.android.vhbuildertools.bagoptions.ProductRefineHolder
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.logging.AppLogger
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.resources3.ColorIds as Colors
import com.raltevo.android.vhbuildertools.resources3.DimenRes as Dimens
import com.raltevo.android.vhbuildertools.resources3.FontIds as Fonts
import com.raltevo.android.vhbuildertools.resources3.IntegerIds as Integers
import com.raltevo.android.vhbuildertools.resources3.LayoutIds as Layouts
import com.raltevo.android.vhbuildertools.resources3.StringIds as Plurals
import com.raltevo.android.vhbuildertools.resources3.StringResources as Strings
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class ProductListFragment : WishlistHiltFragment() {
    private lateinit var productTextFormatter: ProductTextFormatter
    private val viewModelDelegate by viewModels<WishlistViewModel>()
    val viewModel: WishlistViewModel get() = viewModelDelegate
    lateinit var binding: ListScreenBinding
    lateinit var bottomSheetBinding: BottomSheetRefineBinding
    var isActive: Boolean = false
    private lateinit var crashlyticsInterface: ScreenTracker
    private lateinit var legacyAnalytics: PlpActivityHelper

    lateinit var productsAdapter: PlpAdapter

    @Inject
    lateinit var analyticsService: AnalyticsService

    private lateinit var productTileModelMapper: ProductTileModelMapper
    private lateinit var searchServiceRepository: CatalogueSearchService

    @Inject
    lateinit var wishlistStore: WishlistDataMarker

    lateinit var layoutManager: GridLayoutManager
    var pendingLayoutManager: RecyclerView.LayoutManager? = null
    private var stickyPromoHelper: StickyPromoBanner? = null
    private val trackedSkus = ArrayList<String>()
    private var navArgs: PlpNavArgs? = null

    private var searchTermLabel: String = ""
    private var shouldLogSearch = true

    fun toggleBottomSheet() {

        if (bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.visibility == View.VISIBLE) {
            refineBackHandler.handleBack()
        } else {
            bottomSheetBinding.seeAllLayout.seeAllContainer.visibility = View.GONE
            bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.visibility = View.VISIBLE
        }
    }

    val refineBackHandler = RefineBottomSheetHandler()
    val refineAdapterHolder = ProductRefineHolder()

    private fun updateFilters(response: CatalogueSearchResponseObject) {

        productsAdapter.isLoading = false
        val totalProducts = response.totalProducts
        // The promo tile takes one adapter position, so the count is one more than the products.
        // For example, 40 products with a promo tile gives a totalCount of 41.
        productsAdapter.totalCount = if (productsAdapter.hasPromoTile) totalProducts + 1 else totalProducts
        if (::bottomSheetBinding.isInitialized) {
            bottomSheetBinding.filterOptionsBinding.descriptionLine1.text =
                resources.getQuantityString(Plurals.see_products, totalProducts, totalProducts)
        }

        val optionGroups = response.refinementOptionGroups
        refineAdapterHolder.refineAdapter?.submitOptionGroups(optionGroups ?: emptyList())

        // The see-all panel is rebuilt from the fresh groups only while it is open. The group is
        // found by name, so if the new response lacks that group the panel keeps its old contents.
        if (::bottomSheetBinding.isInitialized &&
            bottomSheetBinding.seeAllLayout.seeAllContainer.visibility == View.VISIBLE
        ) {
            val activeGroup = optionGroups?.firstOrNull { option ->
                option.name == viewModelDelegate.selectedOptionGroup
            }
            activeGroup?.let { showSeeAllOptions(it) }
        }

        val message = getString(Strings.non_fatal_refine_no_filters)
        viewModelDelegate.reportMissingRefineFilters(response, message)

        val sortOptions = response.sortOptions
        // Sort options are pushed only while sortOptionsRequested is set. Opening "see all" clears
        // that flag. Otherwise, a non-empty result with no usable sort options shows the general
        // network error snackbar. An empty result stays silent.
        if (viewModelDelegate.sortOptionsRequested && !sortOptions.isNullOrEmpty()) {
            refineAdapterHolder.updateSortOptions(sortOptions)
        } else if (totalProducts != 0) {
            sharedViewModel.messageEvent.k(
                Event(SnackbarMessage(StringResource(Strings.general_error_network)))
            )
            AppLogger.d("No sort options available")
        }

        // Filter button label with the number of applied filter options
        binding.refineBar.filterButton.text =
            response.appliedFilters.takeUnless { it.isEmpty() }
                ?.sumOf { it.options.size }
                ?.let { count -> String.format(getString(Strings.filter_with_count), count) }
                ?: resources.getString(Strings.filter)
    }

    /**
     * This walks the range reported by the layout manager's C() and checks only rows inside the
     * adapter's current items that have viewType 4. A row is redrawn only when its wishlist flag
     * actually differs from the repository.
     */
    fun refreshWishlistState() {
        (binding.itemList.layoutManager as GridLayoutManager).let { lm ->
            for (i in 0..<lm.C()) {
                val items = productsAdapter.items

                if (i < items.size && items[i].viewType == 4) {
                    items[i].product?.let { productItem ->
                        val isInWishlist = productsAdapter.wishlistRepository.value.isSaved(Sku5(productItem.sku))
                        if (productItem.isWishlisted != isInWishlist) {
                            productItem.isWishlisted = isInWishlist
                            productsAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    fun updateRefineBanner(response: CatalogueSearchResponseObject?) {
        val activeGroup = response?.refinementOptionGroups?.find { option ->
            option.name == viewModelDelegate.selectedOptionGroup
        }

        // The banner shows only when the selected group exists in this response and its name
        // appears in the URL-decoded refine query. Every other case, including a null response,
        // sets it to INVISIBLE, so it keeps its layout space.
        if (activeGroup != null && viewModelDelegate.refineQuery != null) {
            val decodedQuery = URLDecoder.decode(viewModelDelegate.refineQuery, "UTF-8")

            if (decodedQuery?.contains(activeGroup.name) == true) {

                val link = response?.optionGroupLinks?.get(activeGroup.name)

                bottomSheetBinding.seeAllLayout.seeAllBanner.run {
                    visibility = View.VISIBLE
                    setOnClickListener { viewModelDelegate.applySeeAllLink(link, activeGroup) }
                }

                return
            }
        }

        bottomSheetBinding.seeAllLayout.seeAllBanner.visibility = View.INVISIBLE
    }

    private fun showSeeAllOptions(optionGroup: Refinement.OptionGroup) {
        // Nothing is drawn until the back handler holds a bottom sheet.
        if ((refineBackHandler.bottomSheet != null)) {

            bottomSheetBinding.seeAllLayout.seeAllTitle.text = optionGroup.name

            // Category groups are shown as radio buttons, and all other types use the checkbox
            // recycler. Buttons are added to the radio group without removing earlier ones.
            // clearCheck leaves no category preselected.
            if ((optionGroup.type == "category")) {

                bottomSheetBinding.seeAllLayout.optionsRecycler.visibility = View.GONE
                bottomSheetBinding.seeAllLayout.categoryContainer.visibility = View.VISIBLE

                val horizontalPadding = resources.getDimension(Dimens.padding_small).toInt()
                val verticalPadding = resources.getDimension(Dimens.padding_medium).toInt()

                for (option in optionGroup.options) {

                    val button = RadioButton(
                        requireContext()
                    ).apply {
                        this.text = option.label
                        this.setOnClickListener { viewModelDelegate.selectCategory(option) }
                        this.typeface = ResourcesCompat.getFont(
                            requireContext(),
                            Fonts.app_font
                        )
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns
                        // pixels, so the size is not scaled a second time.
                        this.setTextSize(
                            0,
                            resources.getDimension(Dimens.text_large_size)
                        )
                        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        this.setTextColor(
                            resources.getColor(
                                Colors.nb_black,
                                getMainActivity()?.theme
                            )
                        )
                    }

                    bottomSheetBinding.seeAllLayout.categoryRadioGroup.addView(button)
                }

                bottomSheetBinding.seeAllLayout.categoryRadioGroup.clearCheck()
            }

            else
            {
                (bottomSheetBinding.seeAllLayout.optionsRecycler.adapter as RefineSeeAllCheckboxBottomSheetAdapter)
                    .setOptionGroup(optionGroup)

                bottomSheetBinding.seeAllLayout.optionsRecycler.visibility = View.VISIBLE
                bottomSheetBinding.seeAllLayout.categoryContainer.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            Layouts.fragment_product_list_page,
            container,
            false
        )

        // Inflate Bottom Sheets
        bottomSheetBinding = BottomSheetRefineBinding.inflate(LayoutInflater.from(context))

        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        isActive = false
    }

    override fun onResume() {
        super.onResume()
        isActive = true

        getMainActivity()?.showToolbar()

        getMainActivity()?.setToolbarTitle(
            viewModelDelegate.title.value ?: "",
            false
        )

        getMainActivity()?.supportActionBar?.o(true)
        // Impressions are deduplicated per visible session. Clearing on resume lets products be
        // reported again after the screen returns.
        trackedSkus.clear()

        crashlyticsInterface.setCustomKeys(
            hashMapOf(
                "QUERY_TERM" to (viewModelDelegate.searchQuery?.textQuery?.takeIf {
                    it.isNotEmpty()
                } ?: "")
            )
        )

        refreshWishlistState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModelDelegate)
        isActive = true
        // Nav args arrive as a URI-encoded JSON string. Any decode or parse failure leaves navArgs
        // null, and then no list or search is started below.
        navArgs = arguments?.getString(NavigationRoute.PLP.key)?.let {
            try {
                val decodedString = Uri.decode(it)
                Gson().fromJson(decodedString, PlpNavArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }

        layoutManager = GridLayoutManager(
            requireContext(),
            resources.getInteger(Integers.plp_col_count)
        )

        MPulseAnalyticsHelper.logProductListView()

        crashlyticsInterface = ScreenTracker("PLP")

        val activity: FragmentActivity = requireActivity()
        legacyAnalytics = PlpActivityHelper(activity)

        productTextFormatter = ProductTextFormatter(requireContext())
        productTileModelMapper = ProductTileModelMapper(productTextFormatter)
        searchServiceRepository = CatalogueSearchService(productTextFormatter)

        val pageTitle: String = navArgs?.pageTitle.orEmpty()
        binding.itemList.layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(Integers.plp_col_count))

        // The shared counter holds the scroll listener's previous item total across scroll
        // callbacks.
        val prevTotal = Ref.IntRef()
        binding.itemList.addOnScrollListener(
            ProductListScrollListener(
                prevTotal,
                this@ProductListFragment
            )
        )

        val promoContent = CmsContentRepository.getInstance(CmsContentRepository.appContext)
            .getPromoContent(
                isPlp = true,
                section = getSearchQueryText(),
            )

        productsAdapter = PlpAdapter(
            dataSource = viewModelDelegate.products,
            lastLimitedEligibility = viewModelDelegate.hasMore,
            onLoadMore = { viewModelDelegate.loadProducts(true) },
            onProductClick = { sku, name, price -> onProductClicked(sku, name, price) },
            onWishlistClick = { sku, isPlp -> trackProductClick(sku, isPlp) },
            onPromoClick = { link -> getMainActivity()?.openDeepLink(link) },
            promoContent = promoContent,
            parent = binding.itemList,
            lifecycleOwner = viewLifecycleOwner,
            increaseNotificationTrigger = viewModelDelegate.increaseNotificationTrigger,
            onProductViewed = { position, listingType, searchTerm, sku ->
                trackProductView(position, listingType, searchTerm, sku)
            },
            eligibilityCmsContent = BrandHelper.getBrandName()
        )

        binding.itemList.adapter = productsAdapter

        stickyPromoHelper = null
        // The first result is not a refine, so updateFilters runs alone. Later refine results also
        // replace or append items.
        viewModelDelegate.isViewInitialised = true

        val refineListAdapter = RefineListAdapterBottomSheet(
            disableFilterListener = {
                toggleBottomSheet()
                binding.itemList.requestFocus() // focus to grid
            },
            filterListener = { query ->
                viewModelDelegate.applyRefinements(query)
            },
            seeAllListener = { optionGroup ->
                bottomSheetBinding.seeAllLayout.seeAllContainer.visibility = View.VISIBLE
                viewModelDelegate.selectedOptionGroup = optionGroup.name
                showSeeAllOptions(optionGroup)

                refineBackHandler.setEnabled(true)

                viewModelDelegate.sortOptionsRequested = false
            }
        )
        refineAdapterHolder.attachRefineAdapter(refineListAdapter)

        binding.refineBar.filterButton.setOnClickListener {
            toggleBottomSheet()
            binding.refineBar.sortButtonContainer.visibility = View.GONE
        }

        // Sort options are wanted from the first response. The see-all listener turns this off.
        viewModelDelegate.sortOptionsRequested = true

        binding.refineBar.sortButton.setOnClickListener {
            binding.refineBar.sortButtonContainer.visibility = View.VISIBLE
            binding.itemList.scrollToPosition(0)
        }

        viewModelDelegate.searchResultEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                applySearchResult(result.first, result.second)
            }
        }

        viewModelDelegate.loadMoreEvent.observe(viewLifecycleOwner) {
            updateLoadMore(it)
        }

        viewModelDelegate.noResultsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { refineBackHandler.setEnabled(it) }
        }

        // peekContent is used so the banner is re-evaluated on every emission, even after the
        // event has been handled elsewhere.
        viewModelDelegate.refineEvent.observe(viewLifecycleOwner) { event ->
            updateRefineBanner(event.peekContent())
        }

        // Pinch gestures on the product grid
        val scaleListener = ScaleListener()
        val recyclerProducts = binding.itemList
        val zoomAction = { }
        val detector = ScaleGestureDetector(recyclerProducts.context, scaleListener)
        recyclerProducts.setOnTouchListener(
            ZoomTouchListener(recyclerProducts, scaleListener, zoomAction, detector)
        )

        context?.let {
            AppsFlyerHelper.logListView(
                it,
                pageTitle
            )
        }

        // Init view model with either search query or product list
        navArgs?.let { args ->
            @Suppress("MoveVariableDeclarationIntoWhen")
            val searchQuery = args.searchQuery
            // A search query takes precedence over a fixed product list. A fixed list gets its own
            // adapter with no paging and no promo, and hides sorting. With neither, the view model
            // is not initialised.
            when {
                searchQuery != null -> {
                    viewModelDelegate.initSearch(
                        productTextFormatter,
                        productTileModelMapper,
                        searchQuery,
                        pageTitle,
                        searchServiceRepository,
                        args.searchTextEntered
                    )
                }
                args.productsList.isNotEmpty() -> {
                    val productList = args.productsList
                    viewModelDelegate.setListTitle(pageTitle)
                    viewModelDelegate.refreshTitle()
                    val pItems = ArrayList<ProductListItem>(productList.map {
                        // View type 4 is the product row type that refreshWishlistState checks.
                        ProductListItem(4, it, null)
                    })

                    val productListAdapter = PlpAdapter(
                        dataSource = pItems,
                        onLoadMore = { },
                        onProductClick = { sku, name, price -> onProductClicked(sku, name, price) },
                        onWishlistClick = { sku, isPlp -> trackProductClick(sku, isPlp) },
                        onPromoClick = { link -> getMainActivity()?.openDeepLink(link) },
                        promoContent = null,
                        parent = binding.itemList,
                        lifecycleOwner = viewLifecycleOwner,
                        increaseNotificationTrigger = viewModelDelegate.increaseNotificationTrigger,
                        onProductViewed = { position, listingType, searchTerm, sku ->
                            trackProductView(position, listingType, searchTerm, sku)
                        },
                        eligibilityCmsContent = BrandHelper.getBrandName()
                    )

                    binding.itemList.adapter = productListAdapter
                    binding.refineBar.sortButtonContainer.visibility = View.GONE
                }
            }
        }
        // The screen is tracked once when the view is created. A zero-result search later also
        // tracks a no-results screen.
        if (navArgs?.initFromSearchScreen == true) {
            analyticsService.trackScreen(
                pageType = "Search Result Page",
                pageResolvedName = "Search Results",
                pageConsistentName = "Search Page"
            )
        }
        else {
            analyticsService.trackScreen(
                pageType = "Product List Page",
                pageResolvedName = pageTitle,
                pageConsistentName = "Product List Page"
            )
        }

        viewModelDelegate.wishlistEvent.observe(viewLifecycleOwner) {
            refreshWishlistState()
        }
    }

    private fun trackProductView(
        position: Int,
        listingType: String,
        searchTerm: String?,
        sku: String
    ) {
        // Each SKU is reported at most once between resumes. SKUs that Sku.fromString cannot parse
        // are still recorded as seen but never sent.
        if (!trackedSkus.contains(sku)) {
            trackedSkus.add(sku)

            Sku.fromString(
                sku
            )?.let {

                analyticsService.trackEvent(
                    ProductImpressionEvent(
                        origin = listingType,
                        blockName = searchTerm,
                        sku = it,
                        position = position
                    )
                )
            }
        }
    }

    fun updateLoadMore(z1: Boolean) {
        viewModelDelegate.scrollDistance = 0

        // z1 is true for a fresh first page, which hides the sticky promo. It also stays hidden
        // when the feature is disabled or no promo tile exists. scrollDistance is reset either
        // way.
        if (viewModelDelegate.stickyPromoEnabled && productsAdapter.hasPromoTile && !z1) {
            updateStickyPromo()
            return
        }
        viewModelDelegate.stickyPromoVisible.k(false)
    }

    private fun trackProductClick(skuString: String, isPlp: Boolean) {
        val sku = Sku.fromString(skuString)
        val fromSearch = navArgs?.initFromSearchScreen == true

        sku?.let {
            // The event depends on where the list was opened from and on whether the click was the
            // primary one. A search-screen entry gives a Search event, and any other gives a Plp
            // event. An unparsable SKU sends nothing.
            val eventToTrack = if (fromSearch) {
                if (isPlp) SearchClickEvent(it)
                else SearchSecondaryClickEvent(it)
            } else {
                if (isPlp) PlpClickEvent(it)
                else PlpSecondaryClickEvent(it)
            }

            analyticsService.trackEvent(eventToTrack)
        }
    }

    // Shows either the no results view or the refine bar
    private fun setLoadingState(shouldShow: Boolean, isSearchResultsEmpty: Boolean) {
        // The no-results view and the refine bar are never visible together. isSearchResultsEmpty
        // also hides the bar when the screen is about to navigate away.
        binding.noResultsLayout.noResultsContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding.refineBar.refineBarContainer.visibility =
            if (shouldShow || isSearchResultsEmpty) View.GONE else View.VISIBLE
        binding.noResultsLayout.noResultsTitle.text = viewModelDelegate.title.value ?: ""
    }

    private fun onProductClicked(sku: String, name: String, price: Float) {
        val skus = viewModelDelegate.skusFor(sku)

        getMainActivity()?.appNavigator?.openProduct(sku, skus)

        viewModelDelegate.logProductSelected(sku, name, price)
    }

    fun applySearchResult(response: CatalogueSearchResponseObject, isRefine: Boolean) {
        val isEspotSearch = FeatureFlags.isEspotSearch(navArgs?.searchQuery?.textQuery)

        response.searchTerms?.let {
            searchTermLabel = it.joinToString(" ") { s -> s }
        }

        // Zero products without the espot flag shows the no-results view. For a refine it also
        // clears the loading flag and posts noResultsEvent(false), which its observer passes to
        // refineBackHandler.setEnabled.
        if (response.totalProducts == 0 && !isEspotSearch) {
            setLoadingState(true, false)

            if (navArgs?.initFromSearchScreen == true) {
                analyticsService.trackScreen(
                    pageType = "Search Result Page",
                    pageResolvedName = "Search Results",
                    pageConsistentName = "Search No Results Page"
                )
            }

            // show no result
            if (isRefine) {
                productsAdapter.isLoading = false
                viewModelDelegate.noResultsEvent.k(Event(false))
            }
        } else if (response.totalProducts == 0 && isEspotSearch) {
            val searchTerm = navArgs?.searchQuery?.textQuery
            if (searchTerm == null) {
                setLoadingState(true, false)
            } else {
                setLoadingState(false, true)

                getMainActivity()?.appNavigator?.openProduct(searchTerm, fromSearch = true)
            }
        } else {
            val products = response.products

            // A single result from the search screen skips the grid when the typed term matches
            // two letters followed by three or five digits. For example "AB123" or "ab12345"
            // match, and "AB1234" does not. The one product then opens directly, and the return
            // keeps the grid from being populated.
            if (response.totalProducts == 1 && navArgs?.initFromSearchScreen == true) {

                val searchTerm = navArgs?.searchQuery?.textQuery

                if (
                    searchTerm?.let {
                        Regex("^[A-Za-z]{2}[0-9]{3}$").matches(it) ||
                            Regex("^[A-Za-z]{2}[0-9]{5}$").matches(it)
                    } == true
                ) {
                    setLoadingState(false, true)
                    val skus = viewModelDelegate.skusFor(products[0].sku)

                    getMainActivity()?.appNavigator?.openProductDirect(
                        products[0].sku,
                        true,
                        skus,
                    )
                    return
                }
            }

            setLoadingState(false, false) // show results
            if (!isRefine) {
                updateFilters(response)
                viewModelDelegate.hasMore = productsAdapter.hasMore(response.totalProducts)
            } else {
                // SearchResults is sent at most once per fragment instance, on the first
                // non-next-page refine result of a search-screen entry. shouldLogSearch is never
                // set back to true.
                if (navArgs?.initFromSearchScreen == true && !response.isNextPage && shouldLogSearch) {
                    analyticsService.trackEvent(
                        AnalyticsEvent.SearchResults(
                            navArgs?.searchQuery?.textQuery ?: "",
                            response.totalProducts,
                            navArgs?.searchTextEntered ?: "",
                        )
                    )

                    shouldLogSearch = false
                }

                if (!response.isNextPage) {
                    binding.itemList.scrollToPosition(0)
                    viewModelDelegate.stickyPromoEnabled = true
                    productsAdapter.items.clear()
                    productsAdapter.hasPromoTile = false
                    productsAdapter.totalCount = -1
                    productsAdapter.notifyDataSetChanged()
                    productsAdapter.isLoading = false
                    viewModelDelegate.hasMore = false
                    updateFilters(response)
                }

                // A queued layout manager is swapped in before items are appended, so the new
                // items lay out with it.
                pendingLayoutManager?.let {
                    binding.itemList.layoutManager = it
                    pendingLayoutManager = null
                }

                // append the new products
                productsAdapter.addItems(products)

                productsAdapter.isLoading = false
                viewModelDelegate.hasMore = productsAdapter.hasMore(response.totalProducts)
                legacyAnalytics.trackSearch(viewModelDelegate.searchQuery)
                // Passing !isNextPage hides the sticky promo on a fresh first page.
                updateLoadMore(!response.isNextPage)
            }
        }
    }

    private fun updateStickyPromo() {
        val position = (binding.itemList.layoutManager as GridLayoutManager)
            .N0()

        when {
            // The sticky promo appears once the index from N0() is past 2. The banner and its
            // check are built only on the first qualifying call.
            position > 2 -> {
                if (stickyPromoHelper == null) {
                    val promoBanner = StickyPromoBanner(binding.recyclerStickyPromoBanner) { link ->
                        getMainActivity()?.openDeepLink(link)
                    }
                    val content = CmsContentRepository.getInstance(CmsContentRepository.appContext)
                        .getPromoContent(
                            isPlp = true,
                            section = getSearchQueryText()
                        )

                    if (content != null) {
                        promoBanner.bind(content)

                        // The banner is measured at the container width with unbounded height. If
                        // the grid is shorter than that height times the remote ratio, the promo
                        // is disabled. For example, a 300px banner with a ratio of 2.0 disables it
                        // on grids under 600px. That check runs only once, because the helper is
                        // cached afterwards.
                        val disablePromoContainerRatio =
                            RemoteConfigManager.getInstance().getDouble("plp_sticky_content_disable_ratio")
                        val promoWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            binding.contentContainer.width,
                            View.MeasureSpec.EXACTLY
                        )

                        val promoHeightSpec =
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        binding.recyclerStickyPromoBanner.root.measure(promoWidthSpec, promoHeightSpec)

                        val promoHeight: Int = binding.recyclerStickyPromoBanner.root.measuredHeight

                        if (binding.itemList.height < promoHeight * disablePromoContainerRatio) {
                            viewModelDelegate.stickyPromoEnabled = false
                        }
                    } else {
                        // Missing CMS content disables the sticky promo for this result set. A
                        // fresh first page turns it back on.
                        viewModelDelegate.stickyPromoEnabled = false
                    }

                    stickyPromoHelper = promoBanner
                }

                viewModelDelegate.stickyPromoVisible.k(viewModelDelegate.stickyPromoEnabled)
            }

            else -> {
                viewModelDelegate.stickyPromoVisible.k(false)
            }
        }
    }


    /**
     * The view model's category id is preferred. The nav args are the fallback, used before a
     * search has set one.
     */
    private fun getSearchQueryText(): String? {
        return when {
            (viewModelDelegate.searchQuery?.categoryId) != null -> {
                viewModelDelegate.searchQuery?.categoryId
            }
            else -> {
                navArgs?.searchQuery?.categoryId
            }
        }
    }

    companion object {
        /** The list position the click and state handlers start from. */
        const val defaultPosition = 0
    }
}
