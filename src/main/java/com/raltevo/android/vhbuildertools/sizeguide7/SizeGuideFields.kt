package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Fields of a size guide fragment.
 */
interface SizeGuideFields : FilterConfig
