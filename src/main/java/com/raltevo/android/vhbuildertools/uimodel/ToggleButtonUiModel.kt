package com.raltevo.android.vhbuildertools.uimodel

/**
 * Every interface member is a plain alias of a constructor field, so renaming either side must
 * keep the pairing.
 */
data class ToggleButtonUiModel(
    val properties: List<StateBlockUiModel>?,
    val horizontalArrangements: List<StateBlockUiModel>,
    val verticalAlignments: List<StateBlockUiModel>,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>?,
    val transitionDuration: Int,
    val children: List<Component>,
    val customStateKey: String
) : EntryGroup, ConfigTemplate {
    override val titles: List<Component>
        get() = children

    override val sections: List<StateBlockUiModel>?
        get() = properties

    override val labels: List<TransitionPredicate>?
        get() = transitionPredicates

    override val templateStyle: ModifierPropertiesUiModel?
        get() = transitionProperty

    /**
     * itemCount returns transitionDuration, not the size of children.
     */
    override val itemCount: Int
        get() = transitionDuration

    /**
     * tags are the horizontal arrangements and alignments the vertical ones.
     */
    override val tags: List<StateBlockUiModel>
        get() = horizontalArrangements

    override val alignments: List<StateBlockUiModel>
        get() = verticalAlignments
}
