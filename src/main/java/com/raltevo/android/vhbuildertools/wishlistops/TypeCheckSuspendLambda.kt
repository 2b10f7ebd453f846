/*
 * Suspending predicate that returns true only when the given state is a TargetState; it never
 * actually suspends.
 */
package com.raltevo.android.vhbuildertools.wishlistops

import com.raltevo.android.vhbuildertools.state.BaseState
import com.raltevo.android.vhbuildertools.state.TargetState

class TypeCheckSuspendLambda {
    suspend fun invokeSuspend(value: BaseState): Boolean = value is TargetState
}
