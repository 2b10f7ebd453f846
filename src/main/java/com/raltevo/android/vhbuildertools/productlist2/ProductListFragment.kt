/*
 * Shows a paged product grid for either a catalogue search or a fixed list of products passed as
 * JSON in the navigation arguments, together with a refine bottom sheet and a "see all" panel for
 * one option group. onCreateView inflates the screen and the bottom sheet, then onViewCreated
 * decodes the arguments, builds the adapters, wires the footer buttons and view-model observers,
 * and starts a search or installs the fixed list. Search responses enter through
 * applySearchResult, which shows the empty state, opens a single product, or resets or appends the
 * grid and calls updateFilters to refresh counts, sort options and the filter label. State is
 * shared through view-model flags (isFiltered, isFirstLoad, hasResults, sortOrder) and the
 * adapter's isLoading, hasMore and pendingCount. onResume clears the set of already reported SKUs
 * and resyncs wishlist flags on visible tiles.
 */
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
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.refinements.RefinementFilterAdapter
import com.raltevo.android.vhbuildertools.refinements.SeeAllAdapter
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.listeners.ScaleListener
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.listeners.ZoomTouchListener
import com.raltevo.android.vhbuildertools.binding.RefineDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.main.BaseFragment
import com.raltevo.android.vhbuildertools.binding.ListScreenBinding
import com.raltevo.android.vhbuildertools.search4.CatalogueSearchService
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.wishlistevents.WishListAddAction
import com.raltevo.android.vhbuildertools.wishlistevents.WishListRemoveAction
import com.raltevo.android.vhbuildertools.pdpevents2.TaggstarMessagingEvent
import com.raltevo.android.vhbuildertools.t40.AppsFlyerHelper
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.logging.AppLogger
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DimenRes
import com.raltevo.android.vhbuildertools.resources3.FontIds
import com.raltevo.android.vhbuildertools.resources3.IntegerIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringIds as Plurals
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Most lateinit fields are first set in onCreateView or onViewCreated, so members that read them
 * must not run before those callbacks or they throw UninitializedPropertyAccessException.
 */
class ProductListFragment : WishlistHiltFragment() {
    /**
     * Created in onViewCreated from the fragment context and shared by the tile mapper and the
     * search service, so both format text the same way.
     */
    private lateinit var productTextFormatter: PriceFormatter
    private val viewModelDelegate by viewModels<WishlistViewModel>()
    /**
     * Exposes the same lazily created, fragment-scoped instance that the rest of the class reaches
     * through viewModelDelegate.
     */
    val viewModel: WishlistViewModel get() = viewModelDelegate
    lateinit var binding: ListScreenBinding
    lateinit var bottomSheetBinding: RefineDrawerBottomSheetBinding
    /**
     * True from onViewCreated or onResume until onPause.
     */
    var isActive: Boolean = false
    /**
     * Assigned in onViewCreated; onResume relies on the lifecycle running onViewCreated first.
     */
    private lateinit var crashlyticsInterface: ScreenTracker
    private lateinit var legacyAnalytics: PlpActivityHelper

    /**
     * Paging adapter built in onViewCreated; applySearchResult, updateFilters, updateLoadMore and
     * refreshWishlistState read and change its items, isLoading, hasMore and pendingCount.
     */
    lateinit var productsAdapter: PlpAdapter

    /**
     * Field-injected before the view callbacks run, so it is usable from onViewCreated onwards.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    private lateinit var productTileModelMapper: ProductItemMapper
    private lateinit var searchServiceRepository: CatalogueSearchService

    @Inject
    lateinit var wishlistStore: WishlistDataMarker

    lateinit var layoutManager: GridLayoutManager
    /**
     * When set, applySearchResult installs it on the list just before appending refined products
     * and then clears it, so a layout swap happens once, at the next refine response.
     */
    var pendingLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Stays null until updateStickyPromo first sees the grid scrolled past position 2;
     * onViewCreated resets it so a recreated view builds a holder on the new header binding.
     */
    private var stickyPromoHelper: PromoBannerViewHolder? = null
    /**
     * SKUs already reported by trackProductView; cleared in onResume, so each SKU is reported at
     * most once per visit to the screen.
     */
    private val trackedSkus = ArrayList<String>()
    /**
     * Null when the argument is missing or its JSON cannot be parsed; then neither a search nor a
     * fixed list is started.
     */
    var navArgs: PlpNavArgs? = null

