/*
 * Abstract service-binding manager with one lazily created, process-wide instance. getInstance
 * builds a ConnectionManagerImpl from the application context and main looper on the first call
 * and returns that same object on every later call.
 */
package com.raltevo.android.vhbuildertools.client;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static final Object instanceLock = new Object();
    public static ConnectionManagerImpl instance;
    public static HandlerThread handlerThread;

    public static ConnectionManagerImpl getInstance(Context context) {
        // The lock makes the null check and the creation one step, so concurrent first calls
        // create just one instance.
        synchronized (instanceLock) {
            if (instance == null) {
                // Using the application context keeps the long-lived instance from holding on to
                // an Activity.
                instance = new ConnectionManagerImpl(context.getApplicationContext(), context.getMainLooper(), null);
            }
        }
        return instance;
    }

    public abstract boolean bindService(CartApi cartApi, ServiceRequest serviceRequest, String str, Executor executor);

    public abstract void unbindService(CartApi cartApi, ServiceConnection serviceConnection);
}
