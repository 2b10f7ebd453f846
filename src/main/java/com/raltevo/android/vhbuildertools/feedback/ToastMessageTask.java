/*
 * Shows the message as a short toast using the context from ContextProvider. Toast.makeText needs
 * a thread with a Looper, such as the main thread. The d argument is not kept.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.widget.Toast;

import com.zalbetia.digital.mobilesdk.d;

public class ToastMessageTask extends BaseTask {
    public final String message;

    public ToastMessageTask(d context, String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        ContextProvider contextProvider = ContextProvider.getInstance();
        Toast.makeText(contextProvider.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
