package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.layout.ContentScale

import androidx.compose.ui.Alignment

/**
 * Model to hold image data.
 */
data class ImageUiModel(
    override val properties: List<StateBlockUiModel>?,
    val url: String,
    val alt: String? = null,
    val scale: ContentScale,
    val alignment: Alignment = Alignment.Center,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0,
) : EntryGroup
