package uk.co.ralvavio.nbrownapp.screens.carousel

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The item touch listener the carousels (image, product and Be Inspired product rows) add to their
 * recycler. It intercepts no touch, so every gesture reaches the items and the recycler's own
 * scrolling.
 */
class RecyclerTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
