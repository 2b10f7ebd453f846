/*
 * Serializable generic wrapper holding a single child value of any type.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.AccessibilityGroupedModel")
data class AccessibilityGroupNode<T>(
    val child: T,
) {
    /**
     * Prints the serial-name class, not AccessibilityGroupNode.
     */
    override fun toString(): String {
        return "AccessibilityGroupedModel(child=$child)"
    }
}
