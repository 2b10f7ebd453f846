/*
 * Implements ResultCallback2 with empty bodies, so both the error and the success result are
 * received and ignored.
 */
package com.raltevo.android.vhbuildertools.sdk;

import com.raltevo.android.vhbuildertools.feedback.ResultCallback2;
import com.zalbetia.digital.mobilesdk.n;

public final class SdkCallbackAdapter implements ResultCallback2 {
    @Override // com.raltevo.android.vhbuildertools.feedback.ResultCallback2
    public final void onError(n error) {
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.ResultCallback2
    public final void onSuccess() {
    }
}
