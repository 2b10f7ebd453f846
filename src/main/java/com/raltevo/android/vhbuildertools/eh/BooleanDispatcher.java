/*
 * Moves boolean change notifications onto the owner's Android Handler. The value reaches the
 * handler thread as a boxed Boolean in the message object instead of being handled on the calling
 * thread.
 */
package com.raltevo.android.vhbuildertools.eh;

import android.os.Handler;
import android.os.Message;

public final class BooleanDispatcher implements BooleanCallback {
    public final HandlerHost owner;

    public BooleanDispatcher(HandlerHost owner) {
        this.owner = owner;
    }

    // Posts the value to the owner's handler as message 1.
    @Override
    public final void onChanged(boolean newState) {
        Handler handler = this.owner.handler;
        Message message = handler.obtainMessage(1, Boolean.valueOf(newState));
        handler.sendMessage(message);
    }
}
