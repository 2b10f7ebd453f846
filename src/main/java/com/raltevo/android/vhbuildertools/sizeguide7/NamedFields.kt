package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Anything with a display name.
 */
interface NamedFields {
    val name: String
}
