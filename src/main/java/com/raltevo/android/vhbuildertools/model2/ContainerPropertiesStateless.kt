/*
 * Mirrors ContainerPropertiesBlockState using StatelessStylingBlock fields: alignments and
 * arrangements are required, and the other five default to null.
 */
package com.raltevo.android.vhbuildertools.model2

data class ContainerPropertiesStateless(
    val alignments: StatelessStylingBlock,
    val arrangements: StatelessStylingBlock,
    val borderPropertiesModels: StatelessStylingBlock? = null,
    val shadows: StatelessStylingBlock? = null,
    val overflow: StatelessStylingBlock? = null,
    val gaps: StatelessStylingBlock? = null,
    val blurs: StatelessStylingBlock? = null
)
