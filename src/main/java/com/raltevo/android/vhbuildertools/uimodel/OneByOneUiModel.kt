/*
 * Holds a container's children, property lists and transition settings. It satisfies
 * ItemListContainer by forwarding items to children, elements to properties and footers to
 * viewableItems, so each interface view shares the value of its source field.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class OneByOneUiModel(
    val properties: List<PropertyUiModel>?,
    val children: List<Component>,
    val viewableItems: List<Int>,
    val contentAlignments: List<PropertyUiModel>,
    val transitionUiModel: TransitionUiModel,
    val oneByOneProperties: List<PropertyUiModel>? = null,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : ItemListContainer {
    override val items: List<Component>
        get() = children

    override val elements: List<PropertyUiModel>?
        get() = properties

    /**
     * footers returns the integers in viewableItems rather than components.
     */
    override val footers: List<Int>
        get() = viewableItems
}
