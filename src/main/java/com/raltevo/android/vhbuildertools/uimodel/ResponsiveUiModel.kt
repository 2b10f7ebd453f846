/*
 * Holds size, breakpoint, copy, viewable-item, enabled and custom-state data; each map defaults to
 * empty and allows null keys and values.
 */
package com.raltevo.android.vhbuildertools.uimodel

public class ResponsiveUiModel(
    val width: Int,
    val height: Int,
    val breakpoints: Map<ViewportType?, Int?> = emptyMap(),
    val creativeCopy: Map<String?, String?> = emptyMap(),
    val viewableItems: List<Int>,
    val enabled: Boolean,
    val customStateMap: Map<String?, Int?> = emptyMap()
)
