/*
 * A row layout node; children defaults to an empty list, so a row can be built without passing any
 * children.
 */
package com.raltevo.android.vhbuildertools.model2

data class RowModel(
    val properties: List<BasicStateBlockModel>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val transitionProperties: TransitionProperty?,
    val children: List<ComponentModel> = emptyList(),
) : ComponentModel()
