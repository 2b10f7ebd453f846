/*
 * Holds a progress control's state-block lists, transition settings, direction marker and child
 * components, and exposes most of them through the EntryGroup and ConfigTemplate members it
 * overrides.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class ProgressControlUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val horizontalArrangements: List<StateBlockUiModel>,
    override val verticalAlignments: List<StateBlockUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,

    val direction: ActionMarker,
    override val children: List<Component>,
) : EntryGroup, ConfigTemplate
