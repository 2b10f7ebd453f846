package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * A name plus the size guides listed under it (a size guide category).
 */
interface NamedCollection {
    val name: String
    val sizeGuides: List<FilterConfig>
}
