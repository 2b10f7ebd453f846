/*
 * Passes ValueAnimator updates to one of seven targets, with kind deciding both how target is cast
 * and which property is written. A kind that does not match its target throws ClassCastException
 * on the first frame.
 */
package com.raltevo.android.vhbuildertools.accountpages

import android.animation.ValueAnimator
import androidx.media3.ui.DefaultTimeBar
import com.raltevo.android.vhbuildertools.fade.FadingView
import com.raltevo.android.vhbuildertools.progress.SeekProgressView
import com.raltevo.android.vhbuildertools.scrim.ScrimController
import com.raltevo.android.vhbuildertools.updater.ProgressUpdater
import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesAdapter

class AnimatorUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (this.kind) {
            0 -> (this.target as AccountFragment).binding.iconImage.setBackgroundColor(animator.animatedValue as Int)
            // Kinds 1 and 2 use animatedFraction, the interpolated fraction, rather than
            // animatedValue, so the animator's own values are ignored.
            1 -> (this.target as SeekProgressView).setProgress(animator.animatedFraction)
            2 -> (this.target as ProgressUpdater).update(animator.animatedFraction)
            3 -> (this.target as RecentSearchesAdapter).recyclerView.alpha = animator.animatedValue as Float
            4 -> (this.target as FadingView).view.alpha = animator.animatedValue as Float
            5 -> (this.target as ScrimController).apply {
                    val alpha = animator.animatedValue as Float
                    // Maps a 0..1 alpha to the drawable's 0..255 range, truncating: 0.5 gives 127.
                    currentScrimDrawable.alpha = (255.0f * alpha).toInt()
                    progress = alpha
                }
            else -> (this.target as DefaultTimeBar).apply {
                    scrubberScale = animator.animatedValue as Float
                    // Only the seek bounds are redrawn after the scrubber scale changes.
                    invalidate(seekBounds)
                }
        }
    }
}
