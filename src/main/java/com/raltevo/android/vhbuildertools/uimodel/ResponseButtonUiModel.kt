/*
 * Holds a response button's state-dependent styling blocks, transition settings and children,
 * along with an optional response option and a LinkTarget, and serves as both an EntryGroup and a
 * ConfigTemplate.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.uievent.LinkTarget

data class ResponseButtonUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val horizontalArrangements: List<StateBlockUiModel>,
    override val verticalAlignments: List<StateBlockUiModel>,
    override val children: List<Component>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    val responseOption: ResponseOptionUiModel?,
    val openTarget: LinkTarget,
) : EntryGroup, ConfigTemplate
