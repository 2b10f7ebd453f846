/*
 * Holds a progress indicator's state blocks, indicator tag and item models, start position,
 * accessibility flag and transition settings. Of these, only properties overrides an EntryGroup
 * member, and transitionPredicates defaults to null.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class ProgressIndicatorUiModel(
    override val properties: List<StateBlockUiModel>?,
    val horizontalArrangements: List<StateBlockUiModel>,
    val verticalAlignments: List<StateBlockUiModel>,

    val indicator: Tag,
    val indicatorItem: IndicatorItemUiModel,
    val activeIndicatorItem: IndicatorItemUiModel?,
    val seenIndicatorItem: IndicatorItemUiModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean,
    val transitionProperty: ModifierPropertiesUiModel?,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int,
) : EntryGroup
