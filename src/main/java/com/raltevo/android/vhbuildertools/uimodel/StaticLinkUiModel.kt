/*
 * Describes a static link entry: overridden properties, arrangement and alignment lists,
 * transition settings and child components, plus a source string and a LinkTarget for opening it.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.uievent.LinkTarget

data class StaticLinkUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val horizontalArrangements: List<StateBlockUiModel>,
    override val verticalAlignments: List<StateBlockUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: List<TransitionPredicate>?,
    override val transitionDuration: Int,
    override val children: List<Component>,
    val src: String,
    val openTarget: LinkTarget,
) : EntryGroup,
    ConfigTemplate
