/*
 * Holds two ways to run work: an executor that posts runnables to the main looper, and a serial
 * executor wrapping the supplied executor, which RunnableDispatcher's default post uses.
 */
package com.raltevo.android.vhbuildertools.dispatch2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.executor.SerialExecutor;

import java.util.concurrent.Executor;

public class MainThreadDispatcher implements RunnableDispatcher {
    public final Executor mainExecutor;
    public final Handler mainHandler;
    public final SerialExecutor serialExecutor;

    public MainThreadDispatcher(@NonNull Executor executor) {
        // The handler is bound to the main looper, so mainExecutor runs tasks on the main thread
        // whichever thread built this object.
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        serialExecutor = new SerialExecutor(executor);
    }
}
