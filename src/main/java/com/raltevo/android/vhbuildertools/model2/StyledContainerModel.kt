/*
 * Styled containers form a sealed hierarchy with two subclasses, framed and plain, whose
 * constructors take identical parameters and pass them unchanged to the base. Every field lives in
 * the base, so code that reads container data can work on StyledContainerModel, while only the
 * subclass type tells the two kinds apart. name is a TextValue from the state2 package.
 */
package com.raltevo.android.vhbuildertools.model2

import com.raltevo.android.vhbuildertools.state2.TextValue

/**
 * Sealed, so subclasses can only be declared in this module and package; it is not a data class,
 * so no copy or component functions are generated.
 */
sealed class StyledContainerModel(
    val properties: List<BasicStateBlockModel>?,
    val transitionProperties: TransitionProperty?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val style: List<BasicStateBlockModel>,
    val containerProperties: List<BasicStateBlockModel>? = null,
    val groupDescendants: Boolean,
    val name: TextValue,
) : ComponentModel() {

    /**
     * Adds no members; it differs from PlainContainerModel only by type.
     */
    class FramedContainerModel(
        properties: List<BasicStateBlockModel>?,
        transitionProperties: TransitionProperty?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        style: List<BasicStateBlockModel>,
        containerProperties: List<BasicStateBlockModel>? = null,
        groupDescendants: Boolean,
        name: TextValue,
    ) : StyledContainerModel(
        properties,
        transitionProperties,
        breakpoints,
        order,
        style,
        containerProperties,
        groupDescendants,
        name
    )

    class PlainContainerModel(
        properties: List<BasicStateBlockModel>?,
        transitionProperties: TransitionProperty?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        style: List<BasicStateBlockModel>,
        containerProperties: List<BasicStateBlockModel>? = null,
        groupDescendants: Boolean,
        name: TextValue,
    ) : StyledContainerModel(
        properties,
        transitionProperties,
        breakpoints,
        order,
        style,
        containerProperties,
        groupDescendants,
        name
    )
}
