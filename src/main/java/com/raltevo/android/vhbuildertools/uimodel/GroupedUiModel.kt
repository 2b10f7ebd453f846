/*
 * Immutable holder for a grouped component: its children, style lists, visible item indices and
 * transition settings, exposed to ItemListContainer callers through three getters.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class GroupedUiModel(
    val properties: List<StatelessStyleUiModel>?,
    val children: List<Component>,
    val contentAlignments: List<StatelessStyleUiModel>,
    val viewableItems: List<Int>,
    val transitionUiModel: TransitionUiModel,
    val groupedProperties: List<StatelessStyleUiModel>? = null,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : ItemListContainer {
    override fun getItems(): List<Component> = children
    override fun getElements(): List<StatelessStyleUiModel>? = properties
    /**
     * Footers come from viewableItems, a list of Ints rather than style models.
     */
    override fun getFooters(): List<Int> = viewableItems
}
