package com.raltevo.android.vhbuildertools.ui3

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.coroutines.cancelAndJoin
import com.raltevo.android.vhbuildertools.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs [session] on the value of a new [SessionHandle] after cancelling and joining
 * the previous session, and clears [currentSession] again once [session] has ended.
 */
internal class SessionCollector(
    private val sessionInitializer: CoroutineScope.() -> Any?,
    private val currentSession: AtomicReference<SessionHandle?>,
    private val session: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val sessionHandle = SessionHandle(scope.coroutineContext.job, sessionInitializer.invoke(scope))

        // Publishes the new handle first, then cancels and waits for the previous session before
        // this one's body starts.
        currentSession.getAndSet(sessionHandle)?.job?.cancelAndJoin()
        try {
            return session(sessionHandle.value)
        } finally {
            // Clears the slot only while it still holds this handle; a newer session that replaced
            // it keeps its entry.
            while (!currentSession.compareAndSet(sessionHandle, null) && currentSession.get() === sessionHandle) {
            }
        }
    }
}
