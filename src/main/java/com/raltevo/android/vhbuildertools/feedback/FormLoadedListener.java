/*
 * Caches each loaded form in the owner's n_3 map under its t() key and fires any load listener
 * waiting in r for that key.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class FormLoadedListener implements ResultCallback {
    public final com.zalbetia.digital.mobilesdk.y3 owner;

    public FormLoadedListener(com.zalbetia.digital.mobilesdk.y3 owner) {
        this.owner = owner;
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.ResultCallback
    public void onResult(com.zalbetia.digital.mobilesdk.c2 c2Var) {
        FormLoadListener formLoadListener;
        if (c2Var == null) {
            return;
        }
        // The form is cached before the listener check, so it is stored even when nobody is
        // waiting.
        this.owner.n_3.put(c2Var.t(), c2Var);
        if (this.owner.r == null || (formLoadListener = (FormLoadListener) this.owner.r.get(c2Var.t())) == null) {
            return;
        }
        formLoadListener.onSuccess();
        // The entry is set to null rather than removed, so a later load of the same key finds no
        // listener and does not fire it again.
        this.owner.r.put(c2Var.t(), null);
    }
}
