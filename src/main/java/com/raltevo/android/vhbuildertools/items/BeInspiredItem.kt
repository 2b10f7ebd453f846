package com.raltevo.android.vhbuildertools.items

import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.carousel2.ItemTyped

// One row of a look in the Be Inspired list; each look is added three times, as type 1 (title),
// 2 (look picture) and 3 (product carousel), the adapter's view types.
data class BeInspiredItem(
    val type: Int,
    val title: String,
    val subtitle: String,
    val look: ContentDataModel.BeInspired.Look,
) : ItemTyped {
    override fun getItemType(): Int = type
}
