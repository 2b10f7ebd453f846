/*
 * Runs one sync pass over a session's Q submitter. When that submitter's b_5 is non-null, a true
 * result from e(callback) leads to d() and then f(); otherwise b_5.b and an l1 wrapping the
 * submitter and callback go to y3.j().d.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.util.ArrayList;

public class SessionSyncTask implements SyncTask {
    public final com.zalbetia.digital.mobilesdk.c4 session;
    public final Callback callback;

    public SessionSyncTask(com.zalbetia.digital.mobilesdk.c4 session, Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.zalbetia.digital.mobilesdk.c4 session = this.session;
        com.zalbetia.digital.mobilesdk.o1 formSubmitter = session.Q;
        if (formSubmitter.b_5 != null) {
            Callback callback = this.callback;

            if(formSubmitter.e(callback))
            {
                formSubmitter.d();
                formSubmitter.f();
            }else {
                com.zalbetia.digital.mobilesdk.y3.j().d(formSubmitter.b_5.b, new com.zalbetia.digital.mobilesdk.l1(formSubmitter, callback));
            }
        }

        // Reached on every run, including when b_5 is null.
        ArrayList pendingEvents = com.zalbetia.digital.mobilesdk.y3.j().l();
        session.Q.b(pendingEvents);
    }
}
