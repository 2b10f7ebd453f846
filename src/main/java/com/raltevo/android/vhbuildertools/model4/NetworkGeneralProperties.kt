/*
 * Groups four optional style sections, each defaulting to null.
 */
package com.raltevo.android.vhbuildertools.model4

data class NetworkGeneralProperties(
    val dimension: DimensionStyle? = null,
    val spacing: SpacingStylingProperties? = null,
    val flexChild: FlexChildStyle? = null,
    val background: BackgroundStyle? = null,
)
