package com.raltevo.android.vhbuildertools.suggestion

import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse

/**
 * Clicks on the address suggestion list: a suggestion row, or the footer that switches to manual
 * entry. A list built from a lambda handles only the rows; its footer does nothing.
 */
fun interface OnSuggestionClickListener {
    fun onAddressSelected(loqateFind: LoqateFindResponse.LoqateFind)

    fun onEnterManually() {}
}
