/*
 * Wraps the seek bar layout for writing a review inside a ConstraintLayout and exposes the bound
 * child views.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.binding.WriteReviewSeekBarBinding

class WriteReviewSeekBarView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        binding = WriteReviewSeekBarBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = WriteReviewSeekBarBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WriteReviewSeekBarBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Has no initializer; each constructor assigns it by inflating the layout with this view as
     * the parent, so every instance has it set and callers reach the child views through it.
     */
    val binding: WriteReviewSeekBarBinding

}
