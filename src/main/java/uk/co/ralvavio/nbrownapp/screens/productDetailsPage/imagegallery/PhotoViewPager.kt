/*
 * ViewPager for zoomable photos. Whenever a page is selected, it animates every PhotoView child
 * back to scale 1. It also drops an IllegalArgumentException raised while deciding whether to
 * intercept a touch.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import uk.co.senab.photoview.PhotoView

class PhotoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                for (i in 0..childCount) {
                    val child = getChildAt(i)
                    if (child is PhotoView) {
                        // Reset the zoom of each photo to its original scale.
                        val attacher = child
                        val drawView: View = child
                        // The focal point is half of the child's right and bottom edges, both
                        // measured in the pager's coordinates.
                        attacher.setScale(1.0f, (drawView.right / 2).toFloat(), (drawView.bottom / 2).toFloat(), true)
                    }
                }
            }
        })
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            // When super throws, returning false leaves the touch with the child views instead of
            // crashing.
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // Ignored; the event is not intercepted.
            false
        }
    }
}
