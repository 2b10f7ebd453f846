package com.raltevo.android.vhbuildertools.site

import com.raltevo.android.vhbuildertools.branding.BrandHelper

/** The trading site of the build, as the product page reports it. */
object SiteConfig {
    /** The region the brand trades in (UK, or the Irish region for Oxendales). */
    @JvmStatic
    fun regionCode(): String = BrandHelper.getRegion().value

    /** The brand's store name. */
    @JvmStatic
    fun storeName(): String = BrandHelper.getBrandName()
}
