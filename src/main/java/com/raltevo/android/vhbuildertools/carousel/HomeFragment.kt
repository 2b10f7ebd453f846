/*
 * Shows the home feed in a pull-to-refresh RecyclerView, backed by HomeFeedViewModel and several
 * app-wide singletons. onViewCreated builds the adapter from callback objects that receive this
 * fragment. It registers numbered HomeEventCallback observers, starts StartupSequenceLambda on the
 * IO dispatcher and may show a one-time release-notification bottom sheet from remote config.
 * Loaded lists come back through submitFeedItems, which hands them to the adapter's differ and
 * stops the spinner. onPause and onResume release and re-prepare visible video holders and save
 * and restore the scroll state.
 */
package com.raltevo.android.vhbuildertools.carousel

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.actions.RefreshActionListener
import com.raltevo.android.vhbuildertools.analytics.HomepageFeatureObject
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.bagoptions.EmptyHolder
import com.raltevo.android.vhbuildertools.bagoptions.ReleaseNotificationAction
import com.raltevo.android.vhbuildertools.binding.NotificationBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.RefreshListBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.home.UserSession
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigProvider
import com.raltevo.android.vhbuildertools.search4.CatalogueSearchService
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.screens.carousel.RecyclerTouchListener
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment

/**
 * Preference file recording whether the release notification was shown and which id was stored
 * with it; onViewCreated reads both and writes them together after requesting the sheet.
 */
private const val PREFS_RELEASE_NOTIFICATION = "prefs_release_notification"
private const val PREF_KEY_RELEASE_NOTIFICATION = "has_shown_release_notification"
private const val PREF_KEY_RELEASE_VERSION = "version_release_notification"
/**
 * A feature item's version must equal this id for its sheet to be shown, and the same id is what
 * gets stored afterwards.
 */
private const val RELEASE_WHATS_NEW_ID = 72869

class HomeFragment : HiltHomeFragment() {

    internal lateinit var viewStateHolder: ProductItemMapper

    private lateinit var searchServiceRepository: CatalogueSearchService

    /**
     * Layout manager state captured in onPause and reapplied in onResume; it is null until the
     * first pause, so nothing is restored then.
     */
    private var savedLayoutState: Parcelable? = null

    internal lateinit var binding: RefreshListBinding
    lateinit var adapter: HomeFeedAdapter

    private val userSession: UserSession = UserSession.getInstance()

    private val sharedEvents: SessionManager = SessionManager.getInstance()

    internal val configRepository: CmsContentRepository =
        CmsContentRepository.getInstance(CmsContentRepository.defaultSource)
    /**
     * Passed, together with dialogManager, into ReleaseNotificationAction when the release sheet
     * is shown.
     */
    private val notificationHelper: EmptyHolder = EmptyHolder()
    private val dialogManager = BottomSheetPresenter()

    private val viewModelProvider: HomeFeedViewModel by viewModels()

    lateinit var crashlyticsInterface: ScreenTracker

    private val featureFlags = WishListManager.getInstance()

    private val analyticsTracker : FirebaseEventTracker = FirebaseEventTracker.getInstance()

    lateinit var analyticsService: AnalyticsService

    /** The screen's loading and error streams, fed by HomeEventCallback. */
    internal val viewState = HomeFeedViewState()

    /**
     * True while the feed's refresh spinner runs: a reload has not yet submitted its list
     * (submitFeedItems stops it), so HomeEventCallback starts no second one.
     */
    internal val isLoading: Boolean
        get() = ::binding.isInitialized && binding.refreshLayout.isRefreshing

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = RefreshListBinding.inflate(
            inflater,
            container,
            false
        )

        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cancels the view model's running jobs, then releases visible video players before the
        // scroll position is captured.
        viewModel.cancelAllJobs()
        updateItemLoadingState(false)
        savedLayoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        // crashlyticsInterface is lateinit and assigned in onViewCreated, which runs before the
        // first onResume.
        crashlyticsInterface.trackScreenView()

