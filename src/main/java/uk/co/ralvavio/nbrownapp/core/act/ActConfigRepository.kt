/*
 * Loads Act settings and shop categories from ActService, keeps the last result of each in memory,
 * and hands filtered views to callers wrapped in Result2. Each public method goes through
 * fetchActConfig or fetchCategories, which call getActUrlPathsConfig to pick the remote-config
 * entry for the current environment and brand, then request that path from the service. Any
 * exception along the way is logged to crash reporting and returned as Result2.Failure instead of
 * being thrown.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.raltevo.android.vhbuildertools.actapi.ActService
import com.raltevo.android.vhbuildertools.actapi.CategoryComparator
import com.raltevo.android.vhbuildertools.brands.Brand
import com.squareup.moshi.Types
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.logging.log
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.network.Result2
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig.ShopCategory
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem.Companion.withBaseImageUrl
import kotlinx.coroutines.flow.flow

class ActConfigRepository(
    private val actService: ActService,
    private val brand: Brand,
    private val crashReportingService: CrashReportingService,
    private val environment: Environment,
    private val remoteConfigService: RemoteConfigService,
) : CoreActionMarker {

    /**
     * Null means not fetched yet. Once set, the section, banner and shop-the-look readers reuse it
     * until a caller passes invalidateCache = true.
     */
    private var actConfig: ActConfig? = null
    private var actCategoriesConfig: ActCategoriesConfig? = null

    private suspend fun fetchCategories(invalidateCache: Boolean): ActCategoriesConfig {
        // If the service call throws, the field is not reassigned, so an earlier cached value
        // stays available for later calls.
        return if (invalidateCache || actCategoriesConfig == null) {
            // Leading slashes are trimmed from the configured path, so "/categories.json" is
            // requested as "categories.json".
            actCategoriesConfig = actService.getCategories(
                getActUrlPathsConfig().categoriesConfigPath.trimStart('/')
            )
            actCategoriesConfig!!
        } else {
            actCategoriesConfig!!
        }
    }

    /**
     * Fetch Act categories from the Act api, sorted with [CategoryComparator]
     */
    fun fetchSortedCategories(invalidateCache: Boolean = false): Flow<Result2<List<ShopCategory>>> {
        // The flow is cold. Each collection runs the fetch again and emits exactly one Success or
        // Failure.
        return flow {
            emit(
                try {
                    fetchCategories(invalidateCache).categories.sortedWith(CategoryComparator())
                        .let { Result2.Success(it) }
                } catch (e: Exception) {
                    // Failures are logged and emitted as a value, so collectors never see the
                    // exception.
                    crashReportingService.log(e)
                    Result2.Failure(e)
                }
            )
        }
    }

    /**
     * Fetch shop the look items from Act api
     */
    suspend fun getBeInspiredItems(invalidateCache: Boolean = false): Result2<List<BeInspiredItem>> {
        return try {
            fetchActConfig(invalidateCache).let {
                // URL paths are read again on every call, even when the config comes from the
                // cache, so a missing brand entry still fails here.
                val actUrlPathsConfig = getActUrlPathsConfig()
                it.shopTheLook.beInspiredItems
                    .filter { item -> item.visibleOnAndroid}
                    .map { beInspiredItem ->
                        beInspiredItem.withBaseImageUrl(
                            actUrlPathsConfig.cmsConfigUrlBase
                        )
                    }
                    .let { Result2.Success(it) }
            }
        } catch (e: Exception) {
            crashReportingService.log(e)
            Result2.Failure(e)
        }
    }

    private fun getActUrlPathsConfig(): ActUrlPathsConfig {
        // Each environment maps to its own remote-config key, so QA and preprod read separate URL
        // sets from production.
        val key = when (environment) {
            Environment.QA -> "configUrls_test"
            Environment.PREPROD -> "configUrls_preprod"
            Environment.PRODUCTION -> "configUrls"
        }
        val mapType =
            Types.newParameterizedType(Map::class.java, String::class.java, ActUrlPathsConfig::class.java)

        // The config is read as a map from brand code to URL paths, built with o0.d as a
        // parameterised Map type. A missing key or a missing brand throws, and each public caller
        // turns that into Result2.Failure.
        return ((remoteConfigService as RemoteConfig).getConfig(key, mapType) as Map<String, ActUrlPathsConfig>?)
            ?.run {
                // The brand tag is the map key. The error lists the keys that were found, which
                // helps spot a misnamed brand.
                val brandCode = brand.tag()
                get(brandCode)
                    ?: error("Could not find actUrlPathsConfig for brand '$brandCode'; available options were: ${keys}")
            }
            ?: error("actUrlPathsConfig is null")
    }

    /**
     * Fetch the Act config from Act api, reusing the cached one unless [invalidateCache] is set
     */
    private suspend fun fetchActConfig(invalidateCache: Boolean): ActConfig {
        // Same caching rule as fetchCategories, but it applies to the shared ActConfig field.
        return if (invalidateCache || actConfig == null) {
            actConfig = actService.getActConfig(
                getActUrlPathsConfig().configPath.trimStart('/')
            )
            actConfig!!
        } else {
            actConfig!!
        }
    }

    /**
     * Returns pdpBanner unchanged and untyped, so callers must cast it themselves.
     */
    suspend fun getSectionItems(invalidateCache: Boolean): Result2<Any?> {
        return try {
            fetchActConfig(invalidateCache).let {
                it.pdpBanner
                    .let { banner -> Result2.Success(banner) }
            }
        } catch (e: Exception) {
            crashReportingService.log(e)
            Result2.Failure(e)
        }
    }

    suspend fun getActivePromoBanners(invalidateCache: Boolean): Result2<List<PromoBanner>> {
        return try {
            fetchActConfig(invalidateCache).let { config ->
                val now = LocalDateTime.now()

                config.promoBanners
                    .filter {
                        // A missing visibilityOptions or android flag counts as hidden.
                        val visibleOnAndroid = it.visibilityOptions?.android == true

                        // The start is exclusive and the end inclusive. With start 10:00 and end
                        // 12:00, a banner shows at 12:00 but not at exactly 10:00.
                        visibleOnAndroid && it.startDate.isBefore(now) && !it.endDate.isBefore(now)
                    }
                    .let { Result2.Success(it) }
            }
        } catch (e: Exception) {
            crashReportingService.log(e)
            Result2.Failure(e)
        }
    }
}
