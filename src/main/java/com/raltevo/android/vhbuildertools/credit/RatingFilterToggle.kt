package com.raltevo.android.vhbuildertools.credit

import androidx.compose.runtime.MutableState
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * Tap on a star rating of the reviews screen: primary is the
 * DisplayReviewResponse, secondary the selected ratings, tertiary the shown reviews.
 */
@Suppress("UNCHECKED_CAST")
class RatingFilterToggle(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = run {
        val rating = p1 as Int
        val selectedRatings = secondary as MutableState<Any?>
        // This toggles the rating. If the rating was present it is removed, otherwise it is
        // appended. For example, [5, 3] with a tap on 3 becomes [5].
        selectedRatings.value = if ((selectedRatings.value as List<*>).contains(rating)) {
            (selectedRatings.value as List<Any?>) - rating
        } else {
            (selectedRatings.value as List<Any?>) + rating
        }
        val noneSelected = (selectedRatings.value as List<*>).isEmpty()
        val response = primary as DisplayReviewResponse
        // An empty selection shows every review, not none. For example, selecting [4] keeps
        // only reviews rated 4.
        val filtered: List<*> = if (noneSelected) {
            response.reviews
        } else {
            (response.reviews as Iterable<*>).filter { review ->
                (selectedRatings.value as List<*>).contains((review as ProductReview).rating)
            }
        }
        (tertiary as MutableState<Any?>).value = filtered
        Unit
    }
}
