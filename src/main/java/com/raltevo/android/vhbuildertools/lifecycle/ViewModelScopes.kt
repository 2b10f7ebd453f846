package com.raltevo.android.vhbuildertools.lifecycle

import kotlinx.coroutines.Dispatchers
import com.raltevo.android.vhbuildertools.coroutines.createSupervisorJob
import com.raltevo.android.vhbuildertools.viewmodel.CloseableCoroutineScope
import com.raltevo.android.vhbuildertools.viewmodel.LockObject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Returns the scope registered on this ViewModel, creating and registering it on first access.
val ViewModel.viewModelScope: CloseableCoroutineScope
    get() = synchronized(lock) {
        // The lookup and the registration run under one lock, so concurrent first accesses share a
        // single scope instead of each creating one.
        getCloseable(JOB_KEY) ?: CloseableCoroutineScope(
            getSafeContext() + createSupervisorJob()
        ).also {
            addCloseable(JOB_KEY, it)
        }
    }

/**
 * This key must stay unchanged, because a different key would not find the registered scope and a
 * second one would be made.
 */
private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

// Guards lookup and creation of the scope.
@JvmField
val lock = LockObject()

// Function to get a safe coroutine context, falling back to EmptyCoroutineContext
private fun getSafeContext(): CoroutineContext =
    try {
        // Providers that are not implemented or not ready make the scope fall back to an empty
        // context rather than failing on first access.
        Dispatchers.coroutineContextProvider.defaultContext()
    } catch (e: NotImplementedError) {
        EmptyCoroutineContext
    } catch (e: IllegalStateException) {
        EmptyCoroutineContext
    }
