/*
 * One onboarding page decoded from JSON: four required strings, each read from the key of the same
 * name by a Moshi-generated adapter.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OnboardingItem(
    @Json(
        name = "title"
    )
    val title: String,
    @Json(
        name = "text"
    )
    val text: String,
    @Json(
        name = "imagePath"
    )
    val imagePath: String,
    @Json(
        name = "pageType"
    )
    val pageType: String
)
