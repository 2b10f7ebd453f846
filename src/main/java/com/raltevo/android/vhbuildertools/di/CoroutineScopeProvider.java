/*
 * Singleton Provider whose get returns IoDispatcher.INSTANCE after a not-null check.
 * RoktDependencyImpl wraps it with ScopedProviders.cached and casts the result to
 * CoroutineDispatcher for its IO dispatcher.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.Dispatchers;
import com.raltevo.android.vhbuildertools.inject.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.scheduling.IoDispatcher;

public final class CoroutineScopeProvider implements Provider {

    public static final class InstanceHolder {
        public static final CoroutineScopeProvider instance = new CoroutineScopeProvider();

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        // Reading this static field makes CoroutineExceptionLogger initialise, creating its shared
        // handler, before the dispatcher is returned.
        CoroutineExceptionLogger.instance.getClass();
        Dispatchers dispatchers = Dispatchers.instance;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        Preconditions.checkNotNull(ioDispatcher);
        return ioDispatcher;
    }
}
