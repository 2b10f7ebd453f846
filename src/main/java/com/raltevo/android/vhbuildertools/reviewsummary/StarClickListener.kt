package com.raltevo.android.vhbuildertools.reviewsummary

import android.view.View
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewStarRatingView

/**
 * Click listener for the write-review star row: indexes 0 to 4 pick one to five stars, 5 is the
 * clear button.
 */
class StarClickListener(private val view: WriteReviewStarRatingView, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> WriteReviewStarRatingView.selectOneStar(view)
            1 -> WriteReviewStarRatingView.selectTwoStars(view)
            2 -> WriteReviewStarRatingView.selectThreeStars(view)
            3 -> WriteReviewStarRatingView.selectFourStars(view)
            4 -> WriteReviewStarRatingView.selectFiveStars(view)
            else -> WriteReviewStarRatingView.clearRating(view)
        }
    }
}
