/*
 * Describes one product option: its tab, title, optional subtitle and clickability.
 */
package com.raltevo.android.vhbuildertools.productui

data class Option(
    val productOptionType: ProductTab,
    val title: String,
    val subTitle: String? = null,
    val isClickable: Boolean = true
) {
    companion object
}
