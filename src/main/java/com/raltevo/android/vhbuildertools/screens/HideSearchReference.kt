package com.raltevo.android.vhbuildertools.screens

import kotlin.jvm.internal.FunctionReferenceImpl

class HideSearchReference(state: Any?) :
    FunctionReferenceImpl(0, state, DebugAnalyticsViewModel::class.java, "hideSearch", "hideSearch()V", 0),
    Function0<Any?> {
    /**
     * Sets isShowingSearchState to false directly on the captured view model, the same state
     * hideSearch updates.
     */
    override fun invoke(): Any? {
        (receiver as DebugAnalyticsViewModel).isShowingSearchState.value = false // state.hideSearch()
        return Unit
    }
}
