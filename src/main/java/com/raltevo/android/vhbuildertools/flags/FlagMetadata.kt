package com.raltevo.android.vhbuildertools.flags

/**
 * A flag as it was read: its name and the value the visitor got.
 */
class FlagMetadata(val name: String, val value: Any?)
