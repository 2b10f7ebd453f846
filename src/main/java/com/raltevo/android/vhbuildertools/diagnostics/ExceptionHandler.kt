package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.message.MessageType
import com.raltevo.android.vhbuildertools.mz.e
import com.raltevo.android.vhbuildertools.mz.y

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler used internally w/ diagnostics that logs exceptions to the diagnostics repository.
 */
class ExceptionHandler(val scope: DiagnosticCoroutineScope) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Handles an uncaught exception from a coroutine by logging the error within the diagnostics scope.
     *
     * When this handler is invoked, it will log the exception's stack trace to the diagnostics
     * repository with an error message type, but only if the `diagnosticScope` is still active.
     *
     * @param context The `CoroutineContext` in which the exception occurred.
     * @param exception The `Throwable` that was caught.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // If diagnostic scope is active, track the internal error
        if (scope.diagnosticScope.e()) {

            // Launch the error stacktrace tracking within the diagnostic scope
            scope.diagnosticScope.y {
                // Runs in diagnosticScope, not this scope, so a failing report cannot re-enter
                // this handler and loop.
                scope.diagnosticRepository.postDiagnostic(
                    MessageType.ERROR,
                    exception.stackTraceToString()
                )
            }
        }
    }
}
