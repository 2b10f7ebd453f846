/*
 * Holds the display-ready state of a bottom sheet. BottomSheetModel.toUiModel fills every field
 * explicitly, so the defaults here matter only to other callers, and children and overflow have no
 * default.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.graphics.Color2

data class BottomSheetUiModel(
    override val properties: List<StateBlockUiModel>?,
    val backDropBackgroundColor: Color2 = Color2.Default,
    val borderRadius: Int? = null,
    val allowBackdropToClose: Boolean = false,
    val children: List<Component>,
    val backgroundImageUiModel: ImageUiModel? = null,
    val backgroundColor: Color2? = null,
    val overflow: List<Overflow>,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : EntryGroup
