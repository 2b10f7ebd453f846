/*
 * Completion listener for a Tasks API task that logs one info message once the task completes,
 * without reading the task.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewCompleteListener implements OnCompleteListener {

    public ReviewCompleteListener(com.zalbetia.digital.mobilesdk.t0 host) {
    }

    @Override
    public final void onComplete(Task task) {
        Logger.logInfo("In App review completed successfully");
    }
}
