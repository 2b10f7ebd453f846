package com.raltevo.android.vhbuildertools.model2

/**
 * Bottom sheet component with its styling, settings, optional wrapper and children.
 */
data class BottomSheetModel(
    val properties: List<BasicStateBlockModel>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val settings: FlagProperty?,
    val transitionProperties: TransitionProperty?,
    val bottomSheetWrapper: BottomSheetWrapper?,
    val children: List<ComponentModel>,
) : ComponentModel()
