package com.raltevo.android.vhbuildertools.branding

/**
 * The brand enum under the name the branding callers use; it is brands.Brand.
 */
typealias BrandName = com.raltevo.android.vhbuildertools.brands.Brand
