/*
 * Size guide state holding the filter configuration that has been loaded.
 */
package com.raltevo.android.vhbuildertools.sizeguide6

import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig

class SizeGuideLoaded(val sizeGuide: FilterConfig) : SizeGuideState()
