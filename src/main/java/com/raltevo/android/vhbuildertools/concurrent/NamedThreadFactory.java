/*
 * Produces threads from the platform default thread factory; each thread runs its task through a
 * PriorityRunnable wrapper and carries the factory's name.
 */
package com.raltevo.android.vhbuildertools.concurrent;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.client.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;

    public NamedThreadFactory(@NonNull String str) {
        // A null name fails here, before any thread can be created.
        Preconditions.checkNotNull(str, "Name must not be null");
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // Every thread from one factory gets the identical name, because no counter or suffix is
        // added.
        newThread.setName(this.name);
        return newThread;
    }
}
