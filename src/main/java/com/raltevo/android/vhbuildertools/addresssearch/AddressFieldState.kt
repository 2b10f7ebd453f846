package com.raltevo.android.vhbuildertools.addresssearch

import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse

/**
 * State of the address search field after a lookup: the text that was searched, whether it came
 * from a container (a drill-down, so no new search is started for it) and the Loqate find result,
 * null when no search ran.
 */
data class AddressFieldState(
    val text: String,
    val isForRetrieve: Boolean,
    val loqateFindResponse: LoqateFindResponse?,
)