        (binding.recyclerView.adapter as HomeFeedAdapter?)?.syncWishlistState()
        // Re-prepares players in the video holders currently on screen, undoing the release done
        // in onPause.
        updateItemLoadingState(true)

        savedLayoutState?.let {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // analyticsService is lateinit and not assigned anywhere in this class; reading it here
        // throws UninitializedPropertyAccessException if it was not set before the view is
        // created.
        viewModel.analyticsService = analyticsService

        val priceFormatter = PriceFormatter(requireContext())
        viewStateHolder = ProductItemMapper(
            priceFormatter = priceFormatter
        )
        searchServiceRepository = CatalogueSearchService(
            productTextFormatter = priceFormatter
        )

        crashlyticsInterface = ScreenTracker("HOME")

        with(analyticsService as? AnalyticsService) {
            this?.trackScreenView(
                "Home Page",
                "Home",
                "Home Page"
            )
        }

        // Each callback gets this fragment plus a selector integer; the three lambdas wrap
        // CarouselItemHandler with selectors 0, 1 and 2, turn a null name into an empty string and
        // cast the third handler's result to Boolean.
        adapter = HomeFeedAdapter(
            HomeBannerClickCallback(this, 0),
            InfluencerScrollCallback(this),
            { item, data, event, name -> CarouselItemHandler(this, 0)(item, data, event, name ?: "") },
            { product, index, item, data -> CarouselItemHandler(this, 1)(product, index, item, data) },
            { product, index, item, holder -> CarouselItemHandler(this, 2)(product, index, item, holder) as Boolean },
            HomeRefreshCallback(this, 1),
            HomeBannerClickCallback(this, 1),
            searchServiceRepository,
            screenName = "Home Page"
        )

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.addOnItemTouchListener(RecyclerTouchListener())
            recyclerView.addOnScrollListener(ScrollListener(this@HomeFragment))
        }

        viewModel.resumedUiTask(lifecycle, adapter)

        // Each observer below gets its own HomeEventCallback, built with this fragment and a
        // distinct integer from 0 to 7.
        viewModel.productListState.deeplinkEvents.observe(viewLifecycleOwner, HomeEventCallback(this, 2))
        viewModel.productListState.weblinkEvents.observe(viewLifecycleOwner, HomeEventCallback(this, 3))
        viewModel.productListState.bloomreachEvents.observe(viewLifecycleOwner, HomeEventCallback(this, 4))
        viewModel.productListState.errorEvents.observe(viewLifecycleOwner, HomeEventCallback(this, 5))

        // submitFeedItems writes Event(false) into this same LiveData, so this observer also runs
        // after each list is submitted.
        viewModel.productDataLiveData.observe(viewLifecycleOwner, HomeEventCallback(this, 6))

        // This observes with the view's lifecycle as owner, so the callback is removed when this
        // view is destroyed.
        sharedEvents.tokenState.observe(viewLifecycleOwner, HomeEventCallback(this, 7))

        viewModel.homeItemsLiveData.observe(viewLifecycleOwner, HomeEventCallback(this, 0))
        userSession.userState.observe(viewLifecycleOwner, HomeEventCallback(this, 1))
        // The startup sequence runs off the main thread inside the view's lifecycle scope, so it
        // is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { StartupSequenceLambda(this@HomeFragment)() }

        // A pull-to-refresh gesture starts the spinner that isLoading reports; submitFeedItems
        // turns it off.
        binding.refreshLayout.setOnRefreshListener(RefreshActionListener(this, 13))

