/*
 * Models an element as a sealed family. The base class holds the styling, breakpoints, order and
 * children that every element shares. Each subclass passes those six values to it unchanged and
 * adds at most two fields of its own. Because the base is sealed and extends ComponentModel, code
 * can branch over the five kinds exhaustively while still placing any of them in a children list
 * as a component.
 */
package com.raltevo.android.vhbuildertools.model2

import com.raltetia.core.model.placement.ResponseOption

/**
 * Element with styling and children; subclasses add their own data.
 */
sealed class ElementModel(
    open val properties: List<BasicStateBlockModel>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    open val containerProperties: List<ContainerPropertiesBlockState>?,
    open val transitionProperties: TransitionProperty?,
    open val children: List<ComponentModel>
) : ComponentModel() {

    /**
     * This variant adds nothing to the base, so it serves as a plain holder of children.
     */
    class ElementWithChildren(
        properties: List<BasicStateBlockModel>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        transitionProperties: TransitionProperty?,
        children: List<ComponentModel>
    ) : ElementModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * The direction has no default, so every caller must supply one.
     */
    class DirectionalElement(
        properties: List<BasicStateBlockModel>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        transitionProperties: TransitionProperty?,
        children: List<ComponentModel>,
        val direction: Direction
    ) : ElementModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * Both extra fields default to null, so this element can be built from the shared values
     * alone.
     */
    class ResponseElement(
        properties: List<BasicStateBlockModel>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        transitionProperties: TransitionProperty?,
        children: List<ComponentModel>,
        val responseOption: ResponseOption? = null,
        val action: OpenTarget? = null
    ) : ElementModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * Unlike ResponseElement, this variant requires both its src and its openTarget.
     */
    class LinkElement(
        properties: List<BasicStateBlockModel>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        transitionProperties: TransitionProperty?,
        children: List<ComponentModel>,
        val src: String,
        val openTarget: OpenTarget
    ) : ElementModel(properties, breakpoints, order, containerProperties, transitionProperties, children)

    /**
     * This variant adds only a non-null customStateKey to the shared values.
     */
    class CustomStateElement(
        properties: List<BasicStateBlockModel>?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        containerProperties: List<ContainerPropertiesBlockState>?,
        transitionProperties: TransitionProperty?,
        children: List<ComponentModel>,
        val customStateKey: String
    ) : ElementModel(properties, breakpoints, order, containerProperties, transitionProperties, children)
}
