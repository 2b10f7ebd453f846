/*
 * Singleton Provider whose get returns the process-wide LifecycleRegistry held by
 * ProcessLifecycleOwner, after a not-null check. RoktDependencyImpl exposes it as its Lifecycle
 * and also feeds it into the provider behind the lifecycle observer.
 */
package com.raltevo.android.vhbuildertools.di;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.raltevo.android.vhbuildertools.inject.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider;

public final class ProcessLifecycleProvider implements Provider {

    public static final class InstanceHolder {
        public static final ProcessLifecycleProvider instance = new ProcessLifecycleProvider();

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        // As in the other providers, this field read initialises CoroutineExceptionLogger first.
        CoroutineExceptionLogger.instance.getClass();
        ProcessLifecycleOwner.Companion.getClass();
        LifecycleRegistry lifecycle = ProcessLifecycleOwner.newInstance.registry;
        Preconditions.checkNotNull(lifecycle);
        return lifecycle;
    }
}
