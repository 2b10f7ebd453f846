/*
 * Moshi-mapped JSON object carrying two strings, baseURL and cmsConfigUrlBase, neither with a
 * default value.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConfigurationModel(
    @param:Json(name = "baseURL") val baseURL: String,
    @param:Json(name = "cmsConfigUrlBase") val cmsConfigUrlBase: String
)
