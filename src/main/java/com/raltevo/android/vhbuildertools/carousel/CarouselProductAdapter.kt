package com.raltevo.android.vhbuildertools.carousel

/** The products adapter of the product page's carousels. */
typealias CarouselProductAdapter = com.raltevo.android.vhbuildertools.inspiration.InspirationProductAdapter
