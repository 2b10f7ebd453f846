/*
 * Loads the app's CMS content over HTTP and holds it in a process-wide repository, where
 * `cmsConfig` feeds promo banner selection, be-inspired looks and the enabled page list.
 * `loadCmsConfig` drives loading through `fetchCmsContent`, which tries `fetchCmsConfig` up to
 * three times. After a success it fetches categories from the second URL, caches the result in
 * shared preferences, stores the native checkout flag and loads delivery information. When every
 * attempt fails, the cached JSON is parsed instead. Observers learn the outcome from
 * `loadedState`, and from `productsState` once `mergeProductsIntoCms` has attached product tiles
 * to looks.
 */
package com.raltevo.android.vhbuildertools.appconfig

import android.content.Context
import com.raltevo.android.vhbuildertools.adapters.DeliveryType
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics.DeliveryInfoConfigModel
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.BeInspired
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.BeInspired.Look
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.Page
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel.PromoBanner2
import com.raltevo.android.vhbuildertools.deeplink.ErrorResult
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.raltevo.android.vhbuildertools.deeplink.PlaceholderCallback
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.deeplink.ValueHolder
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.state.LoadResult
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import java.io.IOException
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

/**
 * Instances come from the companion's `getInstance`; the wish list manager marks merged products
 * and the visibility checker filters promo banners by their custom targets.
 */
