package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.expandable.Slot2
import com.raltevo.android.vhbuildertools.network.Result2

// The content text is checked but not kept.
class SearchResultCard(
    @JvmField val title: String,
    @JvmField val snippet: String,
    content: String,
    @JvmField val fetch: (suspend () -> Result2<*>)?
) : Slot2 {
    /**
     * The companion is named CreditSearchResults, so Java code reaches it by that name instead of
     * Companion.
     */
    companion object CreditSearchResults
}
