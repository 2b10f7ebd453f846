/*
 * Holds three required path strings read from JSON keys; the first two keys differ from their
 * Kotlin property names.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActUrlPathsConfig(
    // "cmsConfigUrl"
    @Json(name = "cmsConfigUrl") val configPath: String,
    // "cmsCategoryConfig"
    @Json(name = "cmsCategoryConfig") val categoriesConfigPath: String,
    // "cmsConfigUrlBase"
    @Json(name = "cmsConfigUrlBase") val cmsConfigUrlBase: String
)
