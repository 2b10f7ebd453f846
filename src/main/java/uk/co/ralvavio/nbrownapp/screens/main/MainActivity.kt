/*
 * Hosts the main screen: a data-bound layout with toolbar, bottom navigation and a navigation
 * host, plus a shared error view and snackbars that hosted screens call back into. onCreate works
 * in a fixed order: it stores the repositories on the application, sets the content, registers
 * observers for session, tab selection, cart quantity and errors, then shows one-off prompts,
 * records the screen size, syncs the wishlist and finally routes any deep link. Tab taps and
 * programmatic navigation both end in onBottomNavItemSelected, and the one-shot
 * suppressNavListener flag lets the highlight change without navigating. Deep links come from the
 * application's state flow, the launch intent or onNewIntent, pass through handleDeepLinkUri and
 * DeepLinkRouter, and openDeepLink turns each destination type into a navigator call. onResume
 * retries startup loading and refreshes the cart, with isDataRequested and skipNextResume
 * preventing repeat requests.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowInsets
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.raltevo.android.vhbuildertools.raptor.RaptorEventTagHandler
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.binding.BottomsheetSuggestedUpdateBinding
import com.raltevo.android.vhbuildertools.binding.MainLayoutBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.configureToolbar
import com.raltevo.android.vhbuildertools.callbacks.mainNavGraph
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ErrorType
import com.raltevo.android.vhbuildertools.deeplink.Throttle
import com.raltevo.android.vhbuildertools.x20.SharedPrefService
import com.raltevo.android.vhbuildertools.state.Cancelled
import com.raltevo.android.vhbuildertools.state.Completed
import com.raltevo.android.vhbuildertools.state.DeepLinkDestination
import com.raltevo.android.vhbuildertools.state.DeepLinkRouter
import com.raltevo.android.vhbuildertools.state.Dismissed
import com.raltevo.android.vhbuildertools.state.Failure
import com.raltevo.android.vhbuildertools.state.Idle
import com.raltevo.android.vhbuildertools.state.Loading
import com.raltevo.android.vhbuildertools.state.Position
import com.raltevo.android.vhbuildertools.state.ProductDestination
import com.raltevo.android.vhbuildertools.state.Progress
import com.raltevo.android.vhbuildertools.state.QueryDestination
import com.raltevo.android.vhbuildertools.state.Ready
import com.raltevo.android.vhbuildertools.state.Total
import com.raltevo.android.vhbuildertools.state.WebDestination
import com.raltevo.android.vhbuildertools.extensions.observeOnce
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.home.BasketTabArgs
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.main.InAppMessagingTrigger
import com.raltevo.android.vhbuildertools.main.MainScreenBase
import com.raltevo.android.vhbuildertools.main.MainViewModel
import com.raltevo.android.vhbuildertools.main.StartupLoader
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.content.ContentRepository
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatNavArgs
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerNavArgs
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity(
    private val loginUserHelper: SessionManager = SessionManager.getInstance(),
) : Hilt_MainActivity() {
    /**
     * Bound into the layout through binding.state; its selectedItem drives the bottom-bar
     * highlight, and setLoading and setError switch the loading and error state the layout shows.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Assigned in onCreate only after the startup redirect check, so if onCreate returns early any
     * later member that reads binding throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainLayoutBinding
    /**
     * onResume reads cmsLoaded and loadedState from this singleton to decide whether to start a
     * session check or offer a retry.
     */
    val networkMonitor = CmsContentRepository.getInstance()
    /**
     * Its quantityLiveData feeds the bag badge, and onCreate starts the cart migration through it.
     */
    private val analytics: CartService = CartService.getInstance()
    /**
     * Sent to the home screen. Reselecting home posts BasketTabArgs(false), and onBackPressed
     * consumes a pending selectSecondTab of true by posting false instead of leaving the screen.
     */
    val navEvents = MutableLiveData<Event<BasketTabArgs>>()

    /** The most recently created main-graph screen; it registers itself here. */
    var mainScreen: MainScreenBase? = null

    /** Network state as the system reports it. */
    val connectivity = Connectivity(this)

    /**
     * One-shot flag: selectBottomNavItem sets it, and the next item-selected callback clears it
     * and skips navigation, so only the highlight changes.
     */
    private var suppressNavListener: Boolean = false
    /**
     * Stops onResume from starting a second session check while one is requested; onPause clears
     * it so the next resume may try again.
     */
    private var isDataRequested: Boolean = false
    /**
     * Starts true, so the first onResume after onCreate skips the cart staleness refresh when
     * native checkout is on; every later resume refreshes.
     */
    private var skipNextResume: Boolean = true
    var isFirstStart: Boolean = true

    /**
     * Holds the consent choice under "isGranted"; onCreate shows the consent dialog only while
     * that key is absent.
     */
    @Inject
    lateinit var googleConsentSharedPrefService: SharedPrefService

    /**
     * Held as a Lazy and resolved with get() only when the wishlist status is collected or synced;
     * the Lazy wrapper itself is what onCreate stores on the application.
     */
    @Inject
    lateinit var wishlistRepo: Lazy<WishlistRepository>

    @Inject
    lateinit var productRepo: ProductDataRepository

    @Inject
    lateinit var contentRepository: ContentRepository

    companion object IntentFactory {
        @JvmField
        var sInitialized = false

        /**
         * Packs route and message into a nested Bundle under "BUNDLE", which onCreate reads back.
         * An empty route means no route, and a null message shows no snackbar.
         */
        fun createIntent(
            context: Context,
            message: String? = null,
            route: String = "",
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP together with SINGLE_TOP reuses a running instance: activities above it
            // are finished and the intent goes to onNewIntent instead of creating a new activity.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
            )
            // onNewIntent reads only the "deeplink" extra, so these bundled values take effect
            // only when onCreate runs.
            val bundle = Bundle()
            bundle.putString("TARGET_ROUTE", route)
            bundle.putString("MESSAGE_TO_SHOW_ON_START", message)
            intent.putExtra("BUNDLE", bundle)
            return intent
        }

        /**
         * The main screen with no start message, opening route when one is given.
         */
        fun createIntentWithDefaults(context: Context, route: String = ""): Intent =
            createIntent(context, null, route)
    }

    /**
     * Reports true only when the system service and an active network both exist and that network
     * is connected; a null at any step yields false through the == true comparison.
     */
    class Connectivity(private val context: Context) {
        @Suppress("DEPRECATION")
        fun isConnected(): Boolean =
            context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
    }

    /** The error view of the product page: setup hides its banners, try again reloads it. */
    fun showErrorView(errorCode: ErrorCode?, onBackClicked: () -> Any, onTryAgainClicked: () -> Any) =
        showErrorView(errorCode, extraSetup = { onBackClicked() }, refreshPage = { onTryAgainClicked() })

    /**
     * Chooses the message and icon in three layers. A network error code selects the connection
     * text and no-internet icon, and any other code, including null, selects the generic product
     * error. Each non-null field of errorType then replaces its part. Finally, a custom code
     * message can replace the text.
     */
    fun showErrorView(
        errorCode: ErrorCode? = null,
        showCustomMessage: Boolean? = null,
        errorType: ErrorType? = null,
        extraSetup: () -> Unit = {},
        refreshPage: () -> Unit,
        isQuickShop: Boolean = true,
    ) {
        val errorViewBinding = binding.layoutErrorView
        val refreshPageWithActRetry = { refreshPage() }
        val connErrorCode = ErrorCode.NETWORK_ERROR
        // Example: with errorCode NETWORK_ERROR and an errorType whose icon is set but message is
        // null, the connection text stays and only the icon changes.
        var message = if (errorCode == connErrorCode) R.string.error_connecting_to_server else R.string.there_was_an_error_loading_this_product_please_retry
        var img = if (errorCode == connErrorCode) R.drawable.ic_signal_cellular_connected_no_internet else R.drawable.ic_info_circle

        if (errorType != null) {
            val errorMessage = errorType.message
            if (errorMessage != null) {
                message = errorMessage
            }
            val iconType = errorType.icon
            if (iconType != null) {
                img = iconType
            }
        }
        errorViewBinding.errorImage.setImageResource(img)

        // The code's own message is used only when showCustomMessage is exactly true, errorCode is
        // non-null and its message is non-null; in every other case, including
        // showCustomMessage=true with errorCode=null, the resource chosen above is shown.
        val errorMessage =
            if (showCustomMessage == true && errorCode != null) {
                errorCode.message
            } else {
                null
            } ?: getString(message)

        errorViewBinding.errorMessage.text = errorMessage
        errorViewBinding.errorLayout.visibility = View.VISIBLE
        // Runs after the layout is made visible and before the retry listener is attached.
        extraSetup()

        // With isQuickShop true (the default) the layout stays visible while refreshPage runs. In
        // this class only onBackPressed hides it besides this listener.
        errorViewBinding.retryButton.setOnClickListener {
            if (!isQuickShop) {
                errorViewBinding.errorLayout.visibility = View.GONE
            }
            refreshPageWithActRetry()
        }
    }

    /**
     * Calls WishListManager.getInstance() once for each construction of the activity, before
     * onCreate, and discards the result.
     */
    init {
        WishListManager.getInstance()
    }

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity is started. onStart hands this launcher to AppNavigator. The request code comes
     * from the result intent and defaults to 1001 when the extra is missing or -1 when there is no
     * data intent; neither default matches a branch, so such results do nothing.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            val requestCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
            // The safe cast gives null when the extra is missing or is not a String, and the 12313
            // branch then does nothing.
            val parameters = result.data?.getSerializableExtra("EXTRA_PARAMETERS") as? String

            if (result.resultCode == RESULT_OK) {
                when (requestCode) {
                    // Opens the returned parameter string through the navigator's openUrl with
                    // true as its second argument.
                    12313 -> {
                        parameters?.let {
                            nbNavigator.openUrl(it, true)
                        }
                    }
                    // Shows the welcome-back snackbar with length -1.
                    31415 -> {
                        showSnackbar(
                            SnackbarMessage(
                                StringResource(getString(R.string.welcome_back)),
                                length = -1,
                            ),
                        )
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application receives these repositories only when both of its fields are still null,
        // so the first activity to get here wins. If just one field is set, neither is replaced.
        val mainApplication = MainApplication.getApplication()
        val currentWishlistRepo = wishlistRepo
        val currentProductRepo = productRepo
        if (mainApplication.wishlistRepo == null && mainApplication.productRepo == null) {
            mainApplication.wishlistRepo = currentWishlistRepo
            mainApplication.productRepo = currentProductRepo
        }

        // When this returns true nothing below runs, so no layout, observers or deep-link handling
        // are set up for this instance.
        if (redirectToStartupIfNeeded()) {
            return
        }

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        // A lifecycle owner lets LiveData used in the layout expressions update the views while
        // the activity is active.
        binding.setLifecycleOwner(this)
        binding.state = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.show()
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The nav host is created before the bottom-nav listener and the deep-link handling
        // because both use navController.
        initNavHost(R.id.main_fragment_container, mainNavGraph)

        // A null tint list makes the bar show each icon's own colours instead of tinting them.
        binding.bottomNavigation.itemIconTintList = null
        // Always returns true, so the tapped item is shown as selected even when
        // suppressNavListener causes navigation to be skipped.
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            if (suppressNavListener) {
                suppressNavListener = false
            } else {
                onBottomNavItemSelected(menuItem.itemId)
            }
            true
        }
        // Each session-state change re-runs onCreateOptionsMenu, so the toolbar menu follows the
        // login state.
        loginUserHelper.sessionState.observe(this) {
            invalidateOptionsMenu()
        }
        // Setting selectedItemId fires the item-selected listener above, so a view-model selection
        // also navigates. A null itemId falls back to home, and a null option is ignored.
        viewModel.selectedItem.observe(
            this
        ) { navOption: MainViewModel.NavigationOption? ->
            if (navOption != null) {
                binding.bottomNavigation.selectedItemId = navOption.itemId ?: R.id.navigation_home
            }
        }
        // A null quantity counts as 0, which removes the badge rather than showing zero.
        analytics.quantityLiveData.observe(this) { quantity: Int? ->
            updateBadge(R.id.navigation_bag, quantity ?: 0)
        }
        analytics.quantityLiveData.observeOnce(this, InAppMessagingTrigger())

        // Runs in lifecycleScope, so the migration is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            analytics.migrateToNewCart(this@MainActivity)
        }
        // Any non-null value shows the network retry snackbar, and its action restarts the session
        // check.
        BffErrorHandler.exceptionReporter.observe(this) {
            if (it != null) showRetrySnackbar(ErrorCode.NETWORK_ERROR.message) { startSessionCheck() }
        }
        viewModel.setLoading(false)

        // The bundle is null when the intent was not built by createIntent; then there is no
        // message and no route.
        val bundle = intent.getBundleExtra("BUNDLE")
        val messageToShow = bundle?.getString("MESSAGE_TO_SHOW_ON_START")
        // A route given to createIntent opens on top of home.
        bundle?.getString("TARGET_ROUTE")?.takeIf { it.isNotEmpty() }?.let { nbNavigator.popAndNavigate(it, false) }

        // When offline, the error state and retry snackbar take precedence and the start message
        // is not shown.
        if (!connectivity.isConnected()) {
            viewModel.setError(true)
            showRetrySnackbar(ErrorCode.NETWORK_ERROR.message) { startSessionCheck() }
        } else if (messageToShow != null) {
            showSnackbar(SnackbarMessage(StringResource(messageToShow), length = -1))
        }

        // The dialog cannot be cancelled, so the user must pick a button. Either button stores
        // "isGranted", so the dialog is not shown again.
        if (remoteConfigService.isEnabled("feature_google_consent_mode")) {
            if (!googleConsentSharedPrefService.contains("isGranted")) {
                AlertDialog
                    .Builder(
                        this,
                        R.style.NBAlertDialog,
                    ).setTitle(getString(R.string.google_consent_title).format())
                    .setMessage(getString(R.string.google_consent_description).format())
                    .setCancelable(false)
                    .setPositiveButton(R.string.google_consent_grant_button) { _, _ ->
                        googleConsentSharedPrefService.putBoolean("isGranted", true)
                    }.setNegativeButton(R.string.google_consent_deny_button) { _, _ ->
                        googleConsentSharedPrefService.putBoolean("isGranted", false)
                    }.show()
            }
        }
        val appClosureUpgradeConfig = RemoteConfigManager.getInstance().getAppClosureUpgradeConfig()

        if (appClosureUpgradeConfig != null) {
            // 72869 is the installed version code
            if (72869 <= appClosureUpgradeConfig.requiredVersion) {
                val dropdownPrefs =
                    getSharedPreferences("recommended_upgrade", 0)
                val isDropdownShown = dropdownPrefs.getBoolean("recommended_upgrade_shown", false)
                if (!isDropdownShown) {
                    // The flag is written before the sheet is shown, so the sheet counts as seen
                    // even if it is dismissed straight away; it appears at most once per install.
                    dropdownPrefs.edit().putBoolean("recommended_upgrade_shown", true).apply()
                    val sheetBinding =
                        BottomsheetSuggestedUpdateBinding.inflate(
                            LayoutInflater.from(this),
                        )

                    sheetBinding.titleLayout.titleView.text = getString(R.string.app_update_available)
                    // Tries the store app first; when no activity handles that scheme,
                    // ActivityNotFoundException triggers a browser intent for the same listing
                    // instead.
                    sheetBinding.downloadButton.setOnClickListener { v: View ->
                        try {
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                            marketIntent.setData(Uri.parse("market://details?id=uk.co.ralvavio.nbrownapp"))
                            this.startActivity(marketIntent)
                        } catch (e: android.content.ActivityNotFoundException) {
                            val browserIntent = Intent(Intent.ACTION_VIEW)
                            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=uk.co.ralvavio.nbrownapp"))
                            this.startActivity(browserIntent)
                        }
                    }
                    val bottomSheetPresenter = BottomSheetPresenter()
                    bottomSheetPresenter.showBottomSheet(sheetBinding, this)
                }
            }
        }
        // Collects for the activity's whole lifetime; each status is turned into a snackbar by
        // postWishlistStatus.
        lifecycleScope.launch {
            wishlistRepo.get().statusUpdates.collect { postWishlistStatus(it) }
        }
        // From API 30 the size is measured once: height is the window bounds minus the bottom
        // system-bar inset, so bounds of 2400 with an inset of 120 store 2280. Width is stored as
        // the full bounds width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val visibleHeight = bounds.height() - insets.bottom
            SharedPreferencesHelper.putInt(
                this,
                "screensize_filename",
                "screenHeight",
                visibleHeight,
            )
            SharedPreferencesHelper.putInt(
                this,
                "screensize_filename",
                "screenWidth",
                bounds.width(),
            )
        } else {
            // Before API 30 the size is rewritten on every layout pass. keypadHeight is
            // layoutHeight - visibleFrame.bottom, so visibleHeight = layoutHeight - (layoutHeight -
            // visibleFrame.bottom) works out to visibleFrame.bottom. For example layoutHeight 2000
            // and bottom 1700 gives 1700.
            binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(
                OnGlobalLayoutListener {
                    val visibleFrame = Rect()
                    binding.coordinatorLayout
                        .getWindowVisibleDisplayFrame(visibleFrame)
                    val layoutHeight: Int = binding.coordinatorLayout.getHeight()
                    val keypadHeight: Int = layoutHeight - visibleFrame.bottom
                    val visibleHeight =
                        layoutHeight - keypadHeight
                    // Width comes from the visible display frame, not from the coordinator
                    // layout's own width.
                    val width = visibleFrame.width()
                    SharedPreferencesHelper.putInt(
                        this,
                        "screensize_filename",
                        "screenHeight",
                        visibleHeight,
                    )
                    SharedPreferencesHelper.putInt(
                        this,
                        "screensize_filename",
                        "screenWidth",
                        width,
                    )
                },
            )
        }
        lifecycleScope.launch {
            wishlistRepo.get().syncWishlist()
        }

        // A pending link on the application's state flow takes precedence and is cleared so it is
        // routed only once; otherwise the intent's "deeplink" extra is used.
        var deepLink = MainApplication.getStateFlow().value
        if (deepLink != null) {
            MainApplication.getStateFlow().value = null
        } else {
            deepLink = intent.getStringExtra("deeplink")
        }

        handleDeepLinkUri(deepLink)
    }

    /**
     * The toolbar's back action goes through onBackPressed, so it is throttled and handles the
     * error view and home-tab cases the same way as the system back.
     */
    override fun setupToolbar() {
        configureToolbar(this, binding.toolbar) { onBackPressed() }
    }

    /**
     * Maps tab ids to routes. Unknown ids do nothing, and the shop route comes from
     * MainApplication.getShopType().
     */
    fun onBottomNavItemSelected(itemId: Int) {
        if (itemId == R.id.navigation_home) {
            val currentRoute = navController.currentDestination?.route
            // Reselecting home while already on home first posts BasketTabArgs(false), so the home
            // screen drops back from its second tab, and then navigates to home again.
            if (currentRoute == routePattern(NavigationRoute.HOME)) {
                navEvents.value =
                    Event(BasketTabArgs(false))
            }
            navController.navigate(routePattern(NavigationRoute.HOME))
        } else if (itemId == R.id.navigation_search) {
            navController.navigate(routePattern(NavigationRoute.SEARCH))
        } else if (itemId == R.id.navigation_shop) {
            navController.navigate(routePattern(MainApplication.getShopType()))
        } else if (itemId == R.id.navigation_wishlist) {
            navController.navigate(routePattern(NavigationRoute.WISHLIST_COMPOSE))
        } else if (itemId == R.id.navigation_bag) {
            navController.navigate(routePattern(NavigationRoute.BAG))
        }
    }

    /**
     * Null or empty links are ignored. Links whose path starts with the onelink prefix string
     * return here without routing, and all others are parsed by DeepLinkRouter and passed to
     * openDeepLink.
     */
    fun handleDeepLinkUri(deepLink: String?) {
        if (deepLink != null && !deepLink.isEmpty()) {
            val uri = deepLink.toUri()
            val path = uri.path
            if (path != null &&
                path.startsWith(
                    getString(R.string.onelink_pathprefix),
                )
            ) {
                return
            }
            openDeepLink(DeepLinkRouter.parseDeepLink(deepLink.toUri()))
        }
    }

    /**
     * Only the "deeplink" extra is handled for a reused instance; the bundled route and message
     * are read in onCreate alone.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLinkUri(intent.getStringExtra("deeplink"))
    }

    /**
     * With no current destination, calling toString on the null route returns the text "null", not
     * an empty string.
     */
    fun currentRoute(): String = navController.currentDestination?.route.toString()

    /**
     * The flag is set only when the id actually changes, because only the next item-selected
     * callback clears it; if it stayed set, it would swallow the user's next tap.
     */
    fun selectBottomNavItem(itemId: Int) {
        if (binding.bottomNavigation.selectedItemId != itemId) {
            suppressNavListener = true
            binding.bottomNavigation.selectedItemId = itemId
        }
    }

    /**
     * Turns loading on, then runs StartupLoader on the IO dispatcher in a new CoroutineScope
     * rather than lifecycleScope.
     */
    fun startSessionCheck() {
        viewModel.setLoading(true)
        CoroutineScope(Dispatchers.IO).launch {
            StartupLoader(this@MainActivity).load()
        }
    }

    /**
     * Setting selectedItemId goes through the item-selected listener, so onBottomNavItemSelected
     * also navigates to the bag unless the item is already selected or suppressNavListener is set.
     */
    fun navigateToBag(addToBackStack: Boolean) {
        if (addToBackStack) {
            navController.navigate(
                routePattern(NavigationRoute.BAG),
            )
        }
        binding.bottomNavigation.selectedItemId = R.id.navigation_bag
    }

    /**
     * The id is compared first, so an already highlighted home tab does not fire the item-selected
     * listener again.
     */
    fun navigateToHome(message: String?, addToBackStack: Boolean) {
        if (addToBackStack) {
            navController.navigate(
                routePattern(NavigationRoute.HOME),
            )
        }
        if (binding.bottomNavigation.selectedItemId != R.id.navigation_home) {
            binding.bottomNavigation.selectedItemId = R.id.navigation_home
        }
        // The snackbar appears only for a non-empty message; null and "" are both skipped.
        if (!message.isNullOrEmpty()) showSnackbar(SnackbarMessage(StringResource(message), length = -1))
    }

    /**
     * As with the bag, the highlight change reaches onBottomNavItemSelected, which opens the shop
     * route chosen by MainApplication.getShopType().
     */
    fun navigateToShop(addToBackStack: Boolean) {
        if (addToBackStack) {
            navController.navigate(
                routePattern(MainApplication.getShopType()),
            )
        }
        binding.bottomNavigation.selectedItemId = R.id.navigation_shop
    }

    /**
     * Same pattern as the bag and shop: navigates only when asked to, then updates the highlight
     * through the listener.
     */
    fun navigateToWishlist(addToBackStack: Boolean) {
        if (addToBackStack) {
            navController.navigate(
                routePattern(NavigationRoute.WISHLIST_COMPOSE),
            )
        }
        binding.bottomNavigation.selectedItemId = R.id.navigation_wishlist
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.default_toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The badge is created on first use and coloured nb_info. A quantity of 0 or less removes it,
     * so 3 shows "3" and 0 clears it.
     */
    fun updateBadge(menuItemId: Int, quantity: Int) {
        if (quantity > 0) {
            val badge = binding.bottomNavigation.getOrCreateBadge(menuItemId)
            val color = ContextCompat.getColor(this, R.color.nb_info)
            badge.setBackgroundColor(color)
            badge.setNumber(quantity.coerceAtLeast(0))
            badge.isVisible = true
        } else {
            binding.bottomNavigation.removeBadge(menuItemId)
        }
    }

    /**
     * Posts to the main looper so the snackbar is shown on the main thread, whichever thread the
     * status arrives on.
     */
    fun postWishlistStatus(status: WishlistStatus) {
        Handler(Looper.getMainLooper()).post {
            showSnackbar(SnackbarMessage(StringResource(getString(status.messageRes)), length = -1))
        }
    }

    /**
     * A null message becomes empty text. The action label is the retry string, and tapping it runs
     * retryAction.
     */
    fun showRetrySnackbar(
        message: String?,
        retryAction: () -> Unit,
    ) {
        // The retry snackbar stays until dismissed or acted on.
        SnackbarHelper(
            snackbarAnchorView,
            message.orEmpty(),
            Snackbar.LENGTH_INDEFINITE,
            getString(R.string.error_retry_action),
        ) { retryAction() }
            .snackbar?.show()
    }

    /**
     * Only the account icon is handled here: it opens the account and tracks an "Account" header
     * interaction. Every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.getItemId() == R.id.btn_account_icon) {
            openAccount()
            analyticsService.track(
                AnalyticsEvent.HeaderFooterInteractionEvent("Account"),
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /** Shows or hides the bottom navigation bar (the product page's sheets hide it). */
    fun showBottomNavigation(show: Boolean) {
        binding.bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The title goes straight to the action bar, while the back-arrow flag goes through the view
     * model.
     */
    fun setToolbarTitle(title: String, showBackNavigation: Boolean) {
        supportActionBar?.title = title
        viewModel.setShowBackNavigation(showBackNavigation)
    }

    /**
     * Does nothing when the account screen is already current. Otherwise it moves to the home tab
     * and then navigates to the account route, so the account opens from home.
     */
    override fun openAccount() {
        if (navController.currentDestination?.route != routePattern(NavigationRoute.ACCOUNT)) {
            if (binding.bottomNavigation.selectedItemId != R.id.navigation_home) {
                binding.bottomNavigation.selectedItemId = R.id.navigation_home
            }
            onBottomNavItemSelected(R.id.navigation_home)
            nbNavigator.navigateInDirection(NavigationRoute.ACCOUNT)
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        binding.toolbar.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomBarVisible(visible: Boolean) {
        binding.bottomNavigation.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the toolbar again with its default back navigation.
     */
    fun resetToolbar() {
        setToolbarVisible(true)
        setupToolbar()
    }

    /**
     * A message with resetLoading clears the loading state before the snackbar appears.
     */
    fun showSnackbar(snackbarMessage: SnackbarMessage) {
        if (snackbarMessage.resetLoading) {
            viewModel.setLoading(false)
        }
        showSnackbarInternal(snackbarMessage)
    }

    /** Snackbars sit in the coordinator layout, above the bottom navigation. */
    val snackbarAnchorView: View
        get() = binding.coordinatorLayout

    /**
     * The text is resolved against this activity, and the length is passed straight to
     * SnackbarHelper.
     */
    fun showSnackbarInternal(snackbarMessage: SnackbarMessage) {
        SnackbarHelper(
            snackbarAnchorView,
            snackbarMessage.textResource.resolve(this),
            snackbarMessage.length,
        ).snackbar?.show()
    }

    /**
     * Back presses within the throttle interval are ignored. A visible error layout is hidden, and
     * on home a pending second-tab state is reset instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (Throttle.isIntervalElapsed(500L)) {
            if (binding.layoutErrorView.errorLayout.visibility == View.VISIBLE) {
                binding.layoutErrorView.errorLayout.visibility = View.GONE
            }
            if (navController.currentDestination?.route == routePattern(NavigationRoute.HOME)) {
                val args = navEvents.value?.content
                // Back is consumed here only when the last posted event asked for the second tab;
                // posting false returns home to its default tab.
                if (args != null && args.selectSecondTab) {
                    navEvents.value =
                        Event(BasketTabArgs(false))
                    return
                }
            }
            super.onBackPressed()
        }
    }

    /**
     * Sends a pending account screen view, retries startup when CMS content is missing, and then
     * refreshes cart data.
     */
    override fun onResume() {
        super.onResume()

        // A screen view is sent only when both an account reference and a waiting click event
        // exist; the reference is then cleared, so it is sent once. The tracker is reset to NONE
        // on both paths.
        if (RaptorEventTagHandler.accountReference != null &&
            (
                RaptorEventTagHandler.clickTracker ==
                    RaptorEventTagHandler.WebClickTracker.EVENT_WAITING_TO_BE_SENT
                )
        ) {
            RaptorEventTagHandler.clickTracker = RaptorEventTagHandler.WebClickTracker.NONE
            val accountNumber: String = RaptorEventTagHandler.accountReference!!
            val screenReference = "USER_ACCOUNT_NUMBER_$accountNumber"
            ScreenTracker(screenReference).trackScreenView()
            RaptorEventTagHandler.accountReference = null
        } else {
            RaptorEventTagHandler.clickTracker = RaptorEventTagHandler.WebClickTracker.NONE
        }

        // Nothing happens if CMS content is loaded or the error state is already shown. If
        // loadedState is true and nothing is requested, a session check starts once; any other
        // case shows a retry snackbar and clears the flag.
        if (!networkMonitor.cmsLoaded) {
            if (java.lang.Boolean.TRUE != viewModel.showError.value) {
                if (java.lang.Boolean.TRUE == networkMonitor.loadedState.value &&
                    !isDataRequested
                ) {
                    startSessionCheck()
                    isDataRequested = true
                } else {
                    showRetrySnackbar(ErrorCode.NETWORK_ERROR.message) { startSessionCheck() }
                    isDataRequested = false
                }
            }
        }
        // With native checkout, the first resume skips refreshIfStale and later resumes pass the
        // current route. Without it, every resume fetches the total quantity.
        if (FeatureFlags.isNativeCheckoutEnabled()) {
            if (!skipNextResume) {
                CartService.getInstance().refreshIfStale(currentRoute())
            } else {
                skipNextResume = false
            }
        } else {
            CartService.getInstance().getTotalQuantity(false, null)
        }
    }

    /**
     * The launcher is reassigned on every start, so AppNavigator holds the launcher of the
     * instance that started most recently.
     */
    override fun onStart() {
        super.onStart()
        AppNavigator.loginResultLauncher = resultLauncher
    }

    /**
     * Clearing the flag lets the next onResume start another session check if CMS content is still
     * missing.
     */
    override fun onPause() {
        super.onPause()
        isDataRequested = false
    }

    /**
     * Maps each destination type to a single navigator call, pushing argument routes with
     * popAndNavigate and opening web links in UrlWebViewActivity.
     */
    fun openDeepLink(deepLink: DeepLinkDestination, isBnpl: Boolean = false) {
        when (deepLink) {
            is ProductDestination -> {
                nbNavigator.openPdp(deepLink.sku.value)
            }
            is QueryDestination -> {
                nbNavigator.openPlp(
                    PlpNavArgs(CatalogueSearchQuery(searchTerm = deepLink.query), null),
                )
            }
            is WebDestination -> {
                UrlWebViewActivity.launch(nbNavigator.activity, deepLink.url, false)
            }
            is Idle -> nbNavigator.navigateToMain()
            is Dismissed -> nbNavigator.initSession()
            is Failure ->
                nbNavigator.openMainScreenWithBasket(
                    true,
                    deepLink.code,
                )
            is Completed -> nbNavigator.openHome()
            is Cancelled -> {
                // Account closure is routed only when the navigator's activity is a MainActivity;
                // otherwise this case does nothing.
                if (nbNavigator.activity is MainActivity) {
                    nbNavigator.navigateInDirection(
                        NavigationRoute.CLOSE_ACCOUNT,
                    )
                }
            }
            is Position -> {
                nbNavigator.popAndNavigate(
                    routeWithArgument(
                        NavigationRoute.INFLUENCER,
                        InfluencerNavArgs(
                            deepLink.index,
                        ),
                    ),
                    false,
                )
            }
            is Progress -> {
                nbNavigator.popAndNavigate(
                    routeWithArgument(
                        NavigationRoute.FREE_FORMAT,
                        FreeFormatNavArgs(
                            deepLink.percent,
                        ),
                    ),
                    false,
                )
            }
            is Ready -> {
                // Opens the wishlist tab in place when the navigator's activity is a MainActivity;
                // otherwise it starts this activity with no route or message.
                val activity = nbNavigator.activity
                if (activity is MainActivity) {
                    activity.navigateToWishlist(false)
                } else {
                    activity.startActivity(createIntent(activity))
                }
            }
            is Total -> nbNavigator.openContentPage(deepLink.total.toString())
            is Loading ->
                nbNavigator.navigateInDirection(
                    NavigationRoute.LOYALTY_HOME,
                )
        }
    }
}
