/*
 * Runs as a suspend effect that evaluates each column child for breakpointIndexToAccess through
 * ItemRenderer.evaluateChildren, then checks the property list of every evaluated result at
 * breakpointIndex. It only ever writes true to anyStretchItem, so a false value has to come from
 * elsewhere.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uimodel.Collectable
import com.raltevo.android.vhbuildertools.uimodel.ColumnUiModel
import com.raltevo.android.vhbuildertools.uimodel.EntryGroup
import com.raltevo.android.vhbuildertools.uimodel.FractionValue
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

// Sets anyStretchItem when a child's properties for the current breakpoint use FractionValue.Two.
class StretchItemDetector(
    private val uiModel: ColumnUiModel,
    private val breakpointIndexToAccess: Int,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val breakpointIndex: Int,
    private val anyStretchItem: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (component in uiModel.children) {
            val evaluatedChildren = ItemRenderer.evaluateChildren(component, breakpointIndexToAccess, windowSize, componentState)
            // Each result becomes its list of defaultState or defaultValue entries, or null when
            // properties or elements is null.
            val evaluatedChildsProperties = evaluatedChildren.map { evaluatedChild ->
                
                when (evaluatedChild) {
                    is EntryGroup -> evaluatedChild.properties?.map { it.defaultState }
                    is Collectable -> evaluatedChild.elements?.map { it.defaultValue }
                }
            }

            for (childsProperties in evaluatedChildsProperties) {
                // Out-of-range indexes fall back. With 3 entries and breakpointIndex 5, non-empty
                // column properties give index 2, and otherwise 0. A null or empty list gives -1
                // or 0, and getOrNull then returns null.
                val validIndex = if (breakpointIndex > (childsProperties?.size ?: 0) - 1) {
                    if (!uiModel.properties.isNullOrEmpty()) {
                        (childsProperties?.size ?: 0) - 1
                    } else {
                        0
                    }
                } else {
                    breakpointIndex
                }
                
                
                val finalBreakpointToUse = childsProperties?.getOrNull(validIndex)
                
                if (finalBreakpointToUse?.alignSelfVertical == FractionValue.Two) {
                    anyStretchItem.value = true
                    // Only the inner loop ends here; the outer loop still evaluates the remaining
                    // column children.
                    break // stops checking this component's children
                }
            }
        }
    }
}
