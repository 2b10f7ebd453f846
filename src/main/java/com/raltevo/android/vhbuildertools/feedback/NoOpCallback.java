/*
 * Callback that ignores both success and error; the constructor argument is not stored.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class NoOpCallback implements Callback2<Void> {
    public NoOpCallback(com.zalbetia.digital.mobilesdk.l delegate) {
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.Callback2
    public void onSuccess(Void result) {
    }

    @Override // com.raltevo.android.vhbuildertools.feedback.Callback2
    public void onError(com.zalbetia.digital.mobilesdk.p1 p1Var) {
    }
}
