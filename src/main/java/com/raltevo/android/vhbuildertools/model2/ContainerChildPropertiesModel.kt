/*
 * Per-child layout overrides; every field defaults to null, so a no-argument instance sets none of
 * them.
 */
package com.raltevo.android.vhbuildertools.model2

data class ContainerChildPropertiesModel(
    val weight: Float? = null,
    val order: Int? = null,
    val horizontalAlignSelf: HorizontalAlign? = null,
    val verticalAlignSelf: CrossAlignment? = null
)
