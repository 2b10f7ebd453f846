package com.raltevo.android.vhbuildertools.web

/**
 * One delivery option of the "delivery_info_content" remote config value.
 */
data class DeliveryInfoOption(
    val name: String? = null,
    val description: String? = null,
)
