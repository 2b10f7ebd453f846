/*
 * Receives the outcome of a form status check and either carries out or drops the FormSubmitter's
 * pending submission. On failure it cleans up the submitter and reports a
 * FORM_NOT_EXISTS_OR_NOT_PUBLISH error to the submitter's result callback. On success it finishes
 * without submitting when shouldSkip holds, and otherwise submits the saved listener and data.
 */
package com.zalbetia.digital.mobilesdk;

import com.raltevo.android.vhbuildertools.feedback.Callback;
import com.raltevo.android.vhbuildertools.feedback.FormStatusListener;

public class FormPublishCallback implements FormStatusListener {
    public final Callback callback;
    public final FormSubmitter submitter;

    public FormPublishCallback(FormSubmitter formSubmitter, Callback callback) {
        this.submitter = formSubmitter;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        FormSubmitter formSubmitter = this.submitter;
        formSubmitter.cleanUp();
        formSubmitter.notifyError(new FormError(FormError.ErrorType.FORM_NOT_EXISTS_OR_NOT_PUBLISH), formSubmitter.resultCallback);
    }

    @Override
    public final void onSuccess() {
        Callback callback2 = this.callback;
        FormSubmitter formSubmitter = this.submitter;
        // In the skip case, cleanUp runs before finish and nothing is submitted.
        if (formSubmitter.shouldSkip(callback2)) {
            formSubmitter.cleanUp();
            formSubmitter.finish();
            return;
        }
        // pendingSubmit must already be set when this callback fires, because its listener and
        // data are read without a check.
        FormSubmitter.PendingSubmit pendingSubmit = formSubmitter.pendingSubmit;
        formSubmitter.submit(true, pendingSubmit.listener, pendingSubmit.data, formSubmitter.resultCallback);
    }
}
