/*
 * Forwards a view click to a stored Function0, and an integer type fixed at construction decides
 * how. Types 0, 2, 3 and any type other than 0 to 4 invoke the function directly. Type 1 passes
 * the view and the function to OfferButtonLayoutView.a, and type 4 delegates to a new
 * RunCallbackClickListener.
 */
package com.raltevo.android.vhbuildertools.listeners;

import android.view.View;

import com.raltetia.roktsdk.internal.views.OfferButtonLayoutView;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 callback;

    public ActionClickListener(int type, Function0 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read into a local once, so every branch works with the same reference.
        Function0 callback = this.callback;
        switch (this.type) {
            case 0:
                ((Function0) callback).invoke();
                return;
            case 1:
                OfferButtonLayoutView.a(view, callback);
                return;
            case 2:
                callback.invoke();
                return;
            case 3:
                callback.invoke();
                return;
            case 4:
                new RunCallbackClickListener(callback).onClick(view);
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
