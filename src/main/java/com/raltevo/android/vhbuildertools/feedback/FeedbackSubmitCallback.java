/*
 * Submits stored feedback items one after another. Each completion, success or failure, removes
 * the finished item from the shared list and starts the next, and the completion that finds the
 * list empty calls the success callback. Because errors also advance the chain, one failed item
 * does not stop the rest.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.zalbetia.digital.mobilesdk.b0;
import com.zalbetia.digital.mobilesdk.j4;
import com.zalbetia.digital.mobilesdk.p1;
import com.zalbetia.digital.mobilesdk.r0;
import com.zalbetia.digital.mobilesdk.s0;

import java.util.LinkedList;

public class FeedbackSubmitCallback implements Callback2 {

    public final s0 queue;
    public final b0 feedback;
    public final SuccessCallback callback;

    public FeedbackSubmitCallback(s0 queue, b0 feedback, SuccessCallback callback) {
        this.queue = queue;
        this.feedback = feedback;
        this.callback = callback;
    }

    // Drops the finished feedback and submits the next stored one, or reports success when none is left.
    public final void submitNext(b0 feedback) {
        // For the list [A, B], A completes and removing A leaves [B], so poll takes B and submits
        // it. When B completes, remove finds nothing because poll already took it, the list is
        // empty, and success fires.
        queue.a_8.remove(feedback);
        LinkedList pending = queue.a_8;
        if (pending.isEmpty()) {
            callback.onSuccess();
        } else {
            b0 next = (b0) pending.poll();
            if (next != null) {
                r0.a().h(next);
                next.N++;
                j4.h().d(next, new FeedbackSubmitCallback(queue, next, callback));
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Logger.d("Stored feedback was submitted successfully. Feedback UUID: " + feedback.J);
        submitNext(feedback);
    }

    @Override
    public final void onError(p1 error) {
        Logger.e("Stored feedback failed to submit. Feedback UUID: " + feedback.J);
        submitNext(feedback);
    }
}
