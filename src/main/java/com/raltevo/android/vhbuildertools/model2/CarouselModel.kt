/*
 * A carousel layout node whose children override those of ContainerModel; settings is required,
 * while the styling, container and transition data may be null.
 */
package com.raltevo.android.vhbuildertools.model2

data class CarouselModel(
    val properties: List<StatelessStylingBlock>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val settings: CarouselSettingsModel,
    val transitionProperties: TransitionProperty?,
    override val children: List<ComponentModel>
) : ContainerModel()
