/*
 * Immutable holder for a MotionEvent with an int type and a flag; instances are the argument
 * passed to observers.
 */
package com.raltevo.android.vhbuildertools.touch;

import android.view.MotionEvent;

public final class TouchEvent {
    public final MotionEvent event;
    public final int flag;
    public final int type;

    public TouchEvent(MotionEvent motionEvent, int flag, int type) {
        event = motionEvent;
        this.type = type;
        this.flag = flag;
    }
}
