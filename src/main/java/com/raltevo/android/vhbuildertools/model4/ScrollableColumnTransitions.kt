/*
 * Serializable wrapper holding one optional ScrollableColumnStyle, own, which defaults to null.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

@Serializable
data class ScrollableColumnTransitions(
val own: ScrollableColumnStyle? = null
)
