package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Horizontal bar that shows a review rating (out of 5) as the filled share of the bar.
 */
class PercentBarRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        max = 100
    }

    // A rating of 4 out of 5 fills 80% of the bar.
    fun updateProgress(rating: Float) {
        progress = (rating / RATING_MAX_VALUE * 100).toInt()
    }

    companion object {
        private const val RATING_MAX_VALUE = 5f
    }
}
