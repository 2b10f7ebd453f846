/*
 * Handler subclass whose three constructors mirror Handler's: the no-argument one binds to the
 * calling thread's looper, the others to the given looper and optional callback.
 */
package com.raltevo.android.vhbuildertools.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler() {
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
