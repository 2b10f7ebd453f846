package com.raltevo.android.vhbuildertools.sizeguide5

/**
 * The state while the product's size guide is being looked up.
 */
object SizeGuideLoading : SizeGuideState()
