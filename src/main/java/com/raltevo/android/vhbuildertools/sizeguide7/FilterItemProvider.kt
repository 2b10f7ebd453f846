package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Declares no members beyond those inherited from FilterItem.
 */
interface FilterItemProvider : FilterItem
