package com.raltevo.android.vhbuildertools.rules

/**
 * The payload keys of the A/B testing SDK's events (analytics7): the hit protocol's short names.
 */
object EventKeys {
    const val TYPE = "t"
    const val TIMESTAMP = "ts"
    const val BATCH_EVENTS = "h"
    const val CATEGORY = "ec"
    const val ACTION = "ea"
    const val LABEL = "el"
    const val LOCATION = "dl"
    const val FLAG_NAME = "fn"
    const val FLAG_VALUE = "fv"
    const val TRANSACTION_ID = "tid"
    const val AFFILIATION = "ta"
    const val CURRENCY = "tc"
    const val PRODUCT_NAME = "in"
    const val PRODUCT_SKU = "ic"
}
