/*
 * Shows a gold star rating as an image view with an outline image drawn over a background
 * drawable. Each of the three constructors sets the same background resource and then the same
 * outline image, so the view looks the same however it is created, from code or from a layout.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class PercentGoldStarRatingView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        setBackgroundResource(DrawableIds.star_rating_clip_background)
        setImageResource(DrawableIds.start_rating_outline)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        setBackgroundResource(DrawableIds.star_rating_clip_background)
        setImageResource(DrawableIds.start_rating_outline)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundResource(DrawableIds.star_rating_clip_background)
        setImageResource(DrawableIds.start_rating_outline)
    }
}
