/*
 * Holds the image server base URL read from the imageServerBase JSON field.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseImageUrlConfig(
    @Json(name = "imageServerBase")
    val baseImageUrl: String,
)
