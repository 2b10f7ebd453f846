package uk.co.ralvavio.nbrownapp.pdp.data.recommendations

import com.raltevo.android.vhbuildertools.bv.Json
import com.raltevo.android.vhbuildertools.bv.JsonClass

/**
 * products is required and non-null, and an empty "docs" array gives an empty list.
 */
@JsonClass(generateAdapter = true)
class Recommendations(
    @Json(name = "docs")
    val products: List<RecommendationProduct>
)
