package com.raltevo.android.vhbuildertools.screens

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowSearchReference(state: Any?) :
    FunctionReferenceImpl(0, state, DebugAnalyticsViewModel::class.java, "showSearch", "showSearch()V", 0),
    Function0<Any?> {
    /**
     * Calls showSearch on the captured view model, which sets isShowingSearchState to true.
     */
    override fun invoke(): Any? {
        (receiver as DebugAnalyticsViewModel).showSearch()
        return Unit
    }
}