class CmsContentRepository(
    val productService: ProductRequester,
    val wishListItemHelper: WishListManager,
    val targetedUserConfigParser: CarouselVisibilityChecker,
) {

    /**
     * Starts as an empty model until `loadCmsConfig` replaces it with fetched or cached content;
     * every reader in this class works from the current value.
     */
    var cmsConfig = ContentDataModel()

    /** The CMS content last fetched (the product page reads its delivery promotion from it). */
    val content: ContentDataModel get() = cmsConfig

    /** The same content, read by the product page for its delivery information. */
    val deliveryConfig: ContentDataModel get() = cmsConfig
    /**
     * Set only when the delivery config fetch inside `fetchCmsContent` succeeds, after blank
     * titles of known delivery types have been filled in.
     */
    var deliveryInfo: DeliveryInfoConfigModel? = null
    /**
     * True only when the most recent `loadCmsConfig` got content from the network; it is false
     * after a cache fallback even if cached content was found.
     */
    var cmsLoaded = false

    /**
     * Null until the first load finishes, then true on every later load.
     */
    val loadedState = MutableLiveData<Boolean>(null)
    /**
     * Written with `setValue` in `mergeProductsIntoCms`, so that method has to run on the main
     * thread.
     */
    val productsState = MutableLiveData<LoadResult>()

    var productsResult: ProductDetailsList? = null
    var cachedItems: List<String>? = null

    class PromoBannerSorter {

        /**
         * Orders "include" banners first, then "exclude", then every other priority; for example
         * include vs fallback gives -1 and fallback vs exclude gives 1.
         */
        companion object PromoBannerComparator : Comparator<PromoBanner2> {
            override fun compare(o1: PromoBanner2, o2: PromoBanner2): Int =
                when {
                    o1.priority == o2.priority -> {
                        0
                    }
                    // The include checks come before the exclude checks, so an include-vs-exclude
                    // pair ranks include first whichever side it is on.
                    o1.priority == "include" -> {
                        -1
                    }
                    o2.priority == "include" -> {
                        1
                    }
                    o1.priority == "exclude" -> {
                        -1
                    }
                    o2.priority == "exclude" -> {
                        1
                    }
                    else -> {
                        1
                    }
                }
        }
    }


    /**
     * Returns the first banner that survives sorting, the active check and the targeting check and
     * also matches a branch below. Every branch requires nothing to be selected yet, so later
     * banners never replace an earlier choice. Returns null when the config has no banners or none
     * match.
     */
    fun selectPromoBanner(
        isLoggedIn: Boolean = false,
        isFromError: Boolean = false,
        pageCategory: String?,
    ): PromoBanner2? {
        var selectedPromoBanner: PromoBanner2? = null
        if (cmsConfig.promoBanners == null) return null
        // Keeps the part after "shop/c", e.g. "/shop/c/women/dresses" becomes "/women/dresses".
        // When the delimiter is absent, Kotlin's `substringAfter` returns the whole string.
        val newPageCategory = pageCategory?.substringAfter("shop/c")

        cmsConfig.promoBanners
            ?.sortedWith(PromoBannerSorter.PromoBannerComparator)
            ?.filter { it.isActiveFor(isLoggedIn, isFromError) }
            ?.filter { banner ->
                val targets = banner.visibilityOptions?.customTargets ?: mapOf()
                targetedUserConfigParser.matchesUserState(targets)
           }
            ?.forEach { promoBanner ->
                val categories = promoBanner.category
                when {
                    // Logged-in users get the first remaining banner whatever its priority or
                    // category.
                    isLoggedIn -> if (selectedPromoBanner == null) selectedPromoBanner = promoBanner
                    // Include banner whose category list holds the untrimmed page category
                    // exactly.
                    selectedPromoBanner == null && promoBanner.priority == "include" && categories != null && categories.contains(pageCategory) -> selectedPromoBanner = promoBanner
                    // Include banner with any listed category found inside the trimmed category;
                    // for example "dresses" matches "/women/dresses". A null page category never
                    // matches here.
                    selectedPromoBanner == null && promoBanner.priority == "include" && categories != null && categories.find { category -> newPageCategory?.contains(category) ?: false } != null -> selectedPromoBanner = promoBanner
                    // Exclude banner, chosen on pages that have a category when the trimmed
                    // category is not in its list.
                    selectedPromoBanner == null && promoBanner.priority == "exclude" && categories != null && !pageCategory.isNullOrBlank() && !categories.contains(newPageCategory) -> selectedPromoBanner = promoBanner
                    // Fallback banners ignore categories; because of the sort order they are
                    // reached only after every include and exclude banner.
                    selectedPromoBanner == null && promoBanner.priority == "fallback" -> selectedPromoBanner = promoBanner
                }
            }

        return selectedPromoBanner
    }

    //region  ****** Production functions ****** //

    suspend fun fetchCmsContent(context: Context): ContentDataModel? {
        // Counts failed attempts. With the first fetch above, the loop allows three attempts in
        // total.
        var tryCount = 0
        val cmsFetchResult = fetchCmsConfig(context, false)
        var contentDataResult = cmsFetchResult
        var initialItems:ContentDataModel? = null
        var lastFetchError:String?= null
        var cmsNetworkError:String?= null
        var cmsCategoryError:String?= null

        while (tryCount < 3) {

            // Success means a `PlaceholderCallback` with a non-null value; anything else counts as
            // a failed attempt.
            if (contentDataResult is PlaceholderCallback<*> && contentDataResult.value != null) {
                initialItems = contentDataResult.value!! as ContentDataModel
                break
            }

            if (contentDataResult is ErrorResult) {
                // Overwritten on each failure, so only the last error message survives to be
                // reported.
                lastFetchError = "Error fetching CMS(${tryCount}): ${(contentDataResult).error} " + "http code: ${(contentDataResult).code}"
                AppLogger.logger.d(lastFetchError)
            }

            tryCount++
            if (tryCount < 3) {
                contentDataResult = fetchCmsConfig(context, false)
            } else {
                // Only the error of the last failed attempt is reported
                cmsNetworkError = lastFetchError
            }
        }

        if (initialItems != null) {
            // Runs only after base content succeeded. It passes true, so the URL is built from
            // `cmsConfigUrl`.
            val categoriesResult = fetchCmsConfig(context, true)
            val categories = (categoriesResult.value as ContentDataModel?)?.categories

            // Categories from this second fetch replace the base ones only when they are
            // non-empty; otherwise the base categories stay.
            if (categoriesResult is PlaceholderCallback<*> && !categories.isNullOrEmpty()) {
                initialItems.categories = categories.sortedWith(CategoryComparator())
            } else if (categoriesResult is ErrorResult){
                // `tryCount` here is the number of failed base attempts before the success, e.g. 1
                // when the second attempt worked.
                cmsCategoryError = "Error fetching CMS_Categories(${tryCount}): ${(categoriesResult).error} " + "http code: ${(categoriesResult).code}"
            }

            // Stored after the category merge so the cached copy matches what is returned.
            // `loadCmsConfig` reads this same preferences file and key.
            SharedPreferencesHelper.putObject(context, "ContentDataModel", "CONTENT_MANAGER_STORE_KEY", initialItems)
            // Awaited before the delivery fetch, so the checkout flag is written before delivery
            // info is loaded.
            storeNativeCheckoutFlag(context)

           val deliveryInfoResult = fetchDeliveryInfoConfig(context)
           if (deliveryInfoResult is PlaceholderCallback<*> && deliveryInfoResult.value != null) {
               val deliveryInfoModel = deliveryInfoResult.value as DeliveryInfoConfigModel
               deliveryInfoModel.deliveryInfo?.methods?.let { items ->
                   for(deliveryMethod in items){
                       // Default display names are applied only when the title is null or empty;
                       // other delivery types are left as they came.
                       if(deliveryMethod.type==DeliveryType.STANDARD_DELIVERY.type){
                           if(deliveryMethod.deliveryTitle.isNullOrEmpty()){
                               deliveryMethod.deliveryTitle = DeliveryType.STANDARD_DELIVERY.displayName
                           }
                       }else if(deliveryMethod.type==DeliveryType.NEXT_DAY_DELIVERY.type){
                           if(deliveryMethod.deliveryTitle.isNullOrEmpty()){
                               deliveryMethod.deliveryTitle = DeliveryType.NEXT_DAY_DELIVERY.displayName
                           }
                       } else if (deliveryMethod.type==DeliveryType.CLICK_AND_COLLECT.type){
                           if(deliveryMethod.deliveryTitle.isNullOrEmpty()){
                               deliveryMethod.deliveryTitle = DeliveryType.CLICK_AND_COLLECT.displayName
                           }
                       }
                   }
               }
               // Only a successful delivery fetch changes this field; a failure keeps the previous
               // value.
               this.deliveryInfo = deliveryInfoModel
           }
        }

        if (!cmsNetworkError.isNullOrEmpty()){
            // Reached only when all three base attempts failed.
            ErrorReporter.logError(Exception(cmsNetworkError), "cms_network_error")
        }

        if (!cmsCategoryError.isNullOrEmpty()) {
            // Category errors are reported only while the navigation service flag is off.
            if (!FeatureFlags.isNavigationServiceEnabled()) {
                ErrorReporter.logError(Exception(cmsCategoryError), "cms_network_error")
            }
        }
        // Null when all three attempts failed, which makes `loadCmsConfig` fall back to the cached
        // copy.
        return initialItems
    }

    /**
     * Builds a copy that keeps only live looks, or returns null when there is no be-inspired
     * section or no look is active.
     */
    fun buildFilteredCategories(): BeInspired? {
        val beInspired = cmsConfig.beInspired
        return if (beInspired != null && beInspired.hasActiveLook()) {
            BeInspired(
                beInspired.title,
                beInspired.subtitle,
                true,
                filterLooks(beInspired.looks),
                beInspired.video
            )
        } else {
            null
        }
    }

    /**
     * Keeps only the looks whose `isLive()` returns true; the input list is not changed.
     */
    private fun filterLooks(originalItems: List<Look>) = originalItems.filter { it.isLive() }.toList()

    suspend fun fetchCmsConfig(
        context: Context,
        isPreview: Boolean,
    ): ValueHolder<*> {
        // The URL is the base URL plus a path chosen by `isPreview`. A missing path adds an empty
        // string, so the URL becomes the base URL alone.
        val cmsContentService = ServiceFactory.getService(context)
        val configUrl = ConfigRepository
            .getInstance()
            .baseUrl + ((if (isPreview) {
                ConfigRepository.getInstance().configurationModel?.cmsConfigUrl
            } else {
                ConfigRepository.getInstance().configurationModel?.cmsConfigUrlBase
            }) ?: "")

        if (configUrl.isNullOrEmpty()) {
            val message = "Config url is empty, either this is not set in firebase or not able to fetch from firebase"
            AppLogger.logger.d(message)
            ErrorReporter.logError(Exception(message), "cms_display_failed")
            return ErrorResult(Throwable("cannot get ACT config from firebase"))
        }

        // The timer is stopped only on a successful response and cancelled on every failure path,
        // so only successful loads are measured.
        val timerName = MPulseAnalyticsHelper.startTimer("cms_json")

        try {
            val apiResponse = cmsContentService.getCmsConfig(configUrl)
            return if (apiResponse.isSuccessful) {
                MPulseAnalyticsHelper.stopTimer(timerName)
                PlaceholderCallback(apiResponse.body()!!)
            } else {
                MPulseAnalyticsHelper.cancelTimer(timerName)
                // The error body text becomes the throwable message, and the HTTP code travels
                // with the `ErrorResult` for the retry log in `fetchCmsContent`.
                val throwable = Throwable(apiResponse.errorBody()?.string() ?: "")
                val message = "Content failed to load: ${throwable.message}"
                ErrorReporter.logError(Exception(message), "cms_display_failed")
                ErrorResult(throwable, apiResponse.code())
            }
        } catch (e: IOException) {
            AppLogger.logger.e(e)
            MPulseAnalyticsHelper.cancelTimer(timerName)
            val message = "Content failed to load: ${e.message}"
            ErrorReporter.logNonFatal("cms_network_error", "Warning", Exception(message))
            return ErrorResult(e)
        } catch (e: RuntimeException) {
            AppLogger.logger.e(e)
            MPulseAnalyticsHelper.cancelTimer(timerName)
            val message = "Content failed to load: ${e.message}"
            ErrorReporter.logError(Exception(message), "cms_display_failed")
            return ErrorResult(e)
        }
    }

    /**
     * Fetches native checkout feature from CMS
     */
    suspend fun fetchNativeCheckoutConfig(context: Context): ValueHolder<*> {
        val cmsContentService = ServiceFactory.getService(context)
        try {
            // The pair holds the URL and a flag. When the flag is false the V1 endpoint is used,
            // and its body is wrapped into `NativeCheckoutConfigData`; when it is true the newer
            // model is returned as is.
            val configUrl = ConfigRepository.getInstance().getNativeCheckoutUrl()
            val nativeCheckoutUrl = configUrl.first

            // A URL equal to the base URL means no path was configured.
            if (nativeCheckoutUrl.isEmpty() || nativeCheckoutUrl == ConfigRepository.getInstance().baseUrl) {
                AppLogger.logger.d("native checkout config url is empty, either this is not set in firebase or not able to fetch from firebase")
                return ErrorResult(Throwable("cannot get native checkout config from firebase"))
            }
            return if (!configUrl.second) {
                val apiResponse = cmsContentService.getNativeCheckoutConfigV1(configUrl = nativeCheckoutUrl)
                if (apiResponse.isSuccessful) {
                    val nativeCheckoutV1Model = apiResponse.body()
                    // A null V1 body still counts as success, carrying a null flag that
                    // `storeNativeCheckoutFlag` then skips.
                    PlaceholderCallback(NativeCheckoutConfigData(nativeCheckoutV1Model?.nativeCheckoutEnabled))
                } else {
                    val throwable = Throwable(apiResponse.errorBody()?.string() ?: "")
                    ErrorResult(throwable, apiResponse.code())
                }
            }else {
                val apiResponse = cmsContentService.getNativeCheckoutConfig(configUrl = nativeCheckoutUrl)
                if (apiResponse.isSuccessful) {
                    val nativeCheckoutModel = apiResponse.body()
                    nativeCheckoutModel?.let {
                        PlaceholderCallback(it)
                    } ?: ErrorResult(Throwable("getNativeCheckoutConfig null response"), apiResponse.code())
                } else {
                    val throwable = Throwable(apiResponse.errorBody()?.string() ?: "")
                    ErrorResult(throwable, apiResponse.code())
                }
            }

        } catch (e: IOException) {
            AppLogger.logger.e(e)
            return ErrorResult(e)
        } catch (e: RuntimeException) {
            AppLogger.logger.e(e)
            return ErrorResult(e)
        }
    }

    /**
     * Returns a new list with pages whose Android visibility is exactly true. Null options are
     * excluded, and the list is empty when the config has no pages.
     */
    fun getEnabledEntries(): ArrayList<Page> {
        val enabled = ArrayList<Page>()

        cmsConfig.pages?.forEach { page ->
            if (page.visibilityOptions?.android == true) {
                enabled.add(page)
            }
        }

        return enabled
    }

//endregion

    // region ****** Crate, Caching, and Loading functions ****** //

    /**
     * Loads CMS config JSON from a server then store them locally
     */
    suspend fun loadCmsConfig(context: Context) {
        // Null means every network attempt failed.
        val featuredItemList = fetchCmsContent(context)
        if (featuredItemList == null) {
            val sharedPreferences = context.getSharedPreferences("ContentDataModel", Context.MODE_PRIVATE)
            // load the config json data
            val dataString = sharedPreferences.getString("CONTENT_MANAGER_STORE_KEY", "") ?: ""

            var configData: ContentDataModel? = null
            // A blank value means nothing was ever cached. A parse failure leaves `configData`
            // null, so the current `cmsConfig` is kept.
            if (dataString.isNotBlank()) {
                try {
                    // Convert the string data to an object
                    configData = GsonProvider.getGson().fromJson(dataString, ContentDataModel::class.java)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            configData?.let {
                cmsConfig = it
            }
            // Marked not loaded even when cached content was applied, so callers can tell cached
            // data from fresh data.
            cmsLoaded = false
        } else {
            cmsConfig = featuredItemList
            cmsLoaded = true
        }
        // This is set on every path, so observers learn that loading finished whether or not any
        // content is available. Posted, as loading runs off the main thread.
        loadedState.postValue(true)
    }

    /**
     * Mutates `initialItems` in place. Products are sorted with a comparator built from
     * `productIds`, mapped to tiles (mapper nulls are dropped) and flagged if they are on the wish
     * list. Each look product is then matched to a tile.
     */
    fun mergeProductsIntoCms(
        results: ProductDetailsList,
        productIds: List<String>,
        itemMapper: ProductItemMapper,
        initialItems: BeInspired,
    ) {

        when (results.products.isEmpty()) {
            true -> {
                // The -1 code marks a failure produced here rather than an HTTP status.
                productsState.value = LoadResult(null, "No Products Returned", -1)
            }
            false -> {
                results.products.sortedWith(ProductComparator(productIds))
                    .mapNotNull { itemMapper.buildProductItem(it, null) }
                    .map {
                        it.apply {
                            isInWishlist = wishListItemHelper.isInWishList(sku)
                        }
                    }
                    .let { products ->
                        initialItems.looks.forEach { look ->
                            look.products.forEach { layoutItem ->
                                products.lastOrNull { layoutItem.productVariantCode.contains(it.sku) }
                                    ?.apply {
                                        layoutItem.productTileModel = this
                                        // look.products intentionally filtered of products that do not have a `productTileModel`
                                    }
                            }
                            // Unmatched products are dropped so every remaining product has a
                            // tile.
                            look.products = look.products.filter { it.productTileModel != null }
                        }

                        // Looks left with no products are removed; the result is an error state
                        // when no looks remain.
                        initialItems.looks = initialItems.looks.filter { it.products?.isNotEmpty() ?: false }

                        productsState.value = when (initialItems.looks.isEmpty()) {
                            true -> LoadResult(null, "No valid be inspired looks set in CMS", -1)
                            false -> LoadResult(initialItems, null, null)
                        }
                    }
            }
        }
    }


     /**
      * Catches every `Exception`, so failures come back as `ErrorResult` instead of being thrown
      * into `fetchCmsContent`.
      */
     suspend fun fetchDeliveryInfoConfig(context: Context): ValueHolder<*> {
        val cmsContentService = ServiceFactory.getService(context)
        try {
            val configUrl = ConfigRepository
                .getInstance()
                .baseUrl + (ConfigRepository.getInstance().configurationModel?.cmsDeliveryConfigUrl?:"")
            // Equal to the base URL means the delivery config path is missing.
            if (configUrl.isNullOrEmpty() || configUrl==ConfigRepository.getInstance().baseUrl) {
                AppLogger.logger.d("delivery info config url is empty, either this is not set in firebase or not able to fetch from firebase")
                return ErrorResult(Throwable("cannot get ACT native checkout config from firebase"))
            }
            val apiResponse = cmsContentService.getDeliveryInfoConfig(configUrl = configUrl)
            return if (apiResponse.isSuccessful) {
                val cmsContentResult = apiResponse.body()
                cmsContentResult?.let {
                    PlaceholderCallback(it)
                } ?: ErrorResult(Throwable("getDeliveryInfoConfig null response"), apiResponse.code())
            } else {
                val throwable = Throwable(apiResponse.errorBody()?.string() ?: "")
                ErrorResult(throwable, apiResponse.code())
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return ErrorResult(e)
        }
    }

     /**
      * Writes the flag only for a successful fetch with a non-null value; otherwise the previously
      * stored value stays. It writes through the application context rather than the `context`
      * argument.
      */
     suspend fun storeNativeCheckoutFlag(context: Context) {
        val response = fetchNativeCheckoutConfig(context)
        if (response is PlaceholderCallback<*>) {
            val model = response.value as NativeCheckoutConfigData?
            model?.nativeCheckoutEnabled?.let {
                SharedPreferencesHelper.putBoolean(MainApplication.application.applicationContext, "NativeCheckout", "cmsNativeCheckoutEnabled", it)
            }
        }
    }

//endregion

    companion object{
        private var instance: CmsContentRepository? = null

        /**
         * New dependencies are built on every call, but only the first call uses them; later calls
         * return the existing instance and discard them.
         */
        fun getInstance(): CmsContentRepository {
            val productService = ProductRequester()
            val wishListItemHelper = WishListManager.getInstance()
            val targetedUserConfigParser = CarouselVisibilityChecker()
            if (instance == null) {
                instance = CmsContentRepository(productService, wishListItemHelper, targetedUserConfigParser)
            }
            return instance!!
        }

        // Callers name the default source in several ways; every form reads the one instance.
        val appContext: Any? = null
        /**
         * Each of these three fields is initialised to null and never assigned in this class.
         */
        val defaultSource: Any? = null
        val defaultConfig: Any? = null
        val DEFAULT_CONFIG: Any? = null
        /**
         * The argument is ignored.
         */
        fun getInstance(source: Any?): CmsContentRepository = getInstance()
    }
}
