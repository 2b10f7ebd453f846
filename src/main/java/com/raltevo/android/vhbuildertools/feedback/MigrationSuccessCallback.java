/*
 * Runs once stored feedback from a migration has been submitted: it logs that, then calls e0.a
 * with the text, both form stores and the submitter it was built with.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class MigrationSuccessCallback implements SuccessCallback {
    public final String primaryText;
    public final FormStore formManager;
    public final FormStore feedbackStore;
    public final ResultCallback2 submitter;

    public MigrationSuccessCallback(String primaryText, FormStore formManager, FormStore feedbackStore, ResultCallback2 submitter) {
        this.primaryText = primaryText;
        this.formManager = formManager;
        this.feedbackStore = feedbackStore;
        this.submitter = submitter;
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.SuccessCallback
    public void onSuccess() {
        Logger2.info("Migration Stored feedbacks have been submitted successfully");
        // The four values are passed on exactly as the creator supplied them.
        com.zalbetia.digital.mobilesdk.e0.a(primaryText, formManager, feedbackStore, submitter);
    }
}
