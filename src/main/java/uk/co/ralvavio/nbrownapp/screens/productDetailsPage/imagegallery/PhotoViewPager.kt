package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.raltevo.android.vhbuildertools.z8.e

class PhotoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        b(object : e {
            override fun b(state: Int) {
            }

            override fun a(offset: Float, position: Int) {
            }

            // On each page change every PhotoView child is reset to scale 1, centred on the view's
            // midpoint, so a page is never left zoomed when returning to it.
            override fun c(position: Int) {
                for (i in 0..childCount) {
                    val child = getChildAt(i)
                    if (child is PhotoView) {
                        // Reset the zoom of each photo to its original scale.
                        val attacher = child.getAttacher()
                        val drawView: View = attacher.P
                        attacher.e(1.0f, (drawView.right / 2).toFloat(), (drawView.bottom / 2).toFloat(), true)
                    }
                }
            }
        })
    }

    /**
     * An IllegalArgumentException from the superclass is treated as not intercepting, so the
     * gesture goes on to the child view instead of crashing.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // Ignored; the event is not intercepted.
            false
        }
    }
}
