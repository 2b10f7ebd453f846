package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.a3.o
import com.raltevo.android.vhbuildertools.d2.b
import com.raltevo.android.vhbuildertools.d2.e

/**
 * Model to hold image data.
 */
data class ImageUiModel(
    override val properties: List<StateBlockUiModel>?,
    val url: String,
    val alt: String? = null,
    val scale: o,
    val alignment: e = b.f,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0,
) : EntryGroup
