package com.raltevo.android.vhbuildertools.items

import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.carousel2.ItemTyped

// The Be Inspired list's video banner row (view type 4), added when the section's video is enabled.
data class BeInspiredVideoItem(val beInspired: ContentDataModel.BeInspired) : ItemTyped {
    override fun getItemType(): Int = 4
}
