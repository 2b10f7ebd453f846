/*
 * Emits the session stored on the repository without fetching, which is null until a fetch has
 * stored one.
 */
package com.raltevo.android.vhbuildertools.diagnostics

import com.raltevo.android.vhbuildertools.model2.SessionModel
import kotlinx.coroutines.flow.FlowCollector

internal class SessionEmitter(
    private val repository: ExperienceRepositoryImpl,
) {
    suspend operator fun invoke(collector: FlowCollector<SessionModel?>) {
        collector.emit(repository.session)
    }
}
