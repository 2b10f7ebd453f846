/*
 * Scans a row's children to find whether any of them stretches vertically at the current
 * breakpoint, and records the answer in a shared MutableState. For each child,
 * collectEvaluatedChildren resolves the evaluated items at breakpointIndexToAccess. Each item is
 * then turned into a per-breakpoint list of default states or default values, and that list is
 * checked at an index clamped to its size. The flag is only ever set to true here and never
 * cleared, so a false starting value has to come from the caller.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.uimodel.Collectable
import com.raltevo.android.vhbuildertools.uimodel.EntryGroup
import com.raltevo.android.vhbuildertools.uimodel.FractionValue
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.RowUiModel

class StretchItemScanner(
        private val uiModel: RowUiModel,
        private val breakpointIndexToAccess: Int,
        private val windowSize: Long,
        private val componentState: ResponsiveUiModel,
        private val breakpointIndex: Int,
        private val anyStretchItem: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        uiModel.children.forEach { elementUiModel ->
            val defaultModifiers =
                    collectEvaluatedChildren(
                                    elementUiModel,
                                    breakpointIndexToAccess,
                                    windowSize,
                                    componentState
                            )
                            .map { child ->
                                when (child) {
                                    is EntryGroup ->
                                            child.properties?.map { it.defaultState }
                                    is Collectable ->
                                            child.elements?.map { it.defaultValue }
                                }
                            }
            // Each entries list is indexed by breakpoint. A null list, from a child with null
            // properties or elements, can never match.
            for (entries in defaultModifiers) {
                // Out-of-range indices fall back to the last entry when properties exist, else to 0
                val effectiveBreakpointIndex =
                        if (breakpointIndex <= (entries?.size ?: 0) - 1) {
                            // A negative breakpointIndex also takes this branch, and getOrNull
                            // then returns null, so nothing matches.
                            breakpointIndex
                        } else {
                            // The fallback depends on the row's own properties, not the child's.
                            // Example: three entries and breakpointIndex 5 fall back to index 2
                            // when the row has properties, and to index 0 when it has none.
                            if (uiModel.properties.isNullOrEmpty()) {
                                0
                            } else {
                                (entries?.size ?: 0) - 1
                            }
                        }
                // An entry counts as stretching when its alignSelfVertical equals
                // FractionValue.Two. getOrNull guards against an index that is still out of range,
                // such as 0 on an empty list.
                if (entries?.getOrNull(effectiveBreakpointIndex)?.alignSelfVertical ==
                                FractionValue.Two
                ) {
                    anyStretchItem.value = true
                    // This break only leaves the loop over the current child's entries. The
                    // forEach still goes on through the remaining children after the flag is set.
                    break
                }
            }
        }
    }
}
