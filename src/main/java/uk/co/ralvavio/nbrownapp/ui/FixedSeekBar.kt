/*
 * A disabled seek bar that shows a rating from 1 to 3 as progress and hides itself for ratings
 * below 1; setRating simply forwards to updateProgress.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Extension of AppCompatSeekBar that is not draggable
 */
class FixedSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isEnabled = false
    }

    fun updateProgress(progress: Float) {
        if (progress < RATING_MIN_VALUE) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // progressStep is 100 / 3 truncated to 33, so a rating of 2 gives progress 33 and max
            // 66, running from 0 at rating 1 to full at rating 3. Scaled values are truncated: 2.5
            // gives 82 - 33 = 49.
            val progressStep = (100 / RATING_MAX_VALUE).toInt()
            this@FixedSeekBar.progress = (progress * progressStep).toInt() - progressStep
            max = (RATING_MAX_VALUE * progressStep).toInt() - progressStep
        }
    }

    companion object {
        private const val RATING_MIN_VALUE = 1f
        private const val RATING_MAX_VALUE = 3f
    }

    /** Shows the size rating (the same as updateProgress). */
    fun setRating(rating: Float) = updateProgress(rating)
}
