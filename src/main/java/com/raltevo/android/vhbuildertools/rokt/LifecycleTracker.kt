/*
 * Runs queued Launchables once the lifecycle resumes and shuts down tracked coroutine scopes when
 * it is destroyed. The observer is registered from a post to the main looper, so no callback fires
 * before that post runs. On resume, each pending Launchable is resumed once and the set is
 * emptied. On destroy, m.v is applied to both the outer and diagnostic contexts of each scope
 * handle, then both sets are cleared and the observer is removed. Both callbacks lock this object.
 */
package com.raltevo.android.vhbuildertools.rokt

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.contracts.Launchable
import com.raltevo.android.vhbuildertools.contracts.LifecycleHandler
import com.raltevo.android.vhbuildertools.contracts.ScopeHandle
import com.raltevo.android.vhbuildertools.diagnostics.DiagnosticCoroutineScope
import com.raltevo.android.vhbuildertools.mz.m
import com.raltevo.android.vhbuildertools.lifecycle.b

class LifecycleTracker(context: Context, val lifecycle: Lifecycle) : b,
    LifecycleHandler {
    val resumables = mutableSetOf<Launchable>()
    val coroutineScopes = mutableSetOf<ScopeHandle>()

    init {
        Handler(context.mainLooper).post {
            lifecycle.addObserver(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        synchronized(this){
            resumables.forEach { it.resume() }
            // Clearing here means a Launchable runs on one resume only, not on every later one.
            resumables.clear()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        synchronized(this){
            coroutineScopes.forEach { scope ->
                // Cancel both the owning scope and its diagnostic scope
                val outer = (scope as DiagnosticCoroutineScope.Handle).outer
                m.v(outer.coroutineContext)
                m.v(outer.diagnosticScope.coroutineContext)
            }
            resumables.clear()
            coroutineScopes.clear()
            // Removing the observer last means later lifecycle events no longer reach this
            // tracker.
            lifecycle.removeObserver(this)
        }
    }
}
