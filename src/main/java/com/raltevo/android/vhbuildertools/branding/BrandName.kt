package com.raltevo.android.vhbuildertools.branding

import com.raltevo.android.vhbuildertools.resources3.DrawableIds

/**
 * The brand enum under the name the branding callers use; it is brands.Brand.
 */
typealias BrandName = com.raltevo.android.vhbuildertools.brands.Brand

/** The brand's main logo, DrawableIds.ic_main_logo_<brand code>; null for a code without one. */
val BrandName.logoRes: Int?
    get() = when (key()) {
        "AWL" -> DrawableIds.ic_main_logo_awl
        "CGN" -> DrawableIds.ic_main_logo_cgn
        "DAL" -> DrawableIds.ic_main_logo_dal
        "FW" -> DrawableIds.ic_main_logo_fw
        "IHM" -> DrawableIds.ic_main_logo_ihm
        "JDW" -> DrawableIds.ic_main_logo_jdw
        "OXI" -> DrawableIds.ic_main_logo_oxi
        else -> null
    }
