/*
 * Extends e0 and overrides K so that a full-size transparent frame is laid over the view returned
 * by super. On each press and each release, that frame asks the view reached through mapHost to
 * stop its ancestors from intercepting the gesture. It then dispatches the event as usual, so the
 * touch still reaches the views underneath.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.raltevo.android.vhbuildertools.a5.a
import com.raltevo.android.vhbuildertools.checkout.z
import com.raltevo.android.vhbuildertools.maps.e0
import com.raltevo.android.vhbuildertools.resources3.q0

class MySupportMapFragment : e0() {

    /**
     * While this is null, or any link in the chain after it is null, the overlay makes no request
     * and only dispatches touches.
     */
    var mapHost: z? = null

    override fun K(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast below requires super.K to return a ViewGroup; a null or any other kind of view
        // makes it throw.
        val view = super.K(inflater, container, savedInstanceState)
        // Transparent overlay that stops the host's container from intercepting touches on the map
        val touchInterceptFrame = TouchInterceptFrame(f0()).apply {
            setBackgroundColor(a.c(f0(), q0.transparent))
        }
        (view as ViewGroup).addView(touchInterceptFrame, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return view
    }

    inner class TouchInterceptFrame(context: Context) : FrameLayout(context) {

        override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
            // Press and release make the same request; other actions, such as moves, pass through
            // without it.
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN ->
                    mapHost?.a?.T0?.i0?.requestDisallowInterceptTouchEvent(true)

                MotionEvent.ACTION_UP ->
                    mapHost?.a?.T0?.i0?.requestDisallowInterceptTouchEvent(true)
            }
            return super.dispatchTouchEvent(motionEvent)
        }
    }
}
