package com.raltevo.android.vhbuildertools.uievent

/**
 * What a layout bounds check found: the layout cut off, hidden, or sized wrongly.
 */
enum class BoundingBoxWarningType {
    LAYOUT_CUTOFF,
    LAYOUT_HIDDEN,
    LAYOUT_MISSIZED,
}
