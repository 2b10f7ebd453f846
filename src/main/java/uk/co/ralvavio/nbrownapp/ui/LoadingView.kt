/*
 * A RelativeLayout that, from each constructor, inflates the loading layout through data binding
 * and attaches it directly as a child. Inflation is skipped in the layout editor's preview mode,
 * so the view is empty there.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.binding.ProgressTitleBinding
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

open class LoadingView : RelativeLayout {

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout() {
        if (!isInEditMode) {
            // The returned binding is not kept; with attachToParent set to true, the layout's
            // views are added to this view.
            DataBindingUtil.inflate<ProgressTitleBinding>(LayoutInflater.from(context), LayoutIds.view_loading, this, true)
        }
    }
}
