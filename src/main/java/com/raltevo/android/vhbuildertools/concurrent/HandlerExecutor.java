/*
 * Adapts a Looper to the Executor interface: each submitted Runnable is posted to a MainHandler
 * created for that looper instead of being run on the caller's stack.
 */
package com.raltevo.android.vhbuildertools.concurrent;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.ipc.MainHandler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final MainHandler handler;

    public HandlerExecutor(@NonNull Looper looper) {
        this.handler = new MainHandler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
