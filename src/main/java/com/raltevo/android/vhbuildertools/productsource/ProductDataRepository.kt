/*
 * Fetches product details, product recommendations and customer reviews for one brand, and wraps
 * every outcome in Result2, so callers get either Success or a failure built by toFailure instead
 * of an exception. Each fetch method catches exceptions, reports all except IOExceptions to crash
 * reporting, and converts them. The brand and the environment pick the recommendation key once, at
 * construction, while the reviews token is picked on each call. fetchProduct records the last
 * requested code in currentSku. fetchRecommendations loads a SearchConfig from remote config and
 * caches it after its first successful lookup.
 */
package com.raltevo.android.vhbuildertools.productsource

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.bringintoview.parallelMap
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.productdetail2.ProductDetailApi
import com.raltevo.android.vhbuildertools.recommendations.RecommendationsApi
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.network.toFailure
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.reviewsapi.BazaarVoiceService
import uk.co.ralvavio.nbrownapp.pdp.data.recommendations.GetRecommendationsResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.toDisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.search.SearchConfig
import uk.co.ralvavio.nbrownapp.utils.Sku5
import java.io.IOException

class ProductDataRepository(
    val brand: Brand,
    buildConfig: BuildConfig,
    private val crashReportingService: CrashReportingService,
    environment: Environment,
    val productService: ProductDetailApi,
    private val bazaarVoiceService: BazaarVoiceService,
    private val authRepository: AuthRepository,
    private val recommendationsService: RecommendationsApi,
    private val remoteConfigService: RemoteConfigService
) : Tagged {

    /**
     * Stays null until fetchRecommendations first reads the config successfully, then is reused by
     * every later call.
     */
    private var searchConfig: SearchConfig? = null
    /**
     * Chosen once, at construction. In production each listed brand has its own key and any other
     * brand gets the default key. Every non-production environment shares one test key. The value
     * is sent as the widgetId of recommendation requests.
     */
    val apiKey: String = if (environment == Environment.PRODUCTION) {
        when (brand) {
            Brand.JACAMO -> "RECOMMENDATIONS_API_KEY_JACAMO"
            Brand.SIMPLYBE -> "RECOMMENDATIONS_API_KEY_SIMPLYBE"
            Brand.JDWILLIAMS -> "RECOMMENDATIONS_API_KEY_JDWILLIAMS"
            Brand.FASHIONWORLD -> "RECOMMENDATIONS_API_KEY_FASHIONWORLD"
            Brand.HOMEESSENTIALS -> "RECOMMENDATIONS_API_KEY_HOMEESSENTIALS"
            Brand.AMBROSEWILSON -> "RECOMMENDATIONS_API_KEY_AMBROSEWILSON"
            Brand.OXENDALES -> "RECOMMENDATIONS_API_KEY_OXENDALES"
            else -> "RECOMMENDATIONS_API_KEY_DEFAULT"
        }
    } else {
        "RECOMMENDATIONS_API_KEY_TEST"
    }

    /** The code of the product last asked for (recommendation clicks report it as their source). */
    var currentSku: String = ""

    /**
     * Sets currentSku before the request, so it changes even when the fetch fails. Success holds
     * the first product of the response, or null when the response lists none.
     */
    suspend fun fetchProduct(sku: Sku5, refresh: Boolean): Result2<Any?> {
        currentSku = sku.value
        return try {
            val response = productService.fetchProductsDetails(brand.brandName, sku.value, refresh)
            Result2.Success(response.products.firstOrNull())
        } catch (exception: Exception) {
            // IOExceptions count as ordinary network failures and are not sent to crash reporting.
            // Both kinds of exception still become a failure result.
            if (exception !is IOException) {
                CrashLogger.logException(crashReportingService, exception)
            }
            toFailure(exception)
        }
    }

    /**
     * Requests details for many codes at once. An empty list returns an empty Success without any
     * network call.
     */
    suspend fun fetchProducts(skus: List<Sku5>, refresh: Boolean): Result2<List<Any>> = try {
        if (skus.isEmpty()) {
            Result2.Success(emptyList())
        } else {
            val chunkSize = 30
            val skuValues = skus.map { it.value }
            // Example: 65 codes give chunks of 30, 30 and 5, so three requests are made, each with
            // a comma-joined list of codes.
            val chunks = skuValues.chunked(chunkSize)

            val responses = chunks.parallelMap {
                // refresh is passed here as includeTags, the same third argument fetchProduct
                // passes by position.
                productService.fetchProductsDetails(
                    brand = brand.brandName,
                    skus = it.joinToString(","),
                    includeTags = refresh
                )
            }

            // The products of all chunk responses are merged into one list.
            val products = responses.flatMap { it.products }
            Result2.Success(products)
        }

    } catch (exception: Exception) {
        if (exception !is IOException) {
            CrashLogger.logException(crashReportingService, exception)
        }
        toFailure(exception)
    }

    suspend fun fetchRecommendations(userId: String, productId: String): Result2<GetRecommendationsResponse> = try {
        // Reuses the cached config if there is one. Otherwise it reads the config from remote
        // config, which requires remoteConfigService to be a RemoteConfig. A missing config throws
        // IllegalStateException, which the catch below logs and returns as a failure.
        val searchConfig = searchConfig ?: run {
            val config = (remoteConfigService as RemoteConfig).getConfig(SearchConfig::class.java, "searchConfig") as SearchConfig?
            if (config != null) {
                config
            } else {
                throw IllegalStateException("searchConfig could not be retrieved")
            }
        }
        this.searchConfig = searchConfig
        // The uid string combines the user id with an hc flag read from the current auth state,
        // which requires authRepository to be an AuthRepositoryImpl. requestId is 1000000000000
        // plus floor(random * 9000000000000), so it always has 13 digits; for example, random 0.5
        // gives 5500000000000. The product id is passed both as the seed item and as a blacklisted
        // id.
        val response = recommendationsService.getRecommendations(
            recommendationType = "item",
            widgetId = apiKey,
            // hc is 2 for a logged-in user, 1 otherwise
            bloomReachUniqueId = "uid=$userId:v=app:ts=0:hc=${
                when ((authRepository as AuthRepositoryImpl).authState.value) {
                    is LoggedInAuthState -> 2
                    else -> 1
                }
            }",
            // random 13-digit number
            requestId = (Math.floor(Math.random() * 9000000000000).toLong() + 1000000000000L).toString(),
            url = searchConfig.currentFullUrl,
            itemsIds = productId,
            blacklistedProductIds = productId,
            rows = 8
        )
        Result2.Success(response)
    } catch (exception: Exception) {
        if (exception !is IOException) {
            CrashLogger.logException(crashReportingService, exception)
        }
        toFailure(exception)
    }

    /**
     * Picks the reviews token from the brand on every call. A brand without a token returns a
     * failure before any request is made, and nothing is logged.
     */
    suspend fun fetchReviews(productId: String, page: Int): Result2<DisplayReviewResponse> {
        val apiToken = when (brand) {
            Brand.JACAMO -> "BAZAARVOICE_API_TOKEN_JACAMO"
            Brand.SIMPLYBE -> "BAZAARVOICE_API_TOKEN_SIMPLYBE"
            Brand.JDWILLIAMS -> "BAZAARVOICE_API_TOKEN_JDWILLIAMS"
            Brand.FASHIONWORLD -> "BAZAARVOICE_API_TOKEN_FASHIONWORLD"
            Brand.HOMEESSENTIALS -> "BAZAARVOICE_API_TOKEN_HOMEESSENTIALS"
            Brand.AMBROSEWILSON -> "BAZAARVOICE_API_TOKEN_AMBROSEWILSON"
            Brand.OXENDALES -> null
        }

        if (apiToken == null) {
            val exception = Exception("BazaarVoice ApiToken is null")
            return toFailure(exception)
        }

        // page is sent directly as the offset.
        return try {
            val response = bazaarVoiceService.getReviews(
                version = "5.4",
                apiToken = apiToken,
                filterExpression = "productid:$productId",
                product = "Products",
                include = "Reviews",
                offset = page,
                limit = 0,
                content = "ModeratorCodes"
            )

            // A response that reports errors without throwing is still a failure. Only the first
            // error message is kept, and it is always logged, unlike IOExceptions in the catch
            // below.
            if (response.hasErrors) {
                val errorMessage = response.errors.firstOrNull()?.message ?: "Unknown BazaarVoice Error"
                val exception = Exception(errorMessage)
                CrashLogger.logException(crashReportingService, exception)
                toFailure(exception)
            } else {
                // Only error-free responses are mapped into the display model.
                val mappedResponse = toDisplayReviewResponse(response)
                Result2.Success(mappedResponse)
            }
        } catch (exception: Exception) {
            if (exception !is IOException) {
                CrashLogger.logException(crashReportingService, exception)
            }
            toFailure(exception)
        }
    }
}