        // Only non-null content is shown, and nothing is shown if the host activity is not a
        // BaseActivityForFragment.
        viewState.errorEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                (activity as? BaseActivityForFragment)?.showSnackbarMessage(it)
            }
        }

        // Get the config API value to display the feature notification content
        val value = RemoteConfigProvider.config.getString(
            "homepageFeatureNotificationConfig"
        )

        // Any exception while parsing, or a null result, becomes an empty array, so bad or absent
        // config shows no sheet.
        val items = try {
            Gson().fromJson(
                value,
                Array<HomepageFeatureObject>::class.java
            )
        } catch (e: Exception) {
            null
        } ?: emptyArray()


        // Preferences are re-read on every iteration, so once apply() below records the show, a
        // later item with the same version is skipped within this loop as well.
        for (item in items) {
            val id = item.version
            val currentVersionStored =
                requireContext().getSharedPreferences(
                    PREFS_RELEASE_NOTIFICATION,
                    Context.MODE_PRIVATE
                ).getInt(PREF_KEY_RELEASE_VERSION, 0)

            val hasShown = requireContext().getSharedPreferences(
                PREFS_RELEASE_NOTIFICATION,
                Context.MODE_PRIVATE
            ).getBoolean(PREF_KEY_RELEASE_NOTIFICATION, false)

            // On a first launch the stored version defaults to 0 and hasShown to false, so an item
            // whose version equals RELEASE_WHATS_NEW_ID shows the sheet; after the write below
            // both checks fail and it is not shown again.
            if (id == RELEASE_WHATS_NEW_ID && (currentVersionStored != RELEASE_WHATS_NEW_ID || !hasShown)) {
                analyticsTracker.logAnalyticsEvent(AnalyticsEvent("viewed_release_notification"))

                // The context is cast to Hilt's FragmentContextWrapper, so this throws if the fragment
                // is hosted by any other activity.
                context?.let {
                    val inflater = LayoutInflater.from(it)
                    // This local binding is the sheet's own layout and shadows the fragment's
                    // binding field inside this block.
                    val binding = NotificationBottomSheetBinding.inflate(inflater)

                    dialogManager.showBottomSheet(
                        binding,
                        it,
                        ReleaseNotificationAction(
                            notificationHelper,
                            binding,
                            it as FragmentContextWrapper,
                            dialogManager,
                            item.title,
                            item.imageUrl,
                            item.description,
                            1
                        )
                    )
                }

                // Both keys are written in one edit; apply() updates the in-memory preferences at
                // once and saves to disk in the background.
                requireContext().getSharedPreferences(
                    PREFS_RELEASE_NOTIFICATION,
                    Context.MODE_PRIVATE
                ).edit().putBoolean(PREF_KEY_RELEASE_NOTIFICATION, true)
                    .putInt(PREF_KEY_RELEASE_VERSION, RELEASE_WHATS_NEW_ID).apply()
            }
        }
    }

    /**
     * Exposes the lazily created viewModels() instance scoped to this fragment; ScrollListener
     * reaches the view model through it.
     */
    val viewModel: HomeFeedViewModel
        get() {
            return viewModelProvider
        }

    /**
     * Walks the layout manager's visible positions and prepares (true) or releases (false) each
     * VideoViewHolder among them; holders off screen are not touched.
     */
    internal fun updateItemLoadingState(loadState: Boolean) {
        if (!::binding.isInitialized) return
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: return
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()


        for (position in firstVisibleItem..lastVisibleItem) {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)

            if (viewHolder is VideoViewHolder) {
                if (loadState) {
                    viewHolder.prepareVideo()
                } else {
                    viewHolder.release()
                }
            }
        }
    }

    /**
     * The differ compares the new list with the current one and runs HomeRefreshCallback(this, 0)
     * once the list is committed.
     */
    fun submitFeedItems(list: List<HomeScreenItem>) {
        // Submit the products
        adapter.listDiffer.submitList(
            list, HomeRefreshCallback(this, 0)
        )
        // UI
        binding.refreshLayout.isRefreshing = false
        // Assigning LiveData.value must happen on the main thread, so this method must be called
        // there; the false event reaches the productDataLiveData observer registered in
        // onViewCreated.
        viewModel.productDataLiveData.value = Event(false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
