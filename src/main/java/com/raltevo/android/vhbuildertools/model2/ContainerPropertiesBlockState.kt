/*
 * Groups container styling as state blocks: alignments and arrangements are required, while
 * border, shadow, overflow, gap and blur blocks default to null.
 */
package com.raltevo.android.vhbuildertools.model2

data class ContainerPropertiesBlockState(
    val alignments: BasicStateBlockModel,
    val arrangements: BasicStateBlockModel,
    val borderPropertiesModels: BasicStateBlockModel? = null,
    val shadows: BasicStateBlockModel? = null,
    val overflow: BasicStateBlockModel? = null,
    val gaps: BasicStateBlockModel? = null,
    val blurs: BasicStateBlockModel? = null
)
