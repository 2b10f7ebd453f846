/*
 * Holds one secondary rating from review JSON, with capitalised keys mapped to properties. The
 * four labels may be null, while id, display type, value and range are required when parsed by
 * SecondaryRatingJsonAdapter.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class SecondaryRating(
    @Json(name = "ValueLabel")
    val valueLabel: String?,
    @Json(name = "MaxLabel")
    val maxLabel: String?,
    @Json(name = "MinLabel")
    val minLabel: String?,
    @Json(name = "Label")
    val label: String?,
    @Json(name = "Id")
    val id: String,
    @Json(name = "DisplayType")
    val displayType: String,
    @Json(name = "Value")
    val value: Int,
    @Json(name = "ValueRange")
    val valueRange: Int
) : Parcelable {
    companion object
}
