/*
 * Seven optional strings describing a recommendations widget, each read from the JSON key spelled
 * like its property; any absent key leaves that property null.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Widget(
    @Json(name = "heading")
    val heading: String?,
    @Json(name = "subHeading")
    val subHeading: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "rid")
    val rid: String?
)
