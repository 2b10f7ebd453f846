/*
 * Bundles child components with container property blocks, optional state blocks and breakpoints;
 * only containerProperties must be passed, and as a plain class it compares by identity.
 */
package com.raltevo.android.vhbuildertools.model2

class ContainerChildrenModel(
    val properties: List<BasicStateBlockModel>? = null,
    val breakpoints: Map<Breakpoint, Int>? = null,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val children: List<ComponentModel> = emptyList()
)
