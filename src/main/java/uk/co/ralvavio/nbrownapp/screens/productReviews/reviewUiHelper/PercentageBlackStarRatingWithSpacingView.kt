package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/**
 * Black star rating with spaced stars; the clip background shows through the outline image in
 * proportion to the rating.
 */
class PercentageBlackStarRatingWithSpacingView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
        setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
        setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
        setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
    }

    /**
     * Fills the stars in proportion to the given rating.
     *
     * @param fillPercentage The rating out of five stars; 5 fills
     *                       all stars.
     */
    fun setFillPercent(fillPercentage: Float) {
        when {
            // Zero replaces the clip background with a transparent one, so the empty stars come
            // from the grey image instead.
            fillPercentage == 0F -> {
                // Empty star
                background = ColorDrawable(Color.TRANSPARENT)
                setImageResource(DrawableIds.star_rating_grey_filled_with_spacing)
            }

            else             -> {
                // Once a zero rating has replaced the background, the clip background and outline
                // image are restored before the level is set.
                if (background !is ClipDrawable) {
                    setBackgroundResource(DrawableIds.star_rating_black_clip_background_with_spacing)
                    setImageResource(DrawableIds.star_rating_black_outline_with_spacing)
                }
                if (background is ClipDrawable) {
                    // Filled or partially filled star
                    val clipDrawable = background as ClipDrawable
                    // Each star is 2000 of the 10000 clip level range, so 4.2 gives level 8400.
                    // Ratings above 5 give a level past 10000.
                    val level = (fillPercentage * (10000 / 5f)).toInt()
                    clipDrawable.level = level
                }
            }
        }
    }

    /** Shows the rating out of five stars (the same as setFillPercent). */
    fun setRating(rating: Float) = setFillPercent(rating)
}
