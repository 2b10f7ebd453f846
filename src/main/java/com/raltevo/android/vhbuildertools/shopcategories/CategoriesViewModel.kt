/*
 * Loads the shop's category tree from one of two sources and exposes it, together with loading and
 * error state, through LiveData. When a remote feature flag is on, the navigation service endpoint
 * and its OAuth settings are parsed from a remote config JSON string. A service is then built for
 * that URL, and an AuthTokenCoroutine on the IO dispatcher fetches the data and reports back
 * through CategoriesResponseCallback. When the flag is off, categories come synchronously from the
 * CMS config. The companion's builders turn either source into nested CategoryObjects and drop
 * entries that are unusable.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.apierror.AuthTokenCoroutine
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apierror.ServiceProductRepository
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.config3.ApiEndpoint
import com.raltevo.android.vhbuildertools.config3.OAuth
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.BuildConfig
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ShopCategoriesResponse
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.oauth.NavigationApi
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoriesViewModel : ViewModel() {

    val loadingState = MutableLiveData<Event<Boolean>>()
    val categories = MutableLiveData<List<CategoryObject>>()
    val errorState = MutableLiveData<ErrorCode>()
    /**
     * The JvmField annotation exposes this as a plain field rather than a getter. It starts false,
     * so the spinner stays hidden until a loading event is copied into it.
     */
    @JvmField val progressVisible = MutableLiveData<Boolean>(false)

    /**
     * Always begins by emitting a loading event. The config-error paths and the CMS path finish
     * with a false loading event themselves, while the network path leaves that to the callback.
     */
    fun loadCategories() {
        loadingState.value = Event(true)

        if (RemoteConfigManager.isFeatureEnabled("navigation_service_enabled")) {
            // Debug builds read a separate config key from release builds.
            val configName = if (BuildConfig.DEBUG) {
                "navigationServiceConfig_debug"
            } else {
                "navigationServiceConfig"
            }

            // The resolved config string is parsed as JSON; a malformed or missing value here is
            // reported as a general error, like the later parse.
            val apiConfig: ApiEndpoint = (try {
                ExpressionHelpers.resolveKey(
                    RemoteConfigManager,
                    configName
                ).let {
                    Gson().fromJson(it, ApiEndpoint::class.java)
                }
            } catch (t: Throwable) {
                AppLogger.logger.error("config not found for navigation service", t)
                null
            }) ?: run {
                val error = ErrorCode.GENERAL_ERROR
                CategoriesResponseCallback(this).onError(error.code, error.message)
                return
            }
            // The URL is scheme and "://" joined to host and then path with no separator between
            // them, so a non-empty path must begin with a slash.
            val baseUrl = apiConfig.scheme + "://" + apiConfig.host + apiConfig.path

            val navigationApi: NavigationApi = ServiceFactory.createService(
                NavigationApi::class.java,
                BffErrorHandler.appendSlash(baseUrl)
            )
            val navigationProductRepository = ServiceProductRepository(navigationApi)

            val responseCallback = CategoriesResponseCallback(this)

            // The same key is read again directly from RemoteConfigManager.getInstance(), only to
            // extract the oAuth block. A parse failure or a missing block leaves oAuthConfig null.
            val configNavigationName =
                if (BuildConfig.DEBUG) "navigationServiceConfig_debug" else "navigationServiceConfig"

            val oAuthConfig: OAuth? = try {
                val navigationConfig = RemoteConfigManager.getInstance().getConfigString(
                    configNavigationName
                )
                Gson().fromJson(navigationConfig, ApiEndpoint::class.java).oAuth

            } catch (t: Throwable) {
                AppLogger.logger.error("config not found for navigation service", t)
                null
            }

            // Without OAuth settings no request is made; the callback posts a general error and
            // ends loading.
            if (oAuthConfig == null) {
                val error = ErrorCode.GENERAL_ERROR
                responseCallback.onError(error.code, error.message)
            } else {
                // The token fetch and category request run off the main thread inside
                // AuthTokenCoroutine, which receives the callback for delivering the result.
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        AuthTokenCoroutine(
                            navigationProductRepository,
                            oAuthConfig,
                            responseCallback
                        ).invokeSuspend()
                    }
            }
        } else {
            val componentRepository = CmsContentRepository.getInstance()
            // Entries that buildCategory rejects are skipped, and a null CMS list posts an empty
            // list rather than an error.
            componentRepository.cmsConfig.categories?.let { dataCategoryList ->
                categories.value = mutableListOf<CategoryObject>().apply {
                    dataCategoryList.forEach {
                        buildCategory(it)?.let {
                            add(it)
                        }
                    }
                }
            } ?: run {
                categories.value = emptyList()
            }

            // The CMS path is synchronous, so loading ends here.
            loadingState.value = Event(false)
        }
    }

    companion object {

        /**
         * Recursively converts a CMS category that has a non-empty URL and name. A non-empty child
         * list gets a leading "View All" entry pointing at the parent's own URL, followed by the
         * valid children. For example, parent /a with children [valid b, nameless c] yields
         * children [View All to /a, b].
         */
        fun buildCategory(cm: ContentDataModel.Category): CategoryObject? {
            var categories: MutableList<CategoryObject>? = null

            if (cm.relativeUrl.isNullOrEmpty() || cm.name.isNullOrEmpty()) {
                return null
            }

            if (!cm.additionalCategories.isNullOrEmpty()) {
                categories = mutableListOf()

                // The View All entry has no children, so the fragment action treats a tap on it as
                // a leaf and opens the product list for the parent's URL.
                categories.add(CategoryObject(cm.relativeUrl, "View All", null))
                cm.additionalCategories?.forEach {
                    buildCategory(it)?.let { category ->
                        categories.add(category)
                    }
                }
            }

            return CategoryObject(
                relativeUrl = cm.relativeUrl,
                name = cm.name,
                additionalCategories = categories
            )
        }

        /**
         * Converts a navigation-service node by the same recursion but adds no View All entry;
         * nodes not flagged for the mobile app or lacking a path or title return null.
         */
        fun buildShopCategory(shopCategory: ShopCategoriesResponse.NavigationNode): CategoryObject? {
            shopCategory.apply {
                // skip nodes not meant for the app or missing a path or title
                if (!isMobileApp || urlPath.isEmpty() || title.isEmpty()) {
                    return null
                }
            }

            // Paths are normalised to start with /shop/c/. "/shop/c/dresses" is kept as it is,
            // while any other path is joined to that prefix with ExpressionHelpers.concat.
            val path = if (shopCategory.urlPath.startsWith("/shop/c/")) {
                shopCategory.urlPath
            } else {
                ExpressionHelpers.concat("/shop/c/", shopCategory.urlPath)
            }

            // A null or empty child list gives null children, which makes the node a leaf. If
            // every child is rejected, the result is an empty list, which the fragment action also
            // treats as a leaf.
            val categories: MutableList<CategoryObject>? = shopCategory.navigationNode?.let { nodes ->
                if (nodes.isEmpty()) null
                else {
                    nodes.mapNotNullTo(mutableListOf()) { buildShopCategory(it) }
                }
            }

            return CategoryObject(
                relativeUrl = path,
                name = shopCategory.title,
                additionalCategories = categories
            )
        }
    }

}
