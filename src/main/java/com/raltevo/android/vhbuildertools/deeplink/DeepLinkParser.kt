/*
 * Turns an incoming app link into a navigation action and reports whether that worked.
 * tryExecuteLink loads a path configuration from remote config once per instance and strips
 * tracking parameters from the link. It then reduces the link to a lowercased path and checks it
 * against the configured path prefixes in a fixed order. The first matching branch drives the
 * optional AppNavigator. Any result that is not a success is logged as a non-fatal error before it
 * is returned, so callers only inspect LinkParseResult and its optional web fallback.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.content.Context
import android.net.Uri
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationController
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.state.DeepLinkRouter
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.freeFormat.FreeFormatNavArgs
import uk.co.ralvavio.nbrownapp.screens.influencer.InfluencerNavArgs
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * Parse and Navigate App Links
 * returns an unsuccessful result if the link is invalid
 */
class DeepLinkParser(
    val navigator: AppNavigator?,
        private val firebaseRepository: RemoteConfigManager = RemoteConfigManager.getInstance()
) {

    /**
     * Null until a remote config string parses, and then reused for every later call on this
     * instance.
     */
    private var deepLinkConfig: LegacyDeepLinkConfig? = null


    /**
     * Safe to call repeatedly: while the config is still missing, each call tries to load it again
     * before it parses the link.
     */
    fun tryExecuteLink(context: Context, deepLink: String, ref: String? = null): LinkParseResult {
        // The config is only parsed when lastFetchStatus is not 0; otherwise deepLinkConfig stays
        // null and the call fails just below.
        if (
            deepLinkConfig == null
            && firebaseRepository.remoteConfigClient.info.lastFetchStatus != 0
        ) {
            val jsonConfig = firebaseRepository.getConfigString("deeplink_paths")
            try {
                // A parse exception leaves deepLinkConfig null, so the next call retries rather
                // than caching a bad value.
                deepLinkConfig = Gson().fromJson(jsonConfig, LegacyDeepLinkConfig::class.java)
            } catch (e: Exception) {
                AppLogger.Logger.error("failed to convert deeplink config string from firebase to DeepLinkConfig object")
            }
        }

        //fail if the deeplink config could not be loaded
        val deepLinkConfigNonNull = deepLinkConfig ?: run {
            AppLogger.Logger.error("failed to fetch firebase config for deeplink")
            // Returns early, so no non-fatal error is logged for a missing config, only the error
            // line above.
            return LinkParseResult(wasSuccess = false, message = "Error, Can't Parse Link (Init): $deepLink")
        }

        //strip tracking parameters from the link
        val uri = Uri.parse(deepLink)
        val paramsToStrip = listOf( "gclsrc", "gad_source")
        // Removes these two query parameters and keeps any others, which then stay part of path
        // and linkPath.
        val cleanUri = DeepLinkRouter.stripQueryParams(paramsToStrip, uri)

        val linkPath = cleanUri.split(*arrayOf(context.getString(StringResources.host))).last()
        val path = linkPath.lowercase().removePrefix("/")
        AppLogger.Logger.info("app link cleaned: $path")

        // Starts as a success; only the make-a-payment, page, fallback and exception paths replace
        // it.
        var linkResult = LinkParseResult()

        /*
         * check if cleaned path matches any product code regexes (ie is a pdp link without /product/ in it)
         */
        val productCode = deepLinkConfigNonNull.productCodeRegex
            ?.takeIf { it.isNotEmpty() }
            ?.firstNotNullOfOrNull { regex ->
                Regex(regex)
                    .find(path)
                    ?.destructured
                    ?.toList()
                    ?.firstOrNull()
                    ?.takeIf { it.isNotEmpty() }
            }
            ?.takeIf { it.isNotEmpty() }

        // Branches are tested top to bottom and the first match wins, so a path that fits several
        // prefix lists takes the earlier route. An empty path also counts as home.
        try {
            when {
                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsHome) || path.isEmpty() -> {
                    navigator?.openHome()
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsMakeAPayment) -> {
                    linkResult = handleMakeAPayment(context)
                }

                // Without the loyaltyEnabled key, loyalty paths are not handled here and can still
                // match a later branch or fall through to the error.
                RemoteConfigManager.getInstance().hasKey("loyaltyEnabled")
                        && containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsLoyalty) -> {
                    navigator?.let {
                        navigator.navigateInDirection(NavigationRoute.LOYALTY_HOME)
                    }
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsCloseAccount) -> {
                    navigator?.let {
                        // Outside MainActivity nothing happens, but the result still reports
                        // success.
                        navigator.activity.let{
                            if (it is MainActivity) {
                                navigator.navigateInDirection(NavigationRoute.CLOSE_ACCOUNT)
                            }
                        }
                    }
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsPdp) -> {
                    //make sure we get the last entry, we may pick up a garbage one from a /product/NAMEHERE/XXX link
                    val productCode = path.split(*arrayOf("/")).last()
                    navigator?.openPdp(productCode)
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsWishlist) -> {
                    navigator?.let {nav ->

                        nav.activity.let { activity ->
                            when(activity){
                                is MainActivity -> {
                                    activity.navigateToWishlist(false)
                                }
                                else -> {
                                    // From another activity this opens MainActivity through its
                                    // intent factory and does not request the wishlist.
                                    activity.startActivity(MainActivity.IntentFactory.createIntent(activity))
                                }
                            }
                        }
                    }
                }

                //bag link just goes to main screen
                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsBag) -> {
                    navigator?.let { it.navigateToMain() }
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsPage) -> {
                    // Receives linkPath with its original case and leading slash, not the
                    // lowercased path.
                    val result = navigator?.openContentPage(linkPath)
                    if (result != null) {
                        linkResult = LinkParseResult(false,"Error parsing page: $linkPath")
                    }
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsBeInspired) -> {
                    var collectionIndex: Int? = null
                    // The text after the first slash is read as a 1-based position, e.g.
                    // "be-inspired/3" gives index 2. A non-number, or a further slash, leaves the
                    // index null.
                    val collectionPos = path.indexOf("/")
                    if (collectionPos != -1) {
                        try {
                            collectionIndex = path.substring(collectionPos+1).toInt() - 1
                        } catch (e: Exception) {
                            // keep collectionIndex as null as part of try/catch
                            AppLogger.Logger.error("failed to parse beInspired position from deeplink provided link: $path")
                        }
                    }
                    navigator?.openMainScreenWithBasket(true, collectionIndex)
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsInfluencer) -> {
                    navigator?.let {
                        // A non-numeric last segment throws in toInt and is turned into a failure
                        // by the outer catch.
                        val influencerIntValue = path.split(*arrayOf("/")).last()
                        val navArgs = InfluencerNavArgs(influencerIntValue.toInt())
                        navigator.popAndNavigate(routeWithArgument(NavigationRoute.INFLUENCER, navArgs),false)
                    }
                }

                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsFreeFormat) -> {
                    navigator?.let {
                        // Same parsing as the influencer branch: the last segment must be an
                        // integer.
                        val freeFormatValue = path.split(*arrayOf("/")).last()
                        val navArgs = FreeFormatNavArgs(freeFormatValue.toInt())
                        navigator.popAndNavigate(routeWithArgument(NavigationRoute.FREE_FORMAT, navArgs),false)
                    }
                }


                containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsCategoryBloomreach) || containsAnyIgnoreCase(path,deepLinkConfigNonNull.pathsSearchBloomreach) -> {
                    // The search term is the raw linkPath, including case, leading slash and any
                    // remaining query text.
                    val query = CatalogueSearchQuery(searchTerm = linkPath)
                    val plpNavArgs = PlpNavArgs(query, ref)
                    navigator?.openPlp(plpNavArgs)
                }

                // Fallback for bare product links: the first regex whose first capture group
                // matches non-empty text gives the code. A regex with no groups yields nothing and
                // the next one is tried.
                !productCode.isNullOrEmpty() -> {
                    navigator?.openPdp(productCode)
                }

                else -> {
                    linkResult = LinkParseResult(false,"Error, Can't Parse Link: $linkPath")
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
            linkResult = LinkParseResult(false,"Error, Can't Parse Link (Exception): $linkPath")
        }


        // Make-a-payment links with a web fallback also land here, because their wasSuccess is
        // false.
        if (!linkResult.wasSuccess){
            linkResult.let {
                val deviceInfo = ErrorReporter.describeDevice()
                val fullMessage = "Deeplink tryExecuteLink fail: ${it.message} , $deviceInfo"
                val logException = Exception(fullMessage)
                ErrorReporter.logNonFatal("parse_deeplink_failed", "Warning",logException)
            }
        }

        return linkResult
    }

    /**
     * Native flow when the feature flag is on. Otherwise it returns a failure carrying a
     * login-required web URL for the current brand, or a plain failure if that URL is empty.
     */
    private fun handleMakeAPayment(context: Context): LinkParseResult {
        var returnResult: LinkParseResult
        if (FeatureFlags.isMakeAPaymentEnabled()) {
            navigator?.initSession()
            returnResult = LinkParseResult()
        } else {
            val makeAPaymentUrl = ConfigRepository.getInstance().getMakeAPaymentUrl(BrandHelper.getCurrentBrandKey())
            if (makeAPaymentUrl.isEmpty()) {
                returnResult = LinkParseResult(false,"Error, Can't open Make a payment")
            } else {
                val openWebUrlInstead = OpenWebUrlInstead(makeAPaymentUrl, context.getString(StringResources.make_a_payment_from_web), true)
                returnResult = LinkParseResult(false,"Error, Can't open Make a payment", openWebUrlInstead)
            }
        }
        return returnResult
    }

    /**
     * Tests startsWith, not contains. The input is already lowercased by the caller, and a null or
     * empty pattern list never matches.
     */
    private fun containsAnyIgnoreCase(input: String, patterns: List<String>?): Boolean =
            !patterns.isNullOrEmpty() && patterns.any { input.startsWith(it.lowercase()) }

    data class OpenWebUrlInstead(val url: String, val pageTitle: String, val isLoginRequired: Boolean)
    /**
     * Defaults describe success with an empty message and no web fallback.
     */
    data class LinkParseResult(val wasSuccess: Boolean = true, val message: String = "", val openWebUrlInstead: OpenWebUrlInstead? = null)

}
