/*
 * Holds an indicator item's state-block properties, content alignments, text model and transition
 * settings for rendering.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class IndicatorItemUiModel(
    override val properties: List<StateBlockUiModel>?,
    val contentAlignments: List<StateBlockUiModel>,
    val basicTextUiModel: BasicTextUiModel,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int,
) : EntryGroup
