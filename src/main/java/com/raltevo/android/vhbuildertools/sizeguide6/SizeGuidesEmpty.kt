/*
 * State built from a product size guide; the argument is not kept as a property.
 */
package com.raltevo.android.vhbuildertools.sizeguide6

import com.raltevo.android.vhbuildertools.sizeguide6.ProductSizeGuide

class SizeGuidesEmpty(sizeGuides: ProductSizeGuide) : SizeGuideState()
