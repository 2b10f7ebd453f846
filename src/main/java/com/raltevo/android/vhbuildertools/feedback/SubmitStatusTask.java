/*
 * Reports a form's result status and this task's status string to the form's listener, wrapped in
 * an AnalyticsResult. With no listener it only logs.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class SubmitStatusTask extends BaseTask {
    public final FormSubmission form;
    public final String status;

    public SubmitStatusTask(FormSubmission form, String status) {
        this.form = form;
        this.status = status;
    }

    @Override
    public final void run() {
        Logger2.debug("Status: " + form.resultStatus);
        if (form.resultListener != null) {
            try {
                form.resultListener.onResult(new AnalyticsResult(form.resultStatus, status));
            } catch (Exception e) {
                Logger2.error(e.getMessage());
            }
        }
    }
}
