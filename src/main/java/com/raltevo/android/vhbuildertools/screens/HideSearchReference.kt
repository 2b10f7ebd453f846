package com.raltevo.android.vhbuildertools.screens

import kotlin.jvm.internal.FunctionReferenceImpl

class HideSearchReference(state: Any?) :
    FunctionReferenceImpl(0, state, DebugAnalyticsViewModel::class.java, "hideSearch", "hideSearch()V", 0),
    Function0<Any?> {
    /**
     * Calls hideSearch on the captured view model, which sets isShowingSearchState to false.
     */
    override fun invoke(): Any? {
        (receiver as DebugAnalyticsViewModel).hideSearch()
        return Unit
    }
}
