package com.raltevo.android.vhbuildertools.model2

/**
 * Styling of the wrapper around a bottom sheet.
 */
data class BottomSheetWrapper(
    val background: List<BasicStateBlockModel>?,
    val containerProperties: List<ContainerPropertiesBlockState>?
)
