/*
 * Hides the given form's progress bar by setting it to View.GONE (8) when the task runs.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.zalbetia.digital.mobilesdk.e3;

public class HideProgressTask extends BaseTask {
    public final e3 form;

    public HideProgressTask(e3 form) {
        this.form = form;
    }

    @Override
    public final void run() {
        int ignored = e3.V;
        form.findViewById(ViewIds.zalbetia_progress_bar).setVisibility(8);
    }
}
