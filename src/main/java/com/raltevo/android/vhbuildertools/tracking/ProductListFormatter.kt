package com.raltevo.android.vhbuildertools.tracking

/**
 * Formats the purchased products' values for AppsFlyer's purchase event, where one parameter
 * carries every product: the values joined with commas.
 */
object ProductListFormatter {
    @JvmStatic
    fun getInstance(): ProductListFormatter = this

    @JvmStatic
    fun join(values: List<String>): String = values.joinToString(",")
}
