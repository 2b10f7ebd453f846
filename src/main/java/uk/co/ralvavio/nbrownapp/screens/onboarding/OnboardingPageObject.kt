/*
 * Holds one onboarding page's title, text, image path and page type, as parsed from the asset.
 */
package uk.co.ralvavio.nbrownapp.screens.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingPageObject (
    val title: String,
    val text: String,
    val imagePath: String,
    val pageType: String
)
