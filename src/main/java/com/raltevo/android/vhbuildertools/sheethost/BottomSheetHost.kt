package com.raltevo.android.vhbuildertools.sheethost

import android.view.View
import androidx.compose.runtime.Composable

/**
 * Outer host the PDP and PLP screens put their whole composable content in (pdpevents/PdpSheetLambda,
 * plp/ComposableLambda2). Its callers pass only the content slot, so it just shows that content.
 */
object BottomSheetHost {
    @JvmStatic
    @Composable
    fun Content(content: @Composable () -> Unit) {
        content()
    }

    /**
     * Binding adapter: marks the view activated, the state its selected look is drawn from.
     */
    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        view.isActivated = active
    }
}