    /**
     * Breadcrumb names joined with spaces by applySearchResult; used as the source label of
     * wishlist events for lists not opened from search, and empty until the first response has
     * breadcrumbs.
     */
    var searchTermLabel: String = ""
    /**
     * One-shot guard so ViewSearchResultsEvent is sent only for the first non-paginated refine
     * response this fragment instance receives.
     */
    private var shouldLogSearch = true

    /**
     * Uses the visibility of the main filter layout as its state: when it is showing the sheet is
     * dismissed, otherwise the "see all" panel is hidden and the filter layout brought back, so
     * from "see all" the sheet steps back instead of closing.
     */
    fun toggleBottomSheet() {

        if (bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.visibility == View.VISIBLE) {
            refineBackHandler.dismiss()
        } else {
            bottomSheetBinding.seeAllLayout.seeAllContainer.visibility = View.GONE
            bottomSheetBinding.filterOptionsBinding.descriptionLine2Layout.visibility = View.VISIBLE
        }
    }

    /**
     * bindRefineOptions does nothing while this presenter's dialog is null, and several handlers
     * change that dialog's cancelable flag.
     */
    val refineBackHandler = BottomSheetPresenter()
    /**
     * Receives the RefinementFilterAdapter in onViewCreated; updateFilters reaches it through a
     * nullable reference, so a response arriving before attachment updates no groups.
     */
    val refineAdapterHolder = ProductRefineHolder()

    /**
     * Runs for the first response and for every non-paginated refine response.
     */
    private fun updateFilters(response: CatalogueSearchResponseObject) {

        productsAdapter.isLoading = false
        val totalProducts = response.totalResults
        // One extra row is counted while more pages exist, for example 40 results with hasMore
        // true give 41, and 40 with hasMore false give 40.
        productsAdapter.pendingCount = if (productsAdapter.hasMore) totalProducts + 1 else totalProducts
        // The check avoids UninitializedPropertyAccessException if a response is handled before
        // onCreateView has inflated the sheet.
        if (::bottomSheetBinding.isInitialized) {
            // totalProducts is used both to choose the plural form and as its format argument.
            bottomSheetBinding.filterOptionsBinding.descriptionLine1.text =
                resources.getQuantityString(Plurals.see_products, totalProducts, totalProducts)
        }

        val optionGroups = response.refineOption
        // A response without option groups submits an empty list, which clears the groups in the
        // refine adapter.
        refineAdapterHolder.refineAdapter?.differ?.submitList(optionGroups ?: emptyList())

        // While the "see all" panel is open, the group named by sortOrder is rebound so its
        // options reflect the new response; if that group is missing from the response, the panel
        // keeps its old options.
        if (::bottomSheetBinding.isInitialized &&
            bottomSheetBinding.seeAllLayout.seeAllContainer.visibility == View.VISIBLE
        ) {
            val activeGroup = optionGroups?.firstOrNull { option ->
                option.name == viewModelDelegate.sortOrder
            }
            activeGroup?.let { bindRefineOptions(it) }
        }

        // The message text is resolved here and handed over; the view model decides from the
        // response whether to report it.
        val message = getString(StringResources.non_fatal_refine_no_filters)
        viewModelDelegate.reportMissingRefineFilters(response, message)

        val sortOptions = response.sortOptions
        // Sort options are pushed only while isFiltered is set. Opening "see all" clears
        // that flag. Otherwise, a non-empty result with no usable sort options shows the general
        // network error snackbar. An empty result stays silent.
        if (!sortOptions.isNullOrEmpty()) {
            if (viewModelDelegate.isFiltered) refineAdapterHolder.updateSortOptions(sortOptions)
        } else if (totalProducts != 0) {
            getMainActivity()?.showSnackbar(
                SnackbarMessage(StringResource(StringResources.general_error_network))
            )
            AppLogger.d("No sort options available")
        }

        // Filter button label with the number of applied filter options
        binding.footer.btnFilterPage.text =
            response.selectedFacets.takeUnless { it.isEmpty() }
                ?.sumOf { it.values.size }
                ?.let { count -> String.format(getString(StringResources.filter_with_count), count) }
                ?: resources.getString(StringResources.filter)
    }

