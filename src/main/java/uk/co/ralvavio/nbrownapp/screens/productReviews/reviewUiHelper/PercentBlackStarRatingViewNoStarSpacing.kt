package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/**
 * Draws the black outline over a clip background whose visible width follows the rating set with
 * setFillPercent.
 */
class PercentBlackStarRatingViewNoStarSpacing : AppCompatImageView {
    constructor(context: Context) : super(context) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background)
        setImageResource(DrawableIds.start_rating_black_outline)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background)
        setImageResource(DrawableIds.start_rating_black_outline)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background)
        setImageResource(DrawableIds.start_rating_black_outline)
    }

    /**
     * Fills the stars in proportion to the given rating.
     *
     * @param fillPercentage The rating out of five stars; 5 fills
     *                       all stars.
     */
    fun setFillPercent(fillPercentage: Float) {
        // Zero swaps in a transparent background and a grey filled image, so no clip level applies
        // to an empty rating.
        if (fillPercentage == 0F) {
            // Empty star
            background = ColorDrawable(Color.TRANSPARENT)
            setImageResource(DrawableIds.star_rating_grey_filled)
        } else {
            // Filled or partially filled star
            setBackgroundResource(DrawableIds.star_rating_black_clip_background)
            setImageResource(DrawableIds.start_rating_black_outline)
            val clipDrawable = background as ClipDrawable
            // ClipDrawable levels run from 0 to 10000, so each star is 2000; a rating of 3.5 gives
            // level 7000. This branch first restores the ClipDrawable background and outline set in
            // the constructor.
            val level = (fillPercentage * (10000 / 5f)).toInt()
            clipDrawable.level = level
        }
    }
}
