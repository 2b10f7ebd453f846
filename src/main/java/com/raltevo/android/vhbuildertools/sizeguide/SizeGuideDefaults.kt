package com.raltevo.android.vhbuildertools.sizeguide

/**
 * Root of the size guides list states: loading/categories, groups, or error.
 */
abstract class SizeGuideDefaults
