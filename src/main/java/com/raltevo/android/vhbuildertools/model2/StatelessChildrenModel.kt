/*
 * Parallels ContainerChildrenModel with stateless styling blocks in place of state blocks; only
 * containerProperties has no default, and as a plain class it compares by identity.
 */
package com.raltevo.android.vhbuildertools.model2

class StatelessChildrenModel(
    val stylingBlocks: List<StatelessStylingBlock>? = null,
    val breakpoints: Map<Breakpoint, Int>? = null,
    val containerProperties: List<ContainerPropertiesStateless>,
    val children: List<ComponentModel> = emptyList()
)
