/*
 * Records on the owner whether the latest touch was a press. It does this only when the owner has
 * a config whose f flag is set.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.view.MotionEvent;
import android.view.View;

import com.zalbetia.digital.mobilesdk.p2;
import com.zalbetia.digital.mobilesdk.v2;

public class FormTouchListener implements View.OnTouchListener {
    public final p2 owner;

    public FormTouchListener(p2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        v2 v = owner.config;
        if (v != null && v.f) {
            // Any other action, such as move or up, sets touchDown back to false.
            owner.touchDown = motionEvent.getAction() == MotionEvent.ACTION_DOWN;
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
