package com.raltevo.android.vhbuildertools.items

import com.raltevo.android.vhbuildertools.carousel2.ItemTyped

// The Be Inspired list's header row (inspiration/BeInspiredAdapter view type 0).
data class BeInspiredTitleItem(val title: String, val description: String) : ItemTyped {
    override fun getItemType(): Int = 0
}
