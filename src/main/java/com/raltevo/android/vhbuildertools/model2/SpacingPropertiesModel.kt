/*
 * Optional padding, margin and offset, each defaulting to null.
 */
package com.raltevo.android.vhbuildertools.model2

data class SpacingPropertiesModel(
    val padding: Padding? = null,
    val margin: Padding? = null,
    val offset: Offset? = null
)
