/*
 * Holds a box container's display state: per-state properties and alignments, a list of overflow
 * modes and child components, plus an optional transition style and predicates, with the duration
 * defaulting to 0.
 */
package com.raltevo.android.vhbuildertools.uimodel
import com.raltevo.android.vhbuildertools.uimodel.OverflowMode

data class BoxUiModel(
    override val properties: List<StateBlockUiModel>?,
    val alignments: List<StateBlockUiModel>?,
    val overflow: List<OverflowMode>,
    val groupDescendants: Boolean,
    val children: List<Component>,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : EntryGroup
