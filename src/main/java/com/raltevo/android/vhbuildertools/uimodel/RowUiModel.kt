/*
 * Describes a row container with state-dependent properties, arrangements and alignments, overflow
 * modes, a descendant-grouping flag and child components. Its optional transition settings default
 * to none and a zero duration.
 */
package com.raltevo.android.vhbuildertools.uimodel

public data class RowUiModel(
    override val properties: List<StateBlockUiModel>?,
    val horizontalArrangements: List<StateBlockUiModel>,
    val verticalAlignments: List<StateBlockUiModel>,
    val overflow: List<OverflowMode>,
    val groupDescendants: Boolean,
    val children: List<Component>,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : EntryGroup {
    override fun toString(): String {
        return "RowUiModel(properties=$properties, horizontalArrangements=$horizontalArrangements, verticalAlignments=$verticalAlignments, overflow=$overflow, groupDescendants=$groupDescendants, children=$children, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration)"
    }
}
