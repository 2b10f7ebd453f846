/*
 * Holds one style value per interaction state; only default must be present, and state keys left
 * out of a payload decode as null.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BasicStateStylingBlock")
data class BasicStateStylingBlock<T>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null,
)
