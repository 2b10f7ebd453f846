/*
 * Builds a scrolling marketing page from a page defined in the view model repository's CMS config,
 * plus a sticky call-to-action bar. onViewCreated reads a page id from the fragment arguments and
 * finds the matching page. It turns each page component into a HomeScreenItem by its type and
 * hands the list to the view model. The view model's LiveData then feeds the adapter's list
 * differ. Row taps go through openDeeplink or the activity navigator, and wishlist toggles go
 * through the shared WishListManager. Video rows on screen are prepared in onResume and released
 * in onPause, so binding must already be inflated by onCreateView before either runs.
 */
package com.raltevo.android.vhbuildertools.clicks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.RecyclerPageBinding
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.carousel.HomeFeedAdapter
import com.raltevo.android.vhbuildertools.carousel.HomeViewType
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.search4.CatalogueSearchService
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatNavArgs
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * Hilt injects analyticsService before the fragment is attached, so it is ready by the time
 * onViewCreated logs the page event.
 */
@AndroidEntryPoint
class FreeFormatFragment(

   private val wishListItemHelper: WishListManager = WishListManager.getInstance()

) : BaseFragment() {

    /**
     * Inflated in onCreateView and read by every later lifecycle method, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: RecyclerPageBinding
    /**
     * Scoped to this fragment, so the page items, title and wishlist events live as long as the
     * fragment does.
     */
    private val viewModel: ActProductViewModel by viewModels()
    /**
     * Passed to viewModel.loadHomeItems whenever the adapter asks for product data.
     */
    private lateinit var contentAdapter: ProductItemMapper
    private lateinit var searchServiceRepository: CatalogueSearchService
    /**
     * Assigned in onViewCreated after the list observer is registered; LiveData only delivers once
     * the view lifecycle is started, which is after onViewCreated returns.
     */
    private lateinit var adapter: HomeFeedAdapter
    /**
     * Stays at its default until onViewCreated parses the arguments, so a missing or unreadable
     * argument still gives a usable, empty id.
     */
    private var navArgs: FreeFormatNavArgs = FreeFormatNavArgs()

    companion object

    @Inject
    lateinit var analyticsService: AnalyticsService;

    /**
     * Inflates the data-binding page layout and exposes this fragment to it as the layout variable
     * fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_free_format_page,
                container,
                false
            )
        binding.fragment = this
        return binding.root
    }

    /**
     * Stops video playback in rows that are on screen when the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        setVisibleHoldersActive(false)
    }

    /**
     * Restores the toolbar with the last title the view model holds, re-syncs hearts with the
     * shared wishlist, then prepares visible videos again.
     */
    override fun onResume() {
        super.onResume()
        (currentActivity() as? BaseActivity)?.setupToolbar()
        (currentActivity() as? MainActivity)?.setToolbarTitle(viewModel.title.value ?: "", false)
        (currentActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Sync wishlist state on resume
        binding.recyclerView.adapter?.let { adapter ->
            (adapter as HomeFeedAdapter).syncWishlistState()
        }
        setVisibleHoldersActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // The list differ compares the new content with the current rows and updates only those
        // that changed.
        viewModel.homeItemsLiveData.observe(viewLifecycleOwner) {
            adapter.listDiffer.submitList(it.content)
        }

        // Notifies the shared wishlist store on every event, whatever the Event carries.
        viewModel.wishListFetched.observe(viewLifecycleOwner) {
            wishListItemHelper.stateStore.postValue(Unit)
        }

        viewModel.showErrorDialog.observe(viewLifecycleOwner) { showError ->
            if (showError) {
                viewModel.wishListFetched.value = Event(true)
            }
        }

        // The argument is percent-encoded JSON. Uri.decode undoes the encoding before Gson parses
        // it, and any parse error or absent argument falls back to default nav args.
        navArgs = arguments?.getString(NavigationRoute.FREE_FORMAT.argumentName)?.let {
            try {
                Gson().fromJson(Uri.decode(it), FreeFormatNavArgs::class.java)
            } catch (exception: Exception) {
                null
            }
        } ?: FreeFormatNavArgs()

        contentAdapter = ProductItemMapper(
            PriceFormatter(requireContext())
        )
        // Search service
        searchServiceRepository =
            CatalogueSearchService(PriceFormatter(requireContext()))

        // setVisibleHoldersActive reads the visible range from this LinearLayoutManager.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Taps on CTA rows open their deeplink, products open their page, the heart toggles the
        // product in the shared wishlist, and product rows are filled through the view model with
        // contentAdapter.
        adapter = HomeFeedAdapter(
            onBannerClick = { item, _, _ ->
                item.deeplink?.let { openDeeplink(item.text ?: item.title.orEmpty(), it) }
            },
            onCtaClick = { item, clickData, _, action ->
                openDeeplink(clickData.ctaTitle ?: item.text.orEmpty(), action.orEmpty())
            },
            onProductCarouselItemClicked = { product, _, _, _ ->
                (currentActivity() as? BaseActivity)?.nbNavigator?.openPdp(product.sku)
            },
            onProductCarouselWishlistClicked = { product, _, _, holder ->
                WishListManager.toggleProduct(wishListItemHelper, product.sku, product.offerNumber) {
                    holder.updateWishlistState(wishListItemHelper.isInWishList(product.sku))
                }
            },
            onProductServiceDataRequired = { viewModel.loadHomeItems(contentAdapter) },
            onActionPlp = { title, products, _ ->
                (currentActivity() as? BaseActivity)?.nbNavigator?.openPlp(
                    PlpNavArgs(pageTitle = title, productsList = products)
                )
            },
            searchServiceRepository = searchServiceRepository,
            screenName = "Free Format Page"
        )
        binding.recyclerView.adapter = adapter
        // Despite its name, this holds the id of the page to show.
        val responseString = navArgs.id
        // Each assignment to wishListFetched fires the observer set up above. That observer notifies
        // the shared WishListManager whatever the event holds, here and again after the
        // feed is built.
        viewModel.wishListFetched.value = Event(true)
        viewModel.isLoaded = false
        // Takes the first configured page whose id equals navArgs.id. With no match or no page
        // list, page is null, which leads to an empty feed and an empty title.
        val page = viewModel.actRepository.cmsConfig.freeFormatPages
            ?.firstOrNull { item -> item.id == responseString }
        // mapNotNull drops every component for which the when below yields null.
        val listOfFeedItems = if (page?.components != null) {
            page.components.mapNotNull { item ->
                when {
                    // Branches are tried top to bottom and the first match wins, so a component
                    // with type "paragraph" and non-null text always becomes a description row.
                    item.text != null && item.type == "paragraph" -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_DESC,
                            text = item.text,
                            font = item.font,
                            alignment = item.alignment,
                            isBold = item.isBold,
                            campaignName = item.campaignName
                        )
                    }

                    item.text != null && item.type == "title" -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_TITLE,
                            text = item.text,
                            font = item.font,
                            alignment = item.alignment,
                            isBold = item.isBold,
                            campaignName = item.campaignName
                        )
                    }

                    // Hero and plain images are told apart by isHeroImage. An image with
                    // isHeroImage null matches neither branch and falls through to the logged else
                    // branch.
                    !item.fileName.isNullOrEmpty() && item.type == "image" && item.isHeroImage == true -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_HEADER_IMAGE,
                            imageFile = item.fileName,
                            campaignName = item.campaignName,
                            altText = item.altText
                        )
                    }

                    !item.fileName.isNullOrEmpty() && item.type == "image" && item.isHeroImage == false -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_IMAGE,
                            imageFile = item.fileName,
                            campaignName = item.campaignName,
                            altText = item.altText
                        )
                    }

                    // A single CTA needs text and a non-empty deeplink. Its type is compared with
                    // the type string of the matching HomeViewType, not with a literal.
                    item.text != null && item.type == HomeViewType.VIEW_TYPE_CTA_BTN.type &&
                            !item.deeplink.isNullOrEmpty() -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_CTA_BTN,
                            text = item.text,
                            actionType = "deeplink",
                            action = item.deeplink,
                            campaignName = item.campaignName
                        )
                    }

                    // A two-button CTA needs title, subtitle and both deeplinks. text is optional
                    // here and becomes the call-to-action label.
                    item.subtitle != null && item.title != null &&
                            item.type == HomeViewType.VIEW_TYPE_CTA_TWO_BTNS.type &&
                            !item.deeplink.isNullOrEmpty() &&
                            !item.secondaryDeeplink.isNullOrEmpty() -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_CTA_TWO_BTNS,
                            text = item.title,
                            subtitle = item.subtitle,
                            callToAction = item.text,
                            deeplink = item.deeplink,
                            secondaryDeeplink = item.secondaryDeeplink,
                            campaignName = item.campaignName
                        )
                    }

                    // Carousels need at least three SKUs. For example, a list of two SKUs yields
                    // null and is dropped without being logged, unlike the else branch.
                    item.type == "skuCarousel" && !item.skus.isNullOrEmpty() -> {
                        if (item.skus!!.size >= 3) {
                            HomeScreenItem(
                                itemTypeNew = HomeViewType.VIEW_TYPE_SKU_CAROUSEL,
                                skus = item.skus,
                                campaignName = item.campaignName
                            )
                        } else null
                    }

                    item.type == "video" && item.video != null -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_VIDEO_BANNER,
                            video = item.video,
                            altText = item.altText,
                            campaignName = item.campaignName
                        )
                    }

                    // The row type is also written to itemType as the string "bloomreachCarousel",
                    // along with the relative URL the carousel loads from.
                    item.type == "bloomreachCarousel" && item.relativeUrl != null -> {
                        HomeScreenItem(
                            itemTypeNew = HomeViewType.VIEW_TYPE_BLOOMREACH_CAROUSEL,
                            itemType = "bloomreachCarousel",
                            text = item.title,
                            subtitle = item.subtitle,
                            campaignName = item.campaignName,
                            altText = item.altText,
                            relativeUrl = item.relativeUrl
                        )
                    }

                    else -> {
                        // indexOf reports the position of the first component equal to item, which
                        // is the position the logged component came from unless an equal component
                        // appears earlier.
                        AppLogger.log(
                            "unexpected or invalid free format page item id: ${page.id} position: ${
                                page.components.indexOf(
                                    item
                                )
                            }"
                        )
                        null
                    }
                }
            }
        } else {
            emptyList()
        }

        // The view model publishes this list through homeItemsLiveData, which the observer above
        // submits to the adapter.
        viewModel.setHomeItems(listOfFeedItems)
        // onResume and the analytics calls below read the title from here, so it is set before
        // them.
        viewModel.title.value = page?.title ?: ""
        // A second event after the feed is built, so the observer notifies the wishlist store
        // again for the new rows.
        viewModel.wishListFetched.value = Event(false)

        val marketingPageCta = page?.stickyComponent

        // Sticky buttons route through openDeeplink, just as CTA rows in the list do.
        val freeFromPageStickyViewHolder = FreeFormatViewHolder(binding) { title, deeplink ->
            openDeeplink(title, deeplink)
        }

        // A sticky component of an unknown type hides the bar. A null sticky component leaves the
        // bar as the layout defines it.
        marketingPageCta?.let {
            when (it.type) {
                HomeViewType.VIEW_TYPE_CTA_BTN.type -> freeFromPageStickyViewHolder.bindCtaOneButton(it)
                HomeViewType.VIEW_TYPE_CTA_TWO_BTNS.type -> freeFromPageStickyViewHolder.bindCtaTwoButtons(it)
                else -> freeFromPageStickyViewHolder.hideView()
            }

        }
        FirebaseEventTracker.getInstance().logScreenView("Free Format Page", viewModel.title.value?:"Free Format")
        analyticsService.logEvent("Free Format Page",viewModel.title.value?:"","Marketing Page")
    }


    /**
     * The navigator builds and shows the target for the deeplink. If the activity is not a
     * BaseActivity or has no navigator, dialogData is null and nothing happens. A failed result is
     * reported as an error and switches the product list state to its load error.
     */
    fun openDeeplink(title: String, value: String) {
        val dialogData = (currentActivity() as? BaseActivity)?.nbNavigator?.buildDialog(title, value)
        if (dialogData != null && !dialogData.wasSuccess) {
            ErrorReporter.logError(Exception(dialogData.message), "home_banner_deeplink_failed")
            viewModel.productListState.showLoadError()
        }
    }

    /**
     * Pause or play videos depending on visibility.
     */
    fun setVisibleHoldersActive(active: Boolean) {
        // Returns without work if the recycler has no layout manager yet.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager? ?: return
        // With no visible rows both positions are RecyclerView.NO_POSITION (-1), so the loop runs
        // once for position -1.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Only rows on screen are touched. Holders scrolled off screen are left as they are.
        for (i in first..last) {
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (holder is VideoViewHolder) {
                // true prepares the video and false releases its player.
                if (active) holder.prepareVideo() else holder.release()
            }
        }
    }
}
