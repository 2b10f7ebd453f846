/*
 * An image node with a required theme URL and scale type; alt text may be null, and border styling
 * defaults to null when omitted.
 */
package com.raltevo.android.vhbuildertools.model2

data class ImageModel(
    val properties: List<BasicStateBlockModel>?,
    val transitionProperties: TransitionProperty?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val scaleType: ScaleType,
    val borderPropertiesModels: List<BasicStateBlockModel>? = null,
    val url: ThemeUrlModel,
    val alt: String?,
): ComponentModel()
