/*
 * Factory whose get builds a new coroutine scope on each call from a supervisor job, the
 * dispatcher from the main-dispatcher provider, and the exception handler shared through DiModule.
 */
package com.raltevo.android.vhbuildertools.di

import com.raltevo.android.vhbuildertools.factory.Factory
import com.raltevo.android.vhbuildertools.inject.Provider
import com.raltevo.android.vhbuildertools.runtime.CoroutineScopes
import com.raltevo.android.vhbuildertools.runtime.Dispatcher
import com.raltevo.android.vhbuildertools.runtime.Jobs

@Suppress("UNCHECKED_CAST")
class MainCoroutineScopeProvider(
    private val mainDispatcherProvider: Provider<Dispatcher>,
) : Factory {

    override fun get(): Any {
        val mainDispatcher = mainDispatcherProvider.get()
        return CoroutineScopes.create(
            Jobs.supervisorJob() +
                mainDispatcher +
                DiModule.exceptionHandler,
        )
    }
}
