package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Named model (size guide group) with its categories and a flag marking it as the default.
 */
interface ItemModel {
    val name: String
    val categories: List<NamedCollection>
    val isDefault: Boolean
}
