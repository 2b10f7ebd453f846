/*
 * Immutable description of rich text: per-state property and styling blocks, separate link styling
 * and a link target; transition fields default to null and zero, so callers may omit them.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.uievent.LinkTarget

internal data class RichTextUiModel(
    override val properties: List<StateBlockUiModel>?,
    override val styling: List<StateBlockUiModel>,
    override val transitionProperty: ModifierPropertiesUiModel? = null,
    override val transitionPredicates: List<TransitionPredicate>? = null,
    override val transitionDuration: Int = 0,
    val linkStyling: List<StateBlockUiModel>,
    val linkTarget: LinkTarget,
) : EntryGroup,
    TemplateLayout
