/*
 * Routes the app's screens from one host activity: product detail and listing pages, the basket
 * and home tabs, payment, login, web pages, the image gallery and content pages. Most open methods
 * pick a route string. Where a remote feature flag is checked, it chooses between a compose route
 * and an older one. The method then either navigates inside MainActivity with popAndNavigate or
 * starts a new activity. startActivityWithBackStack puts MainActivity under the new screen when
 * the host is the startup activity. The result launcher created at construction opens payment or
 * returns home, and openLogin depends on a shared launcher being assigned beforehand.
 */
package com.raltevo.android.vhbuildertools.callbacks

import android.annotation.SuppressLint
import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.contentpages.PageNavigator
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkParser
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.home.BasketTabArgs
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.payment5.AppServices
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpNavArgs
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.UnlimitedDeliveryPDPArgs
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Default implementation of [NavigationController].
 *
 * @property activity The [BaseActivity] on which navigation will act on.
 */
class AppNavigator(
    activity: BaseActivity,
    private val featureFlags: RemoteConfigService? = null
) : NavigationController(activity) {

    /**
     * Shared by every instance rather than owned by one. openLogin launches nothing while this is
     * null, so it has to be assigned before login can be shown.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var loginResultLauncher: ActivityResultLauncher<Intent>? = null
    }

    /**
     * Registered during construction, because result launchers must be registered before the
     * activity starts. Missing result data gives -1, and data without the extra gives 1001. Only
     * 1001 together with RESULT_OK opens payment. Every other case, including a cancelled result,
     * goes to the home page.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        if ((Activity::class.java as Class<*>) == Fragment::class.java) {
            (activity as Fragment).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestCode =
                    result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001)
                        ?: -1

                if (requestCode == 1001 &&
                    result.resultCode == Activity.RESULT_OK
                ) {
                    openMakeAPayment()
                } else {
                    navigateToHomePage()
                }
            }
        } else {
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val requestCode =
                    result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001)
                        ?: -1

                if (requestCode == 1001 &&
                    result.resultCode == Activity.RESULT_OK
                ) {
                    openMakeAPayment()
                } else {
                    navigateToHomePage()
                }
            }
        }


    /**
     * Asks SessionManager to validate the current session. The completion callback is empty, so
     * nothing here reacts to the outcome.
     */
    fun initSession() {
        SessionManager.instance.validateCurrentSession {
        }
    }

    /**
     * With feature_compose_pdp on, view-more items whose sku Sku.parse rejects are dropped, and
     * the rest become Product values. The args are serialized to JSON with the application's Moshi
     * instance and URI-encoded into "route/json". Otherwise the older PdpNavArgs keeps the
     * ProductItem list unchanged, and routeWithArgument builds the route. A null featureFlags
     * counts as the flag being off.
     */
    private fun buildPdpUrl(sku: String, viewMoreProducts: List<ProductItem>): String {
        return if (featureFlags?.isFeatureEnabled("feature_compose_pdp") == true) {
            val products = viewMoreProducts.mapNotNull {
                val productOption = Sku.parse(it.sku) ?: return@mapNotNull null
                Product(
                    productOption,
                    it.offerNumber,
                    it.displayPrice,
                    it.wasPrice,
                    it.savingPrice,
                    it.name,
                    it.imageUrl,
                    it.isInWishlist,
                    averageRating = it.ratings,
                    numReviews = it.reviewCount,
                    hasMultipleColours = it.isMultipleColours
                )
            }
            val args = PdpNavArgs(sku, products)
            val route = NavigationRoute.PDP_COMPOSE.path
            // Exceptions from serialization are caught, so a route string is still returned and
            // navigation is not aborted.
            val argsJson = try {
                val adapter = MainApplication.application.moshi.adapter(Any::class.java)
                val json = adapter.toJson(args)
                Uri.encode(json)
            } catch (e: Exception) {
                ""
            }
            "$route/$argsJson"
        } else {
            val args = uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PdpNavArgs(sku, viewMoreProducts)
            NavigationRoute.PDP.routeWithArgument(args)
        }
    }

    /**
     * Switches to home first, then posts a BasketTabArgs event on navEvents, with a null position
     * sent as -1. The host must be MainActivity, or the cast throws ClassCastException.
     */
    override fun openMainScreenWithBasket(
        scrollToFirstItem: Boolean,
        focusQuantityAtPosition: Int?
    ) {
        navigateToHomePage(true)

        (activity as MainActivity).navEvents.value =
            Event(BasketTabArgs(scrollToFirstItem, focusQuantityAtPosition ?: -1))
    }

    /**
     * Same flow as the basket method, with no scrolling and position -1.
     */
    fun openHome() {
        navigateToHomePage(true)

        (activity as MainActivity).navEvents.value =
            Event(BasketTabArgs(false, -1))
    }

    /**
     * AppServices is reset on every call, before the payment activity is started.
     */
    fun openMakeAPayment() {
        AppServices.getInstance().reset()
        startActivityWithBackStack(
            Intent(
                activity,
                NativeMakeAPaymentActivity::class.java
            )
        )
    }

    /**
     * With feature_compose_plp on, url and term come from searchQuery, and both are null when
     * there is no query. Each sku is wrapped directly in Sku7 without parsing, so unlike the PDP
     * path no item is dropped. Both branches pass false as popAndNavigate's second argument.
     */
    override fun openPlp(plpNavArgs: PlpNavArgs) {
        if (featureFlags?.isFeatureEnabled("feature_compose_plp") == true) {
            val searchData = plpNavArgs.searchQuery
            val url = searchData?.searchUrl
            val term = searchData?.searchTerm
            popAndNavigate(
                NavigationRoute.PLP_COMPOSE.routeWithArgument(
                    uk.co.ralvavio.nbrownapp.plp.feature.PlpNavArgs(
                        url,
                        term,
                        plpNavArgs.pageTitle,
                        plpNavArgs.initFromSearchScreen,
                        plpNavArgs.productsList.map {
                            Product(
                                Sku7(it.sku),
                                it.offerNumber,
                                it.displayPrice,
                                it.wasPrice,
                                it.savingPrice,
                                it.name,
                                it.imageUrl,
                                it.isInWishlist,
                                averageRating = it.ratings,
                                hasMultipleColours = it.isMultipleColours
                            )
                        }
                    )
                ), false
            )
        } else {
            popAndNavigate(NavigationRoute.PLP.routeWithArgument(plpNavArgs), false)
        }
    }

    /**
     * Subscription delivery skus go to the unlimited delivery route, and all others go through
     * buildPdpUrl. Outside MainActivity, a MainActivity intent carrying that route is started and
     * ignoreCurrentPage is not used. Inside MainActivity, popAndNavigate receives
     * ignoreCurrentPage.
     */
    fun openPdp(
        sku: String,
        ignoreCurrentPage: Boolean = false,
        viewMoreProducts: List<ProductItem> = emptyList()
    ) {
        val isDeliverySubscriptionItem = FeatureFlags.isDeliverySubscriptionItem(sku)
        if (activity !is MainActivity) {
            startActivityWithBackStack(MainActivity.createIntentWithDefaults(
                activity,
                if (isDeliverySubscriptionItem)
                    NavigationRoute.UNLIMITED_DELIVERY.routeWithArgument(
                        UnlimitedDeliveryPDPArgs(sku)
                    )
                else
                    buildPdpUrl(sku, viewMoreProducts)
            ))
        } else {
            if (isDeliverySubscriptionItem) {
                popAndNavigate(
                    NavigationRoute.UNLIMITED_DELIVERY.routeWithArgument(
                        UnlimitedDeliveryPDPArgs(sku)
                    ), ignoreCurrentPage
                )
            } else {
                popAndNavigate(buildPdpUrl(sku, viewMoreProducts), ignoreCurrentPage)
            }
        }
    }

    /**
     * Uses the defaults: ignoreCurrentPage false and no view-more products.
     */
    fun openProduct(sku: String) = openPdp(sku)

    /** Opens the product with the products the page offers next to it. */
    fun openProduct(sku: String, viewMoreProducts: List<ProductItem>) = openPdp(sku, false, viewMoreProducts)

    /** Goes to the home tab, showing the message when there is one. */
    fun openHome(addToBackStack: Boolean, message: String?) {
        (activity as? MainActivity)?.navigateToHome(message, addToBackStack)
    }

    /**
     * Login opens only when requiresLogin is true and no user is logged in. The url itself is not
     * opened in that case.
     */
    fun openUrl(url: String, requiresLogin: Boolean) {
        if (!SessionManager.instance.isLoggedIn() && requiresLogin) {
            openLogin(12313)
        } else {
            UrlWebViewActivity.launch(activity, url, false)
        }
    }

    /**
     * A null deep link is replaced before parsing. The parser is given this navigator, so links it
     * executes can call back into these methods.
     */
    override fun buildDialog(deepLink: String?, title: String?): DeepLinkParser.LinkParseResult {
        return DeepLinkParser(this).tryExecuteLink(
            activity,
            deepLink ?: "",
            title
        )
    }

    /**
     * From the startup activity, a task is built with MainActivity beneath the target, so Back
     * returns to the main screen rather than leaving the app. Any other host simply starts the
     * intent.
     */
    fun startActivityWithBackStack(intent: Intent) {
        if (activity is NbStartupActivity) {
            TaskStackBuilder.create(activity)
                .addNextIntent(MainActivity.createIntentWithDefaults(activity))
                .addNextIntent(intent)
                .startActivities()
        } else {
            activity.startActivity(intent)
        }
    }

    // Method to open the login page
    fun openLogin(requestCode: Int? = null) {
        // A null request code becomes 1001, the same value resultLauncher's callback checks for.
        val finalRequestCode = requestCode ?: 1001
        val intent = LoginActivity.createIntent(
            activity,
            finalRequestCode
        )
        // If the shared launcher was never set, no login screen appears and no error is raised.
        loginResultLauncher?.launch(intent)
    }

    fun openImageGallery(
        images: List<String>,
        position: Int,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        // Launches through the caller's launcher rather than resultLauncher, so the caller
        // receives the gallery's result. The urls are sent as an array along with the starting
        // index.
        val intent = Intent(activity, ImageGalleryActivity::class.java)
        intent.putExtra("extra_image_urls", images.toTypedArray())
        intent.putExtra("extra_load_position", position)
        resultLauncher.launch(intent)
    }

    fun openContentPage(deepLink: String): String? {
        // Only the last path segment is used, and it must be numeric. For example,
        // "content/page/42" gives 42. A non-numeric segment is reported as a missing page.
        val pageId = deepLink.split("/").last().toIntOrNull() // get last component of deep link
            ?: return "Trying to get a page that doesn't exist"
        val pageNavigator = PageNavigator(activity)
        // An unknown id returns the same message as a non-numeric segment. On success, the page is
        // opened and null is returned, so callers treat a non-null result as an error message.
        val page = PageNavigator.findPageById(pageId) ?: return "Trying to get a page that doesn't exist"
        pageNavigator.openPage(page, null, null)
        return null
    }
}
