/*
 * Describes a text component whose content is a binding result, styled through per-state blocks,
 * in exactly two variants: plain text and link. Both hand their shared fields to the sealed base
 * by name; textSettings is the only base field they fill differently, and only Link adds its own
 * linkStyle list.
 */
package com.raltevo.android.vhbuildertools.model2

import com.raltevo.android.vhbuildertools.state2.BindingResult

sealed class TextModel(
    val properties: List<BasicStateBlockModel>?,
    val transitionProperties: TransitionProperty?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val style: List<BasicStateBlockModel>,
    val textSettings: OpenTarget?,
    val text: BindingResult,
) : ComponentModel() {
    /**
     * Plain always passes null textSettings, so code reading a Plain instance never gets an open
     * target.
     */
    class Plain(
        properties: List<BasicStateBlockModel>?,
        transitionProperties: TransitionProperty?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        style: List<BasicStateBlockModel>,
        text: BindingResult,
    ) : TextModel(
        properties = properties,
        transitionProperties = transitionProperties,
        breakpoints = breakpoints,
        order = order,
        style = style,
        text = text,
        textSettings = null,
    )

    /**
     * Link forwards its textSettings, which may still be null, and keeps linkStyle alongside
     * style.
     */
    class Link(
        properties: List<BasicStateBlockModel>?,
        transitionProperties: TransitionProperty?,
        breakpoints: Map<Breakpoint, Int>?,
        order: Int,
        style: List<BasicStateBlockModel>,
        textSettings: OpenTarget?,
        val linkStyle: List<BasicStateBlockModel>,
        text: BindingResult,
    ) : TextModel(
        properties = properties,
        transitionProperties = transitionProperties,
        breakpoints = breakpoints,
        order = order,
        style = style,
        textSettings = textSettings,
        text = text,
    )
}
