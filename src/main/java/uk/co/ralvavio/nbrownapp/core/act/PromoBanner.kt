/*
 * Describes a promotional offer read from JSON: its texts, its code, its active date range, its
 * display flags and its priority, with optional categories and visibility options.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
class PromoBanner(
    @Json(name = "offerTerms") val offerTerms: String,
    @Json(name = "text") val offerTitle: String,
    @Json(name = "offerCode") val offerCode: String,
    @Json(name = "startDate") val startDate: LocalDateTime,
    @Json(name = "endDate") val endDate: LocalDateTime,
    @Json(name = "altText") val altText: String,
    @Json(name = "showInBag") val showInBag: Boolean,
    @Json(name = "showInPlp") val showInPlp: Boolean,
    @Json(name = "priority") val priority: String,
    @Json(name = "categories") val category: List<String>?,
    @Json(name = "visibilityOptions") val visibilityOptions: VisibilityOptions?,
) {
    companion object

    /**
     * Nested options made of an android flag and a map of named targets to booleans, both required
     * whenever the object is present.
     */
    @JsonClass(generateAdapter = true)
    class VisibilityOptions(
        @Json(name = "android") val android: Boolean,
        @Json(name = "customTargets") val customTargets: Map<String, Boolean>,
    )
}
