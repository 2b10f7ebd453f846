package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.fontitem.DestroyHandler
import com.raltevo.android.vhbuildertools.fontitem.LifeCycleObserver
import com.raltevo.android.vhbuildertools.rokt.LifecycleTracker
import com.raltevo.android.vhbuildertools.mz.a0
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mz.h
import com.raltevo.android.vhbuildertools.repository.DiagnosticRepository

import kotlin.coroutines.CoroutineContext

/**
 * A custom CoroutineScope used for diagnostic operations.
 *
 * It registers itself with the `lifeCycleObserver` and reports unhandled exceptions
 * of its coroutines to the `diagnosticRepository`.
 */
class DiagnosticCoroutineScope(

    /**
     * The coroutine dispatcher of this scope's context.
     */
    val mainDispatcher: a0,

    /**
     * The repository that unhandled exceptions are reported to.
     */
    val diagnosticRepository: DiagnosticRepository,

    /**
     * The scope in which the error reports are launched.
     */
    val diagnosticScope: CoroutineScope,

    /**
     * The lifecycle observer this scope registers a destroy handler with.
     */
    lifeCycleObserver : LifeCycleObserver

) : CoroutineScope {

    /**
     * The `CoroutineContext` for this scope.
     *
     * It combines a new job, the provided `mainDispatcher` and the `exceptionHandler`.
     */
    override val coroutineContext: CoroutineContext
        get() = h() + mainDispatcher + exceptionHandler

    /**
     * The init block runs before the exceptionHandler initializer below, so coroutineContext must
     * not be read here or exceptionHandler would still be null.
     */
    init {

        // Register an empty destroy handler with the lifecycle tracker
        val destroyHandler = object : DestroyHandler { }
        // The cast throws ClassCastException if the observer is any other LifeCycleObserver
        // implementation.
        val lifecycleTracker = lifeCycleObserver as LifecycleTracker
        synchronized(lifecycleTracker) {
            // The tracker's list is shared, so the add happens under the tracker's own monitor,
            // matching the other writers.
            lifecycleTracker.coroutineScopes.add(destroyHandler)
        }

    }

    /**
     * Captures and logs any unhandled exceptions that occur within this scope's coroutines.
     */
    val exceptionHandler = ExceptionHandler(this)
}
