package com.raltevo.android.vhbuildertools.banner

import com.squareup.moshi.Json

/**
 * The icon a PDP banner shows, as the Act config names it ("delivery" or "clickAndCollect").
 */
enum class BannerIcon {
    @Json(name = "delivery")
    DELIVERY,

    @Json(name = "clickAndCollect")
    CLICK_AND_COLLECT,
}
