package com.raltevo.android.vhbuildertools.tasks

import com.raltevo.android.vhbuildertools.coroutines.util.CoroutineScope

/**
 * Suspending block that completes immediately without doing anything.
 */
val noOpSuspendAction: suspend CoroutineScope.() -> Unit = {
    // do nothing
}
