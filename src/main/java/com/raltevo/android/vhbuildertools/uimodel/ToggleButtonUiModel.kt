/*
 * Holds a toggle button's children, per-state property blocks, arrangements and transition
 * settings, and satisfies EntryGroup and ConfigTemplate through its overridden fields.
 * customStateKey is the only field that is not an override. The extra getters re-expose overridden
 * fields under other names, so each one returns its source's value.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class ToggleButtonUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val horizontalArrangements: List<StateBlockUiModel>,
    override val verticalAlignments: List<StateBlockUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    override val children: List<Component>,
    val customStateKey: String
) : EntryGroup, ConfigTemplate {
    val titles: List<Component>
        get() = children

    val sections: List<StateBlockUiModel>?
        get() = properties

    val labels: List<TransitionPredicate>?
        get() = transitionPredicates

    val templateStyle: ModifierPropertiesUiModel?
        get() = transitionProperty

    /**
     * itemCount returns transitionDuration, not a count of children.
     */
    val itemCount: Int
        get() = transitionDuration

    val tags: List<StateBlockUiModel>
        get() = horizontalArrangements

    val alignments: List<StateBlockUiModel>
        get() = verticalAlignments
}
