package com.raltevo.android.vhbuildertools.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that completes immediately without doing anything.
 */
val noOpSuspendAction: suspend CoroutineScope.() -> Unit = {
    // do nothing
}
