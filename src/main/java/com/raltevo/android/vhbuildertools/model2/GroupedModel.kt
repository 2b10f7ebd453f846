/*
 * Container component with optional styling, container and transition properties, whose children
 * are governed by a required settings model.
 */
package com.raltevo.android.vhbuildertools.model2

data class GroupedModel(
    val properties: List<StatelessStylingBlock>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val transitionProperties: TransitionProperty?,
    val settings: GroupedSettingsModel,
    override val children: List<ComponentModel>,
) : ContainerModel()
