/*
 * Base class for a coroutine that is also its own Continuation. Its context is the parent context
 * plus this object. Results arrive through resumeWith and are passed to S and then v. Z hands a
 * finished state to the overridable hooks k0 or l0. m0 starts a suspend block with this object as
 * its completion, in the way chosen by the f0 start mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.raltevo.android.vhbuildertools.mz

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CompletionHandlerException
import kotlinx.coroutines.handleCoroutineException

public abstract class a<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : t1(active), Continuation<T>, c0 {

    @JvmField
    public val K: CoroutineContext

    init {
        // Only when requested, the parent's p1 element goes to M before K is built; if
        // parentContext has no p1, M receives null.
        if (initParentJob) M(parentContext[p1])
        K = parentContext.plus(this)
    }

    public final override val context: CoroutineContext get() = K

    public final override val coroutineContext: CoroutineContext get() = K

    public open fun k0(cause: Throwable, handled: Boolean) {}

    public final override fun A(): String =
        "${javaClass.simpleName} was cancelled"

    public final override fun L(e: CompletionHandlerException) {
        handleCoroutineException(K, e)
    }

    /**
     * A w state goes to k0 with its a field and whether w.b reads nonzero for it; any other value
     * goes to l0.
     */
    public final override fun Z(result: Any?) {
        if (result is w) {
            k0(result.a, w.b.get(result) != 0)
        } else {
            l0(result)
        }
    }

    public open fun l0(value: Any?) {}

    public fun m0(start: f0, receiver: a<*>, block: suspend a<*>.() -> T) {
        when (start) {
            f0.DEFAULT -> com.raltevo.android.vhbuildertools.sz.a.b(block, receiver, this)
            f0.ATOMIC -> block.startCoroutine(receiver, this)
            // Runs block at once on the calling thread without interception; rz.z.a always gets
            // back the value returned by rz.z.c, even if block throws.
            f0.UNDISPATCHED -> {
                val completion = probeCoroutineCreated(this)
                val value = try {
                    val context = completion.context
                    val oldValue = com.raltevo.android.vhbuildertools.rz.z.c(context, null)
                    try {
                        probeCoroutineResumed(completion)
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        com.raltevo.android.vhbuildertools.rz.z.a(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A throw from block completes this coroutine with that failure instead of
                    // reaching the caller of m0.
                    completion.resumeWith(Result.failure(e))
                    return
                }
                // If block suspended, completion happens later through resumeWith; otherwise its
                // immediate value completes it here.
                if (value !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(value as T))
                }
            }
            f0.LAZY -> Unit // will start lazily
        }
    }

    public final override fun resumeWith(result: Result<T>) {
        // A failure is wrapped in w before it reaches S, while a success value, even null, passes
        // unchanged; when S returns w1.b, v is skipped.
        val exception = result.exceptionOrNull()
        val state = S(if (exception != null) w(exception) else result.getOrNull())
        if (state === w1.b) return
        v(state)
    }
}
