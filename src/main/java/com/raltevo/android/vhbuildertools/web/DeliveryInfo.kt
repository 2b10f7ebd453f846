package com.raltevo.android.vhbuildertools.web

/**
 * The "delivery_info_content" remote config value: a name and description per delivery method,
 * and the primary and secondary options.
 */
data class DeliveryInfo(
    val section: Section? = null,
) {
    data class Section(
        val clickAndCollect: DeliveryInfoOption? = null,
        val standardDelivery: DeliveryInfoOption? = null,
        val nextDayDelivery: DeliveryInfoOption? = null,
        val nom: DeliveryInfoOption? = null,
        val primaryOption: DeliveryInfoOption? = null,
        val secondaryOption: DeliveryInfoOption? = null,
    )
}
