/*
 * Describes an overlay container: its children, alignment, optional backdrop image, backdrop
 * colour and close flag, background, overflow modes and transition settings. Collectable only sees
 * elements, which forwards properties. Most fields default to constants of their types or null.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.a3.o
import com.raltevo.android.vhbuildertools.d2.e
import com.raltevo.android.vhbuildertools.k2.e0

data class OverlayUiModel(
    val properties: List<PropertyUiModel>?,
    val overlayAlignment: e = e.c,
    val backdropImageUrl: ThemeUrlUiModel? = null,
    val backdropImagePosition: e = e.f,
    val backdropImageScale: o = o.c,
    val allowBackdropToClose: Boolean = false,
    val backDropBackgroundColor: e0 = e0.k,
    val overlayProperties: List<PropertyUiModel>? = null,
    val children: List<Component>,
    val backgroundImageUiModel: ImageUiModel? = null,
    val backgroundColor: e0? = null,
    val overflow: List<OverflowMode>,
    val transitionProperty: ModifierPropertiesUiModel? = null,
    val transitionPredicates: List<TransitionPredicate>? = null,
    val transitionDuration: Int = 0
) : Collectable {
    override val elements: List<PropertyUiModel>?
        get() = properties
}
