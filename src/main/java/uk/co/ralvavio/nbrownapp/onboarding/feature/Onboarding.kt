/*
 * Holds one onboarding page's four text fields, each mapped to the JSON key with the same name.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Onboarding(
    @Json(name = "title")
    val title: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "imagePath")
    val imagePath: String,
    @Json(name = "pageType")
    val pageType: String
)
