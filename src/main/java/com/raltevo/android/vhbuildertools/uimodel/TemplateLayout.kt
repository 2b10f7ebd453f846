package com.raltevo.android.vhbuildertools.uimodel

/**
 * A text component's styling, with the transition that animates a change between its states.
 */
interface TemplateLayout {
    val styling: List<StateBlockUiModel>

    val transitionProperty: ModifierPropertiesUiModel?

    val transitionPredicates: List<TransitionPredicate>?

    val transitionDuration: Int
}
