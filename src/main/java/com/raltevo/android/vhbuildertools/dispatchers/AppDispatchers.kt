package com.raltevo.android.vhbuildertools.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the app runs its work on: io for network and disk, main for the UI.
 * The graph provides one instance; background is the shared one for callers without it.
 */
class AppDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val main: CoroutineDispatcher = Dispatchers.Main,
) {
    companion object {
        @JvmField
        val INSTANCE = AppDispatchers()

        @JvmStatic
        val background: CoroutineDispatcher
            get() = INSTANCE.io
    }
}
