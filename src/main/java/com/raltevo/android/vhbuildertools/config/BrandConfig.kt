package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.region.Region

/** The build's brand as the product page tells it apart. */
object BrandConfig {
    /** True for the brand trading in the Irish region (Oxendales), which has no size guide link. */
    @JvmStatic
    fun isAlternateBrand(): Boolean = BrandHelper.getRegion() == Region.IRISH
}
