package com.raltevo.android.vhbuildertools.uievent

/**
 * Where a link opens: inside the placement, in an outside app, or passed through to the partner app.
 */
enum class LinkTarget {
    Internal,
    External,
    Passthrough,
}
