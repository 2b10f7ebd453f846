/*
 * Watches touches on a view for pinch gestures and always returns false, so the view still handles
 * every event itself. A press performs a click on the RecyclerView, and moves with more than one
 * pointer go to the ScaleGestureDetector. On release, the callback runs if the shared
 * ScaleListener reports that a scale happened, and the flag is then cleared.
 */
package com.raltevo.android.vhbuildertools.listeners;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final RecyclerView recyclerView;
    public final ScaleListener touchState;
    public final Function0<Unit> releaseCallback;
    public final ScaleGestureDetector scaleDetector;

    public ZoomTouchListener(RecyclerView recyclerView, ScaleListener touchState, Function0<Unit> releaseCallback, ScaleGestureDetector scaleDetector) {
        this.recyclerView = recyclerView;
        this.touchState = touchState;
        this.releaseCallback = releaseCallback;
        this.scaleDetector = scaleDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                // Single-finger moves are not forwarded, so ordinary scrolling never reaches the
                // scale detector.
                if (action == MotionEvent.ACTION_MOVE && motionEvent.getPointerCount() > 1) {
                    this.scaleDetector.onTouchEvent(motionEvent);
                }
            } else {
                ScaleListener scaleListener = this.touchState;
                if (scaleListener.getScaled()) {
                    this.releaseCallback.invoke();
                }
                // The flag is reset whether or not it was set, so a later plain tap does not fire
                // the release callback.
                scaleListener.setScaled(false);
            }
        } else {
            this.recyclerView.performClick();
        }
        return false;
    }
}
