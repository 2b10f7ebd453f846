package com.raltevo.android.vhbuildertools.adapters

/**
 * The delivery methods, with the type code the CMS delivery config uses and the name shown when an
 * entry brings none of its own.
 */
enum class DeliveryType(val type: String, val displayName: String) {
    STANDARD_DELIVERY("standard", "Standard Delivery"),
    NEXT_DAY_DELIVERY("nextDay", "Next Day Delivery"),
    CLICK_AND_COLLECT("clickAndCollect", "Click & Collect"),
    NOM("nominated", "Nominated Day Delivery"),
}
