/*
 * Singleton Provider whose get returns the ContextHolder in CoroutineContextProvider.instance
 * after a not-null check. RoktDependencyImpl casts that result to CoroutineDispatcher for its main
 * dispatcher and passes the same provider into the diagnostic scope provider.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.coroutines.ContextHolder;
import kotlinx.coroutines.Dispatchers;
import com.raltevo.android.vhbuildertools.inject.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider;
import com.raltevo.android.vhbuildertools.loader.CoroutineContextProvider;

public final class SupervisorJobProvider implements Provider {

    public static final class InstanceHolder {
        public static final SupervisorJobProvider instance = new SupervisorJobProvider();

        private InstanceHolder() {
        }
    }

    @Override
    public final Object get() {
        // Reading this field first initialises CoroutineExceptionLogger and its shared handler.
        CoroutineExceptionLogger.instance.getClass();
        Dispatchers dispatchers = Dispatchers.instance;
        ContextHolder contextHolder = CoroutineContextProvider.instance;
        Preconditions.checkNotNull(contextHolder);
        return contextHolder;
    }
}
