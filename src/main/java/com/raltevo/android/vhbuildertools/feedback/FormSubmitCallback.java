/*
 * Continues a request once its form has loaded: if the manager still accepts the id, the form is
 * fetched from the y3 singleton, passed to h and submitted through k5 with a
 * SubmitResponseListener carrying the same manager, id and listener. A load failure marks the form
 * not available.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class FormSubmitCallback implements FormLoadListener {
    public final com.zalbetia.digital.mobilesdk.c0 formManager;
    public final String formId;
    public final SurveyType listener;

    public FormSubmitCallback(com.zalbetia.digital.mobilesdk.c0 formManager, String formId, SurveyType listener) {
        this.formManager = formManager;
        this.formId = formId;
        this.listener = listener;
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.FormLoadListener
    public void onSuccess() {
        // When d(formId) is false, the loaded form is left untouched and nothing is submitted.
        if (this.formManager.d(this.formId)) {
            com.zalbetia.digital.mobilesdk.c2 c2VarI = com.zalbetia.digital.mobilesdk.y3.j().i(this.formId);
            // i can return null even after a load reported success; that case is only logged at
            // debug level.
            if (c2VarI != null) {
                com.zalbetia.digital.mobilesdk.y3.j().h(c2VarI);
                com.zalbetia.digital.mobilesdk.k5.d().c(c2VarI, new SubmitResponseListener(this.formManager, this.formId, this.listener), com.zalbetia.digital.mobilesdk.p.a.invitationProducer);
            } else {
                Logger2.debug("FormId: " + this.formId + " loading failed");
            }
        }
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.FormLoadListener
    public void onFailure() {
        this.formManager.c(this.formId, FormStatus.formStatusNotAvailable);
    }
}
