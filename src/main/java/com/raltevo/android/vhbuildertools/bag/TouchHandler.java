/*
 * Touch listener whose mode picks one of four behaviours. Modes 0 and 1 log an analytics event on
 * finger lift and then trigger a click. Mode 2 swallows every touch. Any other mode moves focus to
 * the touched view.
 */
package com.raltevo.android.vhbuildertools.bag;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;

    public TouchHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // 1 is MotionEvent.ACTION_UP
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Logged with an empty Bundle, so the event carries no parameters.
                    FirebaseEventTracker.Companion.getInstance().getDefaultAnalytics().logEvent("select_variant", new Bundle());
                    if (view == null) {
                        return false;
                    }
                    // performClick runs the view's click handling and accessibility click
                    // reporting from within the touch listener.
                    view.performClick();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs afterwards.
                return false;
            case 1:
                // 1 is MotionEvent.ACTION_UP
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    FirebaseEventTracker.Companion.getInstance().getDefaultAnalytics().logEvent("select_size", new Bundle());
                    if (view == null) {
                        return false;
                    }
                    view.performClick();
                }
                return false;
            case 2:
                // Consumes every touch event, so the view's own touch handling never receives
                // them.
                return true;
            default:
                // Focus is requested only when the view lacks it, and false is returned so normal
                // touch handling continues.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
        }
    }
}