    /**
     * Walks every position the layout manager knows, asks the wishlist repository about each
     * product tile, and calls notifyItemChanged only where the stored flag differs, so unchanged
     * tiles are not rebound.
     */
    fun refreshWishlistState() {
        (binding.itemList.layoutManager as GridLayoutManager).let { lm ->
            for (i in 0..<lm.itemCount) {
                val items = productsAdapter.items

                // The bound check guards positions beyond the item list, such as the extra row
                // counted in pendingCount, and viewType 4 is the product tile type also used for
                // the fixed list; the cast below requires the injected store to be a
                // WishlistRepository.
                if (i < items.size && items[i].viewType == 4) {
                    items[i].productTitleModel?.let { productItem ->
                        val isInWishlist = (wishlistStore as WishlistRepository).containsItem(Sku5(productItem.sku))
                        if (productItem.isInWishlist != isInWishlist) {
                            productItem.isInWishlist = isInWishlist
                            productsAdapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the "see all" banner only when the group named by sortOrder is in the response and the
     * decoded selectedValue contains that group's name, for example group "Size" and a decoded
     * value that includes "Size"; every other case, including a null response, hides it.
     */
    fun updateRefineBanner(response: CatalogueSearchResponseObject?) {
        val activeGroup = response?.refineOption?.find { option ->
            option.name == viewModelDelegate.sortOrder
        }

        if (activeGroup != null && viewModelDelegate.selectedValue != null) {
            // URLDecoder.decode throws IllegalArgumentException on a malformed percent sequence.
            val decodedQuery = URLDecoder.decode(viewModelDelegate.selectedValue, "UTF-8")

            if (decodedQuery?.contains(activeGroup.name) == true) {

                // The clear link is looked up by group name and may be null; it is passed to the
                // view model unchanged.
                val link = response?.facetGroupClearUrl?.get(activeGroup.name)

                bottomSheetBinding.seeAllLayout.seeAllBanner.run {
                    visibility = View.VISIBLE
                    setOnClickListener { viewModelDelegate.applySeeAllLink(link, activeGroup) }
                }

                // Returning here skips the hide step below.
                return
            }
        }

        // INVISIBLE rather than GONE keeps the banner's space in the layout.
        bottomSheetBinding.seeAllLayout.seeAllBanner.visibility = View.INVISIBLE
    }

    /**
     * Fills the "see all" panel for one group, but only while the refine dialog exists; otherwise
     * the call has no effect.
     */
    fun bindRefineOptions(optionGroup: SearchServiceResponse.Facet) {
        if ((refineBackHandler.dialog != null)) {

            bottomSheetBinding.seeAllLayout.seeAllTitle.text = optionGroup.name

            // Category groups are shown as radio buttons, and all other types use the checkbox
            // recycler. Earlier buttons are removed from the radio group before new ones are added.
            // clearCheck leaves no category preselected.
            if ((optionGroup.type == "category")) {

                bottomSheetBinding.seeAllLayout.optionsRecycler.visibility = View.GONE
                bottomSheetBinding.seeAllLayout.categoryContainer.visibility = View.VISIBLE

                // Paddings are read once before the loop and reused for every button.
                val horizontalPadding = resources.getDimension(DimenRes.padding_small).toInt()
                val verticalPadding = resources.getDimension(DimenRes.padding_medium).toInt()

                bottomSheetBinding.seeAllLayout.categoryRadioGroup.removeAllViews()
                for (option in optionGroup.values) {

                    val button = RadioButton(
                        requireContext()
                    ).apply {
                        this.text = option.name
                        // A radio click selects the option directly through the view model, with
                        // no separate confirm step.
                        this.setOnClickListener { viewModelDelegate.selectOption(optionGroup.name, option) }
                        this.typeface = ResourcesCompat.getFont(
                            requireContext(),
                            FontIds.app_font
                        )
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already in
                        // pixels, is applied without scaling again.
                        this.setTextSize(
                            0,
                            resources.getDimension(DimenRes.text_large_size)
                        )
                        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        // A null theme from a missing main activity is accepted by getColor.
                        this.setTextColor(
                            resources.getColor(
                                ColorIds.nb_black,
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
                (bottomSheetBinding.seeAllLayout.optionsRecycler.adapter as SeeAllAdapter)
                    .setOptionGroup(optionGroup)

                // The cast above requires the recycler to already hold a SeeAllAdapter; any other
                // adapter makes it throw ClassCastException.
                bottomSheetBinding.seeAllLayout.optionsRecycler.visibility = View.VISIBLE
                bottomSheetBinding.seeAllLayout.categoryContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates without attaching to the container and keeps both bindings; everything else is
     * wired in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_product_list_page,
            container,
            false
        )

        // Inflate Bottom Sheets
        bottomSheetBinding = RefineDrawerBottomSheetBinding.inflate(LayoutInflater.from(context))

        // Lets layout data bindings follow the view lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    /**
     * Clears the flag set by onResume and onViewCreated.
     */
    override fun onPause() {
        super.onPause()

        isActive = false
    }

    /**
     * Restores the toolbar from the view model's title (empty before one is set), clears the
     * reported SKUs, sends a screen view whose QUERY_TERM is empty when there is no term, and
     * resyncs wishlist flags that may have changed while the screen was paused.
     */
    override fun onResume() {
        super.onResume()
        isActive = true

        getMainActivity()?.setToolbarVisible(true)

        getMainActivity()?.setToolbarTitle(
            viewModelDelegate.titleLiveData.value ?: "",
            false
        )

        getMainActivity()?.supportActionBar?.setDisplayShowTitleEnabled(true)
        trackedSkus.clear()

        crashlyticsInterface.trackScreenView(
            hashMapOf(
                "QUERY_TERM" to (viewModelDelegate.searchQuery?.searchTerm?.takeIf {
                    it.isNotEmpty()
                } ?: "")
            )
        )

        refreshWishlistState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModelDelegate)
        isActive = true
        // The argument holds URI-encoded JSON; decoding or parsing errors are swallowed and leave
        // navArgs null.
        navArgs = arguments?.getString(NavigationRoute.PLP.argumentName)?.let {
            try {
                val decodedString = Uri.decode(it)
                Gson().fromJson(decodedString, PlpNavArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }

        layoutManager = GridLayoutManager(
            requireContext(),
            resources.getInteger(IntegerIds.plp_col_count)
        )

        MPulseAnalyticsHelper.logProductListView()

        crashlyticsInterface = ScreenTracker("PLP")

        val activity: FragmentActivity = requireActivity()
        legacyAnalytics = PlpActivityHelper(activity)

        productTextFormatter = PriceFormatter(requireContext())
        productTileModelMapper = ProductItemMapper(productTextFormatter)
        searchServiceRepository = CatalogueSearchService(productTextFormatter)

        val pageTitle: String = navArgs?.pageTitle.orEmpty()
        binding.itemList.layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(IntegerIds.plp_col_count))

        // Mutable integer box handed to ScrollTracker so its value survives between scroll
        // callbacks.
        val prevTotal = Ref.IntRef()
        binding.itemList.addOnScrollListener(
            ScrollTracker(
                prevTotal,
                this@ProductListFragment
            )
        )

        // Chosen from the view model's search URL if set, otherwise the navigation one, and may be
        // null.
        val promoContent = CmsContentRepository.getInstance(CmsContentRepository.appContext)
            .selectPromoBanner(
                pageCategory = getSearchQueryText(),
            )

        // hasMore starts from the view model's hasResults so a recreated view resumes the paging
        // state; a null SKU becomes an empty string and a null price becomes 0f before the
        // wishlist handler runs.
        productsAdapter = PlpAdapter(
            hasMore = viewModelDelegate.hasResults,
            loadMoreListener = PlpStateHandler(this, 7),
            onItemClickListener = { sku, name, price, position ->
                PlpActionHandler(this, 3).invoke(sku, name, price, position)
            },
            onWishListClickListener = { sku, name, price, data, _, holder ->
                WishlistToggleHandler(this, 0).invoke(sku.orEmpty(), name, price ?: 0f, data, null, holder)
            },
            promoBannerCallback = PlpPromoBannerCallback(this),
            promoBanner = promoContent,
            recyclerView = binding.itemList,
            lifecycleOwner = viewLifecycleOwner,
            showReviews = viewModelDelegate.isTaggstarEnabled,
            taggstarAnalyticsEvent = { listingType, searchTerm, sku, position ->
                trackProductView(position, listingType, searchTerm, sku)
            },
            brandName = BrandHelper.getBrandName()
        )

        binding.itemList.adapter = productsAdapter

        // Drops any holder tied to a previous view's header binding.
        stickyPromoHelper = null
        viewModelDelegate.isViewInitialised = true

        // A "see all" click opens the panel, stores the group name in sortOrder so updateFilters
        // and updateRefineBanner can find that group in later responses, makes the dialog
        // cancelable, and clears isFiltered so sort options stop being pushed.
        val refineListAdapter = RefinementFilterAdapter(
            onUpdateComplete = PlpDialogAction(this, 0),
            onOptionClickListener = { query ->
                viewModelDelegate.selectOption(query.group, query.option)
            },
            onSeeAllClickListener = { optionGroup ->
                bottomSheetBinding.seeAllLayout.seeAllContainer.visibility = View.VISIBLE
                viewModelDelegate.sortOrder = optionGroup.name
                bindRefineOptions(optionGroup)

                refineBackHandler.dialog?.setCancelable(true)

                viewModelDelegate.isFiltered = false
            }
        )
        refineAdapterHolder.attachRefineAdapter(refineListAdapter)

        binding.footer.btnFilterPage.setOnClickListener(PlpClickListener(this, 0))

        // Set after the refine adapter is built so the first responses push their sort options.
        viewModelDelegate.isFiltered = true

        binding.footer.btnSortPage.setOnClickListener(PlpClickListener(this, 1))

        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again when the view is recreated.
        viewModelDelegate.errorMessage.observe(viewLifecycleOwner) { event ->
            PlpStateHandler(this, 2).invoke(event)
        }

        viewModelDelegate.navigationEvents.observe(viewLifecycleOwner) { event ->
            PlpStateHandler(this, 3).invoke(event)
        }

        viewModelDelegate.refreshEvent.observe(viewLifecycleOwner) { event ->
            PlpStateHandler(this, 4).invoke(event)
        }

        // One-shot event: applySearchResult posts false for an empty refine result, which makes
        // the sheet non-cancelable.
        viewModelDelegate.noResultsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { refineBackHandler.dialog?.setCancelable(it) }
        }

        // A null value hides the "see all" banner through updateRefineBanner.
        viewModelDelegate.resultsLiveData.observe(viewLifecycleOwner) { event ->
            updateRefineBanner(event as CatalogueSearchResponseObject?)
        }

        // Pinch gestures on the product grid
        val scaleListener = ScaleListener()
        val recyclerProducts = binding.itemList
        val zoomAction = { }
        // The detector and the touch listener share the same ScaleListener, so the touch listener
        // sees the scale state the detector updates.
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
            // A search query takes precedence over a product list; with neither, nothing is
            // loaded.
            when {
                searchQuery != null -> {
                    viewModelDelegate.searchServiceRepository = searchServiceRepository
                    viewModelDelegate.searchQuery = searchQuery
                    viewModelDelegate.title = pageTitle
                    // Search mode hands the view model the search service first, because search
                    // depends on it.
                    viewModelDelegate.search(false)
                }
                // Fixed list mode: every product becomes a tile of view type 4 in an adapter with
                // no paging and no promo, the sort button is hidden, and the paging adapter stays
                // in productsAdapter without being shown.
                args.productsList.isNotEmpty() -> {
                    val productList = args.productsList
                    viewModelDelegate.title = pageTitle
                    viewModelDelegate.updateTitle()
                    val productItems = ArrayList<PlpProductViewModel>(productList.map {
                        PlpProductViewModel(4, it, null)
                    })

                    val productListAdapter = PlpAdapter(
                        items = productItems,
                        loadMoreListener = { },
                        onItemClickListener = { sku, name, price, position ->
                            PlpActionHandler(this, 3).invoke(sku, name, price, position)
                        },
                        onWishListClickListener = { sku, name, price, data, _, holder ->
                            WishlistToggleHandler(this, 0).invoke(sku.orEmpty(), name, price ?: 0f, data, null, holder)
                        },
                        promoBannerCallback = PlpPromoBannerCallback(this),
                        promoBanner = null,
                        recyclerView = binding.itemList,
                        lifecycleOwner = viewLifecycleOwner,
                        showReviews = viewModelDelegate.isTaggstarEnabled,
                        taggstarAnalyticsEvent = { listingType, searchTerm, sku, position ->
                            trackProductView(position, listingType, searchTerm, sku)
                        },
                        brandName = BrandHelper.getBrandName()
                    )

                    binding.itemList.adapter = productListAdapter
                    binding.footer.btnSortPage.visibility = View.GONE
                }
            }
        }
        // The search screen flag chooses between the search results and product list page names.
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

        viewModelDelegate.wishlistUpdated.observe(viewLifecycleOwner) { event ->
            PlpStateHandler(this, 5).invoke(event)
        }
    }

    /**
     * Dedupes by SKU string; the SKU is recorded before parsing, so one that Sku.parse rejects is
     * skipped and never tried again until onResume clears the set. listingType is sent as message
     * and searchTerm, or an empty string, as messageType.
     */
    fun trackProductView(
        position: Int,
        listingType: String,
        searchTerm: String?,
        sku: String
    ) {
        if (!trackedSkus.contains(sku)) {
            trackedSkus.add(sku)

            Sku.parse(
                sku
            )?.let {

                analyticsService.trackEvent(
                    TaggstarMessagingEvent(
                        message = listingType,
                        messageType = searchTerm.orEmpty(),
                        sku = it
                    )
                )
            }
        }
    }

    /**
     * Resets pageSize, then either hands off to updateStickyPromo, which sets loadingState itself,
     * or sets loadingState false. For example, a paginated response (isFirstPage false) while
     * isFirstLoad and hasMore are both true goes to updateStickyPromo.
     */
    fun updateLoadMore(isFirstPage: Boolean) {
        viewModelDelegate.pageSize = 0

        // isFirstPage is true for a fresh first page, which hides the sticky promo. It also stays hidden
        // when the feature is disabled or no promo tile exists. scrollDistance is reset either
        // way.
        if (viewModelDelegate.isFirstLoad && productsAdapter.hasMore && !isFirstPage) {
            updateStickyPromo()
            return
        }
        viewModelDelegate.loadingState.setValue(false)
    }

    /**
     * isPlp true sends an add action and false a remove action; the label is "Search Results" when
     * opened from search, otherwise the breadcrumb label. An unparseable SKU sends nothing.
     */
    fun trackProductClick(skuString: String, isPlp: Boolean) {
        val sku = Sku.parse(skuString)
        val fromSearch = navArgs?.initFromSearchScreen == true

        sku?.let {
            val eventToTrack = if (fromSearch) {
                if (isPlp) WishListAddAction(it, "Search Results")
                else WishListRemoveAction(it, "Search Results")
            } else {
                if (isPlp) WishListAddAction(it, searchTermLabel)
                else WishListRemoveAction(it, searchTermLabel)
            }

            analyticsService.trackEvent(eventToTrack)
        }
    }

    // Shows either the no results view or the refine bar
    private fun setLoadingState(shouldShow: Boolean, isSearchResultsEmpty: Boolean) {
        binding.toolbar.rootView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // The footer shows only for (false, false); for example, (false, true) hides it before a
        // product page opens, and (true, false) hides it behind the empty state.
        binding.footer.filterSortContainer.visibility =
            if (shouldShow || isSearchResultsEmpty) View.GONE else View.VISIBLE
        binding.toolbar.searchTerm.text = viewModelDelegate.titleLiveData.value ?: ""
    }

    /**
     * The product page gets the recently viewed items minus the clicked SKU, and the selection is
     * logged after navigating.
     */
    fun onProductClicked(sku: String, name: String, price: Float) {
        val skus = viewModelDelegate.getRecentItemsExcluding(sku)

        getMainActivity()?.nbNavigator?.openPdp(sku, viewMoreProducts = skus)

        viewModelDelegate.logProductSelected(sku, name, price)
    }

    fun applySearchResult(response: CatalogueSearchResponseObject, isRefine: Boolean) {
        // Decided from the navigation search term; it changes how an empty result is handled
        // below.
        val isEspotSearch = FeatureFlags.isEspotSearch(navArgs?.searchQuery?.searchTerm)

        response.breadcrumbs?.let {
            searchTermLabel = it.joinToString(" ") { s -> s.name }
        }

        // Zero results without the flag show the empty state; for a refine the loading flag is
        // cleared and noResultsEvent(false) is posted.
        if (response.totalResults == 0 && !isEspotSearch) {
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
                viewModelDelegate.noResultsEvent.setValue(Event(false))
            }
        } else if (response.totalResults == 0 && isEspotSearch) {
            // Zero results with the flag open a product page with the search term itself; without
            // a term the empty state is shown.
            val searchTerm = navArgs?.searchQuery?.searchTerm
            if (searchTerm == null) {
                setLoadingState(true, false)
            } else {
                setLoadingState(false, true)

                getMainActivity()?.nbNavigator?.openPdp(searchTerm, true)
            }
        } else {
            val products = response.productTileModels

            // A single result from the search screen whose term is two letters followed by three
            // or five digits, for example "AB123" or "ab12345" but not "AB1234", opens that
            // product directly and returns before the grid is updated. products[0] requires at
            // least one tile when totalResults is 1.
            if (response.totalResults == 1 && navArgs?.initFromSearchScreen == true) {

                val searchTerm = navArgs?.searchQuery?.searchTerm

                if (
                    searchTerm?.let {
                        Regex("^[A-Za-z]{2}[0-9]{3}$").matches(it) ||
                            Regex("^[A-Za-z]{2}[0-9]{5}$").matches(it)
                    } == true
                ) {
                    setLoadingState(false, true)
                    val skus = viewModelDelegate.getRecentItemsExcluding(products[0].sku)

                    getMainActivity()?.nbNavigator?.openPdp(
                        products[0].sku,
                        true,
                        skus,
                    )
                    return
                }
            }

            setLoadingState(false, false) // show results
            // The non-refine path refreshes only filters and paging flags; it does not add
            // products to the adapter.
            if (!isRefine) {
                updateFilters(response)
                viewModelDelegate.hasResults = productsAdapter.refreshLoadingState(response.totalResults)
            } else {
                // Sent once per fragment, for the first non-paginated refine response of a
                // search-screen entry.
                if (navArgs?.initFromSearchScreen == true && !response.isPagination && shouldLogSearch) {
                    analyticsService.trackEvent(
                        AnalyticsEvent.ViewSearchResultsEvent(
                            navArgs?.searchQuery?.searchTerm ?: "",
                            response.totalResults,
                            navArgs?.searchTextEntered ?: "",
                        )
                    )

                    shouldLogSearch = false
                }

                // A new result set clears the grid. hasMore is set false before updateFilters, so
                // pendingCount becomes exactly totalResults, for example 25, instead of 26.
                if (!response.isPagination) {
                    binding.itemList.scrollToPosition(0)
                    viewModelDelegate.isFirstLoad = true
                    productsAdapter.items.clear()
                    productsAdapter.hasMore = false
                    productsAdapter.pendingCount = -1
                    productsAdapter.notifyDataSetChanged()
                    productsAdapter.isLoading = false
                    viewModelDelegate.hasResults = false
                    updateFilters(response)
                }

                // Installed after any reset and before appending, so the new products lay out with
                // the pending manager.
                pendingLayoutManager?.let {
                    binding.itemList.layoutManager = it
                    pendingLayoutManager = null
                }

                // append the new products
                productsAdapter.addItems(products)

                // refreshLoadingState takes the total and its result becomes hasResults for the
                // next load; updateLoadMore receives true for a non-paginated response.
                productsAdapter.isLoading = false
                viewModelDelegate.hasResults = productsAdapter.refreshLoadingState(response.totalResults)
                // Runs for every refine response, paginated ones included.
                legacyAnalytics.trackSearch(viewModelDelegate.searchQuery)
                updateLoadMore(!response.isPagination)
            }
        }
    }

    /**
     * Once the first visible item is past position 2, the promo header is built a single time;
     * sticky behaviour is turned off when there is no promo content or when the list is shorter
     * than the header's measured height times the remote ratio, for example a 200px header with
     * ratio 3.0 turns it off on a list under 600px. loadingState then mirrors isFirstLoad.
     */
    fun updateStickyPromo() {
        val position = (binding.itemList.layoutManager as GridLayoutManager)
            .findFirstVisibleItemPosition()

        when {
            position > 2 -> {
                if (stickyPromoHelper == null) {
                    val promoBanner = PromoBannerViewHolder(binding.header, PlpPromoBannerCallback(this))
                    val content = CmsContentRepository.getInstance(CmsContentRepository.appContext)
                        .selectPromoBanner(
                            pageCategory = getSearchQueryText()
                        )

                    if (content != null) {
                        promoBanner.bind(content)

                        // A ratio of 0 never turns it off, because no height is below zero.
                        val disablePromoContainerRatio =
                            RemoteConfigManager.getInstance().getDouble("plp_sticky_content_disable_ratio")
                        // The header is measured at the root's exact width with unbounded height
                        // to get its natural height before it is laid out.
                        val promoWidthSpec = View.MeasureSpec.makeMeasureSpec(
                            binding.rootContainer.width,
                            View.MeasureSpec.EXACTLY
                        )

                        val promoHeightSpec =
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        binding.header.root.measure(promoWidthSpec, promoHeightSpec)

                        val promoHeight: Int = binding.header.root.measuredHeight

                        if (binding.itemList.height < promoHeight * disablePromoContainerRatio) {
                            viewModelDelegate.isFirstLoad = false
                        }
                    } else {
                        viewModelDelegate.isFirstLoad = false
                    }

                    // Stored even without content, so the header and remote config checks run only
                    // once per view.
                    stickyPromoHelper = promoBanner
                }

                viewModelDelegate.loadingState.setValue(viewModelDelegate.isFirstLoad)
            }

            else -> {
                // Near the top of the grid the sticky promo state is always false.
                viewModelDelegate.loadingState.setValue(false)
            }
        }
    }


    /**
     * Prefers the view model's search URL, which may come from an earlier view, over the one in
     * the navigation arguments; null when neither is set.
     */
    private fun getSearchQueryText(): String? {
        return when {
            (viewModelDelegate.searchQuery?.searchUrl) != null -> {
                viewModelDelegate.searchQuery?.searchUrl
            }
            else -> {
                navArgs?.searchQuery?.searchUrl
            }
        }
    }
}
