/*
 * Gives every screen activity shared startup, navigation and toolbar handling. On each resume it
 * applies the remote closure and upgrade settings, sends screens back through startup while
 * configuration is unloaded, and keeps screen-reader analytics in step with the accessibility
 * service. initNavHost must run before the navigator, nav controller or current fragment are used,
 * because those lateinit fields are only set there. Redirects to startup forward the current
 * intent and mark it, so that intent is redirected at most once unless refresh is passed.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.AppClosureUpgradeConfig
import com.raltevo.android.vhbuildertools.appinfo.AppInfo
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.navigateTo
import com.raltevo.android.vhbuildertools.callbacks.setupNavigation
import com.raltevo.android.vhbuildertools.cardinal.BaseFragment
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.catalogue.CatalogueStatusManager
import com.raltevo.android.vhbuildertools.cardinal.AddToBagCallback
import com.raltevo.android.vhbuildertools.config5.BuildConfig
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.main.Refreshable
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StartupManager
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.state.DeepLinkDestination
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.appClosure.AppClosureActivity
import uk.co.ralvavio.nbrownapp.screens.appUpgrade.AppUpgradeActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity(), ActionsCompat {

    lateinit var navController: NavController

    lateinit var nbNavigator: AppNavigator

    /** The navigator under the name the legacy product page uses. */
    val navigator: AppNavigator get() = nbNavigator

    lateinit var currentNavHost: NavHostFragment

    lateinit var baseFragment: BaseFragment

    @Inject
    lateinit var appConfig: StartupManager

    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    @Inject
    lateinit var legacyService: ABTestingService

    @Inject
    lateinit var analyticsService: AnalyticsService

    var optionsMenu: Menu? = null

    protected fun getContentView(): View = findViewById(android.R.id.content)

    /**
     * Wires the toolbar through setupNavigation with an empty callback. initNavHost calls it once,
     * after the nav controller is stored, and subclasses may override it.
     */
    open fun showDefaultDialog() {
        setupNavigation(findViewById(ResourceIds.toolbar)) { }
    }

    /** The screen shown in the nav host, when it can be refreshed. */
    val currentFragment: Refreshable?
        get() = currentNavHost.childFragmentManager.fragments.firstOrNull() as? Refreshable

    /**
     * Records whether a spoken-feedback screen reader is on in four places: the tracker flag that
     * onResume compares against, a shared-preferences boolean, the screen_reader user property,
     * and a voice_over default parameter for later events. The last step is skipped when the
     * tracker has no analytics instance.
     */
    fun updateScreenReaderAnalytics(isScreenReaderOn: Boolean) {
        FirebaseEventTracker.initialised = isScreenReaderOn

        SharedPreferencesHelper.putBoolean(this, "FB_ANALYTICS_SHARED_PREFERENCES_FILENAME", "CHECKED_SCREEN_READER_ON", isScreenReaderOn)

        val firebaseAnalyticsParams = Bundle()
        firebaseAnalyticsParams.putString("voice_over", isScreenReaderOn.toString())

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setUserProperty("screen_reader", isScreenReaderOn.toString())

        FirebaseEventTracker.getInstance().firebaseAnalytics?.setDefaultEventParameters(
            firebaseAnalyticsParams
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Release builds use the app name with its spaces stripped as the page group, so "My Shop"
        // becomes "MyShop". Debug builds all share one fixed group.
        if (!BuildConfig.isDebugBuild) {
            MPulseAnalyticsHelper.setPageGroup(
                getString(StringResources.app_name).replace(" ", "")
            )
        } else {
            MPulseAnalyticsHelper.setPageGroup("brand_debug")
        }
        // Hands this activity to the attribution SDK on every creation, so push-notification data
        // can be reported.
        AppsFlyerLib.getInstance().sendPushNotificationData(this)
    }

    /**
     * Action views with their own layout do not route taps through onOptionsItemSelected, so each
     * icon's inner view gets a listener that forwards to it. Badges are filled here from the
     * current counts, or 0 while the LiveData is empty, because badge updates made before the menu
     * existed had nothing to write to.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        optionsMenu = menu

        menu?.findItem(ResourceIds.btn_account_icon)?.let { accountItem ->
            accountItem.actionView?.findViewById<View>(ResourceIds.accountActionIcon)
                ?.setOnClickListener { onOptionsItemSelected(accountItem) }
        }

        menu?.findItem(ResourceIds.btn_wishlist_icon)?.let { wishlistItem ->
            wishlistItem.actionView?.findViewById<View>(ResourceIds.plp_wishlist_button)
                ?.setOnClickListener { onOptionsItemSelected(wishlistItem) }
            updateWishlistBadge(WishListManager.getInstance().wishlistItemCount.value ?: 0)
        }

        menu?.findItem(ResourceIds.bag_icon_fragment)?.let { bagItem ->
            bagItem.actionView?.findViewById<View>(ResourceIds.bagIV)
                ?.setOnClickListener { onOptionsItemSelected(bagItem) }
            updateBagBadge(CartService.getInstance().quantityLiveData.value ?: 0)
        }

        return super.onCreateOptionsMenu(menu)
    }


    override fun onResume() {
        super.onResume()

        // force any app upgrade and closure actions
        RemoteConfigManager.getInstance().getAppClosureUpgradeConfig()?.let { appClosureUpgradeConfig: AppClosureUpgradeConfig ->
            when {
                // Because let is inline, this return leaves onResume itself. The closure and
                // upgrade screens therefore never redirect to themselves, and they also skip the
                // screen-reader check below.
                this is AppClosureActivity || this is AppUpgradeActivity -> return
                appClosureUpgradeConfig.appClosed -> {
                    startActivity(Intent(this, AppClosureActivity::class.java))
                }

                // With a minimum of 100, version 100 or lower must upgrade. Version 101 must
                // upgrade only if upgradeVersionCodes lists it. A closed app is matched first, so
                // closure takes priority over upgrade.
                AppInfo.versionCode.let { versionCode ->
                    versionCode <= appClosureUpgradeConfig.minimumVersionCode || appClosureUpgradeConfig.upgradeVersionCodes.contains(versionCode)
                }
                -> {
                    startActivity(Intent(this, AppUpgradeActivity::class.java))
                }

                // Any screen other than startup goes through startup when configuration is
                // unloaded. This branch only runs when a closure/upgrade config exists, since the
                // whole when sits inside let.
                this !is NbStartupActivity -> {
                    when {
                        !appConfig.configLoaded -> redirectThroughStartup(false)
                    }
                }
            }
        }

        val accessibilityManager =
            getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Checks if a spoken-feedback screen reader is in operation
        val screenReaderServiceOperate = if (accessibilityManager.isEnabled) {
            accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            ).isNotEmpty()
        } else false

        // Analytics are updated only when the detected state differs from the stored flag. For
        // example, a false flag with a reader now on leads to updateScreenReaderAnalytics(true). A
        // matching flag leads to no update.
        when {
            FirebaseEventTracker.initialised != true && screenReaderServiceOperate -> {
                updateScreenReaderAnalytics(true)
            }

            FirebaseEventTracker.initialised != false && !screenReaderServiceOperate -> {
                updateScreenReaderAnalytics(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears Glide's in-memory image cache each time any screen built on this class is
        // destroyed.
        Glide.get(this).clearMemory()
    }


    final override fun startActivity(intent: Intent?) {
        val activityClass = intent?.component?.className
        super.startActivity(intent)
    }

    /**
     * A NullPointerException from the postponed enter transition is logged rather than crashing
     * the screen.
     */
    final override fun startPostponedEnterTransition() {
        try {
            super.startPostponedEnterTransition()
        } catch (e: NullPointerException) {
            AppLogger.logException(e)
        }
    }


    /* SKU CALLS */
    fun navigateToSku(sku5: Sku5) {
        nbNavigator.openProduct(sku5.value)
    }

    /**
     * The caller stays suspended until the continuation handed to AddToBagCallback is resumed. The
     * bag entry always has quantity 1, and source is recorded as the product's only brand.
     */
    suspend fun addToBag(sku: Sku7, sizeDescription: String, price: Float, source: String): Unit =
        suspendCoroutine { continuation ->
            val cartService = CartService.getInstance()
            val productDetails = ProductDetailsObject(sku.toSku5().value, brands = listOf(source))
            cartService.addToBag(
                BagObject(sku.value, 1, sizeDescription, price, productDetailsObject = productDetails),
                AddToBagCallback(continuation, sku),
                this
            )
        }

    /* PLP SEARCH CALLS */
    fun searchCatalogue(title: String, searchRelativeUrl: String) {
        nbNavigator.openPlp(
            PlpNavArgs(
                searchQuery = CatalogueSearchQuery(searchUrl = searchRelativeUrl),
                pageTitle = title,
            )
        )
    }




    /**
     * If the navigator's activity is already the main screen, it navigates home in place. Any
     * other activity starts the main screen with the default intent instead.
     */
    open fun returnToMain() {
        when (val componentActivity = nbNavigator.activity) {
            is MainActivity -> componentActivity.navigateToHome(null, true)
            else -> componentActivity.startActivity(
                MainActivity.IntentFactory.createIntentWithDefaults(componentActivity)
            )
        }
    }

    /**
     * Sends this screen back through startup while the configuration is not loaded; true when it
     * did, and the screen is finishing.
     */
    fun redirectToStartupIfNeeded(): Boolean {
        // Returns false straight away when configuration is loaded. Otherwise the result is
        // isFinishing, which stays false if this intent was already redirected once, because
        // redirectThroughStartup then does nothing.
        if (appConfig.configLoaded) {
            return false
        }
        redirectThroughStartup(false)
        return isFinishing
    }

    ///
    /// redirect through the startup screen, forwarding the current intent - the checked flag allows one redirect unless refresh is given, so you are not stuck in a loop
    ///
    protected fun redirectThroughStartup(refresh: Boolean) {
        // Example: the first call on a fresh intent sets the flag and redirects, and a later call
        // on the same intent with refresh false is ignored. The flag is written before the intent
        // is attached, so the forwarded intent carries the mark.
        when {
            (!intent.getBooleanExtra(
                checkedConfigKey,
                false
            ) || refresh) -> {
                intent.putExtra(checkedConfigKey, true)
                val newIntent = Intent(this, NbStartupActivity::class.java)
                newIntent.putExtra(
                    "forwarding_intent",
                    intent
                )
                // The current screen is finished before startup is launched, so it is no longer on
                // the back stack behind startup.
                finish()
                startActivity(newIntent)
            }
        }
    }

    open fun setupToolbar() {
        findViewById<Toolbar>(ResourceIds.toolbar)?.let{
            it.setNavigationIcon(DrawableIds.ic_action_back)
            it.navigationContentDescription = getString(StringResources.back_accessible)
            it.setNavigationOnClickListener {
                back()
                onBackPressed()
            }
        }
    }

    fun clearToolbarNavigationIcon() {
        findViewById<Toolbar>(ResourceIds.toolbar)?.navigationIcon = null
    }

    /**
     * Only the main screen acts on deep links. On any other activity this call does nothing.
     */
    fun handleDeepLink(deepLink: DeepLinkDestination) {
        (this as? MainActivity)?.openDeepLink(deepLink, false)
    }


    fun initNavHost(
        @IdRes hostFragmentId: Int,
        addGraph: (NavHostFragment) -> Unit
    ) {
        try {
            // Setup runs once per activity instance. Later calls are ignored, along with their
            // addGraph.
            if (!::currentNavHost.isInitialized) {
                // The navigator is created before the host lookup, so it exists even when the cast
                // below throws.
                nbNavigator = AppNavigator(activity = this, remoteConfigService)
                // A missing host, or a fragment of another type, makes this cast throw and sends
                // control to the catch.
                currentNavHost = supportFragmentManager.findFragmentById(
                    hostFragmentId
                ) as NavHostFragment

                currentNavHost.let(addGraph)

                navController = currentNavHost.navController
                showDefaultDialog()
            }
        } catch (e: Exception) {
            // Dumps the graph nodes into the report to help diagnose the failure; the dump is
            // skipped if the failure came before the host or its graph was assigned.
            val stateHolder = HashMap<String, String>()

            runCatching { currentNavHost.navController.graph.nodes }.getOrNull()?.run {
                for (i in 0 until size()) {
                    val id: Int = keyAt(i)
                    val element = valueAt(i)
                    // Each entry maps a node id to its route. Nodes without a route are stored as
                    // the text "null".
                    stateHolder[id.toString()] = element.route.toString()
                }
            }
            ErrorReporter.logNonFatal(
                stateHolder.toString(),
                "Error",
                Throwable(e)
            )
            // Clears the whole task and restarts from the startup screen, rather than leaving a
            // screen without working navigation.
            finishAffinity()
            startActivity(Intent(this, NbStartupActivity::class.java))
        }
    }

    /* Account Button Navigation Callback */
    override fun onAccountClick() {
        nbNavigator.navigateTo(NavigationRoute.ACCOUNT)
    }



    /**
     * Counts above 9 show "9+", so 12 shows "9+" and 3 shows "3". Zero or a negative count hides
     * the badge. Nothing changes before the options menu exists or when the menu has no bag item.
     */
    fun updateBagBadge(numberOfItems: Int) {
        val itemCountTv =
            optionsMenu?.findItem(ResourceIds.bag_icon_fragment)?.actionView?.findViewById<AppCompatTextView>(ResourceIds.itemsInBagTV)
        if (numberOfItems > 0) {
            itemCountTv?.text = when {
                numberOfItems > 9 -> "9+"
                else -> numberOfItems.toString()
            }
            itemCountTv?.visibility = View.VISIBLE
        } else {
            itemCountTv?.visibility = View.GONE
        }
    }


    /**
     * Uses the same display rule as the bag badge, applied to the wishlist counter.
     */
    fun updateWishlistBadge(numberOfItems: Int) {
        val itemCountTv =
            optionsMenu?.findItem(ResourceIds.btn_wishlist_icon)?.actionView?.findViewById<AppCompatTextView>(
                ResourceIds.itemsInWishListTV)
        if (numberOfItems > 0) {
            itemCountTv?.text = when {
                numberOfItems > 9 -> "9+"
                else -> numberOfItems.toString()
            }
            itemCountTv?.visibility = View.VISIBLE
        } else {
            itemCountTv?.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Returns false and leaves the activity alone when the caller is the fixed test package,
         * or when both the catalogue status and the payment config have a value. If either value
         * is still null, the whole task is cleared, startup is relaunched and true is returned.
         */
        fun handleApiFail(activity: BaseActivityForFragment): Boolean {
            val catalogConfig = CatalogueStatusManager.getInstance().areCatalogApiAndroidServicesDown.value
            val paymentConfig = RemoteConfigManager.getInstance().paymentConfig.value

            return if (activity.callingPackage == "com.example.shopapp.test" || (catalogConfig != null && paymentConfig != null)) {
                false
            } else {
                activity.finishAffinity()
                activity.startActivity(Intent(activity, NbStartupActivity::class.java))
                true
            }
        }

        /**
         * Only logs the back-arrow click. Callers perform the navigation themselves.
         */
        fun back() {
            FirebaseEventTracker.getInstance().logProductEvent(
                FirebaseAnalyticsEventData(
                    "top_nav_click",
                    interaction = "back_arrow_click",
                )
            )
        }

        const val DEFAULT_INT = 0;
    }


    /**
     * Intent extra marking that this intent has already been forwarded through startup.
     */
    private val checkedConfigKey = "has_checked_config"

    internal val exemptActivityNames = listOf(
        AppClosureActivity::class.java.name,
        AppUpgradeActivity::class.java.name,
        null,
    )
}
