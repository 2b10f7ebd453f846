package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.layout.ContentScale as o

import androidx.compose.ui.Alignment as e

/**
 * Model to hold image data.
 */
data class ImageUiModel(
    override val properties: List<StateBlockUiModel>?,
    val url: String,
    val alt: String? = null,
    val scale: o,
    val alignment: e = e.Center,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0,
) : EntryGroup
