/*
 * Provides a lazily created shared pair of executors. One is a single background thread that runs
 * submitted tasks one at a time in submission order, and the other posts tasks to the main looper.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {

    public static TaskRunner instance;

    public final ExecutorService executor;
    public final MainThreadExecutor mainThreadExecutor;

    private TaskRunner() {
        executor = Executors.newSingleThreadExecutor();
        mainThreadExecutor = new MainThreadExecutor();
    }

    public static TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }

        return instance;
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable command) {
            // Tasks are queued on the main thread's message queue and run later, not inline, even
            // when execute is called from the main thread.
            handler.post(command);
        }
    }
}
