/*
 * Forwards results and errors to another callback, narrowing the success result to a String.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.zalbetia.digital.mobilesdk.l2;
import com.zalbetia.digital.mobilesdk.p1;

public class DelegatingCallback implements Callback2 {

    public final Callback2 delegate;

    public DelegatingCallback(l2 ignored, Callback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a String throws ClassCastException here, while null passes through
        // unchanged.
        String value = (String) result;
        delegate.onSuccess(value);
    }

    @Override
    public final void onError(p1 error) {
        delegate.onError(error);
    }
}
