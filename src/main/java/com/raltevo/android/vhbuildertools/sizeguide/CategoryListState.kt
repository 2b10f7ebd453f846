package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.sizeguidemodel.Category

/**
 * The state of a list of categories.
 *
 * @property categories The categories.
 */

open class CategoryListState(val categories: List<Category>) : SizeGuideState()
