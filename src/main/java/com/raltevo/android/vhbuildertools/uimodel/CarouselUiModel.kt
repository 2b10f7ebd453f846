/*
 * Holds a carousel's mapped UI state. The transition fields default to none with a zero duration,
 * so carousels without a styled transition can leave them out.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class CarouselUiModel(
    override val properties: List<AlignmentValue>?,
    override val children: List<Component>,
    override val viewableItems: List<Int>,
    val contentAlignments: List<AlignmentValue>,
    val peekThroughSize: List<SheetDimension>,
    val gaps: List<AlignmentValue>?,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : ItemListContainer
