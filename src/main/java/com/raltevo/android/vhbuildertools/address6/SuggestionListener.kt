/*
 * Sends taps from the suggestion list to the fragment's view model: a chosen address is resolved
 * there.
 */
package com.raltevo.android.vhbuildertools.address6

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.suggestion.OnSuggestionClickListener

internal class SuggestionListener(
    private val fragment: AddressNewOrEditFragment
) : OnSuggestionClickListener {

    override fun onAddressSelected(loqateFind: LoqateFindResponse.LoqateFind) {
        fragment.getViewModel().onLoqateFindSelected(loqateFind = loqateFind)
    }

    override fun onEnterManually() {
        // Entering manually raises suggestionsEvent with true, which the fragment shows as the
        // not-found row.
        fragment.getViewModel().suggestionsEvent.value = Event(true)
    }
}
