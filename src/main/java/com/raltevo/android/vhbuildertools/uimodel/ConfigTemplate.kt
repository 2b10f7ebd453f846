package com.raltevo.android.vhbuildertools.uimodel

/**
 * A clickable container: its children laid out in a row by state-dependent arrangements and
 * alignments, with the transition that animates a change between its states.
 */
interface ConfigTemplate {
    val properties: List<StateBlockUiModel>?

    val horizontalArrangements: List<StateBlockUiModel>

    val verticalAlignments: List<StateBlockUiModel>

    val transitionProperty: ModifierPropertiesUiModel?

    val transitionPredicates: List<TransitionPredicate>?

    val transitionDuration: Int

    val children: List<Component>
}
