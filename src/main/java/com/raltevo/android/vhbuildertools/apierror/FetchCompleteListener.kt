/*
 * Completes a Remote Config fetch for a suspended caller by writing the outcome into shared Ref
 * holders: the task's success flag, plus the exception message on failure or null on success.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.raltevo.android.vhbuildertools.update.UpdateContext
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class FetchCompleteListener(
    private val success: Ref.BooleanRef,
    private val owner: RemoteConfigManager,
    private val errorMessage: Ref.ObjectRef<String?>,
    private val continuation: Continuation<Boolean>,
    private val target: UpdateContext
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        success.element = task.isSuccessful
        if (success.element) {
            owner.remoteConfigClient.activate()
                .addOnCompleteListener(ActivateListener(owner, target))
            errorMessage.element = null
        } else {
            errorMessage.element = task.exception?.message
        }
        // Resumes with true in both cases and does not wait for activation, so callers must read
        // the outcome from the refs.
        continuation.resumeWith(Result.success(true))
    }
}
