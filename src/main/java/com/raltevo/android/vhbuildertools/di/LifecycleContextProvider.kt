/*
 * Factory whose get builds a new LifecycleTracker from a Lifecycle and a Context, each fetched
 * from its own provider during that call. The lifecycle is fetched before the context, but the
 * constructor takes the context first.
 */
package com.raltevo.android.vhbuildertools.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.raltevo.android.vhbuildertools.factory.Factory
import com.raltevo.android.vhbuildertools.inject.Provider
import com.raltevo.android.vhbuildertools.rokt.LifecycleTracker

@Suppress("UNCHECKED_CAST")
class LifecycleContextProvider(
    private val lifecycleProvider: Provider<@JvmSuppressWildcards Lifecycle>,
    private val contextProvider: Provider<@JvmSuppressWildcards Context>,
) : Factory {

    override fun get(): LifecycleTracker {
        val lifecycle = lifecycleProvider.get()
        val context = contextProvider.get()
        return LifecycleTracker(
            context,
            lifecycle,
        )
    }
}
