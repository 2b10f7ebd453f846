/*
 * Immutable state holder for a close button: per-state property, arrangement and alignment blocks,
 * transition settings and child components, exposed through the EntryGroup and ConfigTemplate
 * interfaces.
 */
package com.raltevo.android.vhbuildertools.uimodel

internal data class CloseButtonUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val horizontalArrangements: List<StateBlockUiModel>,
    override val verticalAlignments: List<StateBlockUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    override val children: List<Component>,
) : EntryGroup,
    ConfigTemplate
