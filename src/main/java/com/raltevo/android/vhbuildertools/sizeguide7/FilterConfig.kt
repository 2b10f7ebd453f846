package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Filter configuration (one size guide): id and name, brand, its filters and its tables.
 */
interface FilterConfig {
    val id: String
    val name: String
    val brand: String?
    val filters: List<FilterSection>
    val tables: List<FilterTable>
}
