/*
 * Describes a text element as lists of state-dependent properties and styling, plus transition
 * settings that default to no property, no predicates and a zero duration.
 */
package com.raltevo.android.vhbuildertools.uimodel

public data class BasicTextUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val styling: List<StateBlockUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel? = null,
    override val transitionPredicates: List<TransitionPredicate>? = null,
    override val transitionDuration: Int = 0
) : EntryGroup, TemplateLayout {
    /**
     * Prints all five constructor fields in declaration order.
     */
    override fun toString(): String {
        return "BasicTextUiModel(properties=$properties, styling=$styling, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration)"
    }
}
