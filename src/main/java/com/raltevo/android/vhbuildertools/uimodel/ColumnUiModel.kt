/*
 * Immutable description of a column: per-state arrangement and alignment blocks, overflow modes, a
 * descendant-grouping flag and children; transition fields default to null and zero when omitted.
 */
package com.raltevo.android.vhbuildertools.uimodel

internal data class ColumnUiModel(
    override val properties: List<StateBlockUiModel>?,
    val verticalArrangements: List<StateBlockUiModel>,
    val horizontalAlignments: List<StateBlockUiModel>,
    val overflow: List<OverflowMode>,
    val groupDescendants: Boolean,
    val children: List<Component>,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0,
) : EntryGroup
