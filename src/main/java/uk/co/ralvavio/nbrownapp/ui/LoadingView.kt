package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.binding.ic
import com.raltevo.android.vhbuildertools.x5.f
import com.raltevo.android.vhbuildertools.resources3.w0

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
        // Skipped in the layout editor, so previews render without the inflated content.
        if (!isInEditMode) {
            f.b(LayoutInflater.from(context), w0.view_loading, this, true) as ic
        }
    }
}
