/*
 * Resolved container styling values, all nullable; borderPropertiesModel alone has no default, so
 * callers must pass it, even as null.
 */
package com.raltevo.android.vhbuildertools.model2

data class ContainerPropertiesModel(
    val alignment: Alignment? = null,
    val arrangement: Arrangement? = null,
    val borderPropertiesModel: BorderPropertiesModel?,
    val shadow: ContainerShadowModel? = null,
    val overflow: Overflow? = null,
    val gap: Float? = null,
    val blur: Float? = null
)
