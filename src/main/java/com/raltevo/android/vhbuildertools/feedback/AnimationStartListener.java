/*
 * Runs once after the view's layout to start the owner's entry animation and post an h2 task after
 * a display time. The owner's M field stamps when display began, so a later run skips the
 * animation and takes off the time already shown.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

public class AnimationStartListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final com.zalbetia.digital.mobilesdk.i2 owner;
    public final View view;

    public AnimationStartListener(com.zalbetia.digital.mobilesdk.i2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removed first so this work runs for a single layout pass only.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (com.zalbetia.digital.mobilesdk.i2.g(this.owner) != null) {
            long elapsed = 0;
            long duration = 0;
            // M of zero means display has not begun, so the animation runs and its duration is
            // added to the delay.
            if (this.owner.M == 0) {
                this.view.startAnimation(com.zalbetia.digital.mobilesdk.i2.g(this.owner));
                duration = com.zalbetia.digital.mobilesdk.i2.g(this.owner).getDuration();
            }
            com.zalbetia.digital.mobilesdk.b2 b2Var = this.owner.I;
            // A value of -1 means no task is scheduled.
            if (-1 != b2Var.a) {
                if (this.owner.M == 0) {
                    this.owner.M = System.currentTimeMillis();
                } else {
                    elapsed = System.currentTimeMillis() - this.owner.M;
                }
                // When J.c() is true, M is still stamped but no task is posted.
                if (this.owner.J.c()) {
                    return;
                }
                // Schedule for the remaining display time plus the animation
                long delay = (b2Var.a - elapsed) + duration;
                this.owner.S = new Handler();
                this.owner.S.postDelayed(new com.zalbetia.digital.mobilesdk.h2(this.owner), delay);
            }
        }
    }
}
