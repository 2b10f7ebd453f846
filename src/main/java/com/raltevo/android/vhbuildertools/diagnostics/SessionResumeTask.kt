/*
 * When resumed, it launches a coroutine in the tracker's scope that resumes the session for the
 * parent guid with config observation on. resume returns without waiting for it.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.fontitem.ResumeHandler
import kotlinx.coroutines.launch

internal class SessionResumeTask(
    private val repository: SessionTracker,
    private val parentGuid: String,
) : ResumeHandler {
    override fun resume() {
        repository.coroutineScope.launch {
            repository.resumeSession(
                parentGuid = parentGuid,
                observeConfig = true,
            )
        }
    }
}
