/*
 * A disabled seek bar that shows a rating on a scale up to 100; every call makes it visible, and
 * no rating value hides it.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Extension of AppCompatSeekBar that is not draggable
 */
class StarRatingSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isEnabled = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isEnabled = false
    }

    fun setRatingProgress(rating: Float) {
        visibility = VISIBLE
        // progressStep is 100 / 100 = 1, so progress is the truncated rating minus 1 and max is
        // 99; for example, 50.7 gives a progress of 49.
        val progressStep = (100 / RATING_MAX_VALUE).toInt()
        this@StarRatingSeekBar.progress = (rating * progressStep).toInt() - progressStep
        max = (RATING_MAX_VALUE * progressStep).toInt() - progressStep
    }

    companion object {
        private const val RATING_MAX_VALUE = 100f
    }

}
