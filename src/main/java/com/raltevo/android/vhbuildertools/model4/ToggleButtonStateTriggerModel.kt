/*
 * Serializable toggle-button trigger: children and customStateKey must be present when decoding,
 * while styles may be omitted.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

/**
 * Covariant parameters let narrower Children or Predicates types substitute for wider ones.
 */
@Serializable
public data class ToggleButtonStateTriggerModel<out Children, out Predicates>(
    val styles: LayoutStyle<ToggleButtonStateTriggerElements, ConditionalStyleTransition<ToggleButtonStateTriggerTransitions, Predicates>>? = null,
    val children: List<Children>,
    val customStateKey: String
)
