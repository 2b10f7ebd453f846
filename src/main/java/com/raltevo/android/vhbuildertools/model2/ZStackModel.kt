/*
 * A ComponentModel subtype that overrides breakpoints and order and adds state blocks, container
 * properties, transitions, a groupDescendants flag and children that default to empty.
 */
package com.raltevo.android.vhbuildertools.model2

data class ZStackModel(
    val properties: List<BasicStateBlockModel>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val transitionProperties: TransitionProperty?,
    val children: List<ComponentModel> = emptyList()
) : ComponentModel()
