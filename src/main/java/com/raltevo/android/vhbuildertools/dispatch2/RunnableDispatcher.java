package com.raltevo.android.vhbuildertools.dispatch2;

public interface RunnableDispatcher {

    // Hands the task to the dispatcher's serial executor.
    default void post(Runnable runnable) {
        ((MainThreadDispatcher) this).serialExecutor.execute(runnable);
    }
}
