/*
 * Theme color with a required light value and an optional dark value that defaults to null.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ThemeColor")
data class ThemeColor(
    val light: String,
    val dark: String? = null
)
