package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.sizeguide7.NamedCollection

/**
 * The state of a list of categories.
 *
 * @property categories The categories.
 */

open class CategoryListState(val categories: List<NamedCollection>) : SizeGuideDefaults()
