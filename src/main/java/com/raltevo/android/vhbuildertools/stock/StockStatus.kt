package com.raltevo.android.vhbuildertools.stock

/**
 * A bag entry's stock status as the cart service reports it in its stockStatus field.
 */
enum class StockStatus(val value: String) {
    IN_STOCK("IN_STOCK"),
    OUT_OF_STOCK("OUT_OF_STOCK"),
}
