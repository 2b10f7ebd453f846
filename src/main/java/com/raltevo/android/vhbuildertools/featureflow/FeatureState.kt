/*
 * Pairs a Component with its ResponsiveUiModel as a single state value compared by value.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

data class State(
    val data: Component,
    val componentState: ResponsiveUiModel
)
