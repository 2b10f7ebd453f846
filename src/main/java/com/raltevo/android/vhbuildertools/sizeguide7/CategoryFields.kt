package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Fields of a size guide category fragment.
 */
interface CategoryFields : NamedCollection
