package com.raltevo.android.vhbuildertools.sizeguide5

/**
 * The state when the product has no size guide (or the lookup gave no data).
 */
object SizeGuideEmpty : SizeGuideState()
