/*
 * Builds ImageUrl values from JSON path strings by pairing each path with a base URL taken from
 * remote config, and writes back only the path. The config key depends on the environment, and the
 * config is read as a map from brand tag to BaseImageUrlConfig. The list overloads send each
 * element through the single-value methods.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.config.ConfigAwareAdapter
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import uk.co.ralvavio.nbrownapp.core.network.ImageUrl

class ImageUrlMoshiAdapter(
    brand: Brand,
    environment: Environment,
    remoteConfigService: RemoteConfigService,
) : ConfigAwareAdapter(brand, environment, remoteConfigService) {
    @FromJson
    fun fromJson(path: String): ImageUrl {
        // Each environment reads its own key, for example PREPROD reads configUrls_preprod.
        val configKey = when (environment) {
            Environment.QA -> "configUrls_test"
            Environment.PREPROD -> "configUrls_preprod"
            Environment.PRODUCTION -> "configUrls"
        }
        // Describes Map<String, BaseImageUrlConfig> so the config service can deserialize the
        // nested entries.
        val configType = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            BaseImageUrlConfig::class.java,
        )
        // The cast requires the service to be a RemoteConfig, and any other implementation throws
        // ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val configs = (remoteConfigService as RemoteConfig).getConfig(configKey, configType)
            as Map<String, BaseImageUrlConfig>?
        val baseImageUrl = (
            if (configs == null) {
                // With no config under this key, the base URL is left blank instead of failing, so
                // the path is still kept.
                BaseImageUrlConfig(baseImageUrl = "")
            } else {
                // Entries are keyed by brand tag, and an unlisted brand falls back to the same
                // blank base.
                configs.getOrDefault(
                    key = brand.tag(),
                    defaultValue = BaseImageUrlConfig(baseImageUrl = ""),
                )
            }
        ).baseImageUrl.trimEnd(*charArrayOf())

        // Strip size-specific folders from the path
        val imagePath = path
            .trimStart(*charArrayOf())
            .replace("plp_full_width_1/", "")
            .replace("mobile_huge_x3/", "")
        return ImageUrl(baseImageUrl, imagePath)
    }

    /**
     * Only the path is written, so the base URL is rebuilt from config when the value is read
     * again.
     */
    @ToJson
    fun toJson(imageUrl: ImageUrl) = imageUrl.path

    @ToJson
    fun toJson(paths: List<ImageUrl>): List<String> = paths.map { toJson(it) }

    @FromJson
    fun fromJson(paths: List<String>): List<ImageUrl> = paths.map { fromJson(it) }
}
