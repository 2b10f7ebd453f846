/*
 * A column layout node; unlike RowModel, its children list has no default, so each construction
 * must pass one explicitly.
 */
package com.raltevo.android.vhbuildertools.model2

data class ColumnModel(
    val properties: List<BasicStateBlockModel>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val transitionProperties: TransitionProperty?,
    val children: List<ComponentModel>,
) : ComponentModel()
