package com.raltevo.android.vhbuildertools.screens

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowSearchReference(state: Any?) :
    FunctionReferenceImpl(0, state, DebugAnalyticsViewModel::class.java, "showSearch", "showSearch()V", 0),
    Function0<Any?> {
    /**
     * Sets isShowingSearchState to true directly on the captured view model, the same state
     * showSearch updates.
     */
    override fun invoke(): Any? {
        (receiver as DebugAnalyticsViewModel).isShowingSearchState.value = true // state.showSearch()
        return Unit
    }
}
