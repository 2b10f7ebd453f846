package com.raltevo.android.vhbuildertools.sizeguide4

/**
 * Container for all size guide categories.
 */
class SizeChart(val name: String, val categories: List<SizeGuide>)
