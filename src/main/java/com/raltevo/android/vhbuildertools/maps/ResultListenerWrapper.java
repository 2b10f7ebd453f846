/*
 * Extends ResultListenerStub and holds the supplied ResultListener in a public final field.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.internal.ResultListenerStub;

public final class ResultListenerWrapper extends ResultListenerStub {
    public final ResultListener listener;

    public ResultListenerWrapper(Result result, ResultListener resultListener) {
        this.listener = resultListener;
    }
}
