/*
 * Resets a ReviewPrompt when an animation it listens to ends: it records the close in the prompt's
 * shared preferences, then hides the view and returns it to its first stage and button labels. The
 * hardClose value, fixed at construction, decides whether the lasting hard-close flag is also
 * written, while the queue flag is cleared on every end. Cancel, start and repeat callbacks do
 * nothing, so a cancelled animation leaves the prompt unreset.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.animation.Animator
import android.view.View

import com.raltevo.android.vhbuildertools.resources3.StringResources

import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt

class ReviewPromptAnimatorListener(
    private val hardClose: Boolean,
    private val reviewPrompt: ReviewPrompt
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {

        if (hardClose) {
            // Written only for a hard close; a soft close leaves any earlier value of this flag
            // untouched.
            reviewPrompt.prefs.edit()
                .putBoolean("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_HARD_CLOSE", true)
                .apply()
        }

        reviewPrompt.prefs.edit()
            .putBoolean("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_QUEUE", false)
            .apply()

        reviewPrompt.visibility = View.GONE
        // Clearing the offset puts the prompt back at its laid-out position, so the next showing
        // does not begin where the animation left it.
        reviewPrompt.translationY = 0f
        reviewPrompt.stage = ReviewPrompt.Stage.INITIAL
        reviewPrompt.binding.positiveButton.text =
            reviewPrompt.context.getString(StringResources.yes)
        reviewPrompt.binding.negativeButton.text =
            reviewPrompt.context.getString(StringResources.no)
        // Runs after the stage and labels are reset, so setupViews sees the prompt in its INITIAL
        // state.
        reviewPrompt.setupViews()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

}
