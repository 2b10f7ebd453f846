/*
 * Serializable thumb settings holding one optional icon string, absent by default.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

@Serializable
public data class SlideStateTriggerThumb(
    val icon: String? = null,
)
