/*
 * Bound one-argument reference to setSearchQuery on a DebugAnalyticsViewModel, returning Unit.
 */
package com.raltevo.android.vhbuildertools.screens

import kotlin.jvm.internal.FunctionReferenceImpl

class SetSearchQueryReference(state: Any?) :
    FunctionReferenceImpl(1, state, DebugAnalyticsViewModel::class.java, "setSearchQuery", "setSearchQuery(Ljava/lang/String;)V", 0),
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // A non-String argument throws ClassCastException before the view model is called.
        val query = p1 as String
        (receiver as DebugAnalyticsViewModel).setSearchQuery(query)
        return Unit
    }
}
