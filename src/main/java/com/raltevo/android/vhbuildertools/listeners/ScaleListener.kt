/*
 * Records whether a pinch-scale gesture has happened. The scaled flag is never reset here.
 */
package com.raltevo.android.vhbuildertools.listeners

import android.view.ScaleGestureDetector

class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    var scaled: Boolean = false

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaled = true
        // Returning false leaves the event unhandled, so the detector keeps accumulating scale
        // from the gesture start.
        return false
    }
}
