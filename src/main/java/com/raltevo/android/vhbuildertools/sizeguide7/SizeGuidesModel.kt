package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * The size guides query result: its groups.
 */
interface SizeGuidesModel {
    val groups: List<ItemModel>
}
