package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Read-only view of one filter option; filterId/optionId name the option it depends on.
 */
interface FilterItem {
    val id: String
    val name: String
    val label: String?
    val filterId: String?
    val optionId: String?
}
