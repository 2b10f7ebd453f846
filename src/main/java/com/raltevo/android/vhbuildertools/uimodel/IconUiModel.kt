/*
 * Immutable icon model with state style blocks, an accessibility-hidden flag and optional
 * transition property, predicates and duration.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class IconUiModel(
    override val properties: List<StateBlockUiModel>?,
    val styling: List<StateBlockUiModel>,
    val accessibilityHidden: Boolean,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : EntryGroup
