/*
 * Runs after a change to an address field's text and acts only if the view model's requestCounter
 * still equals this request's id, so a newer change cancels older ones. Empty text emits an
 * AddressFieldState with no find request. Text equal to the current searchQuery re-emits the
 * stored loqateFind. New text from the suggestion layout starts a search. It uses setValue, so it
 * must run on the main thread.
 */
package com.raltevo.android.vhbuildertools.address2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.addresssearch.AddressFieldState
import com.raltevo.android.vhbuildertools.resources3.ResourceIds

class DelayedTextUpdate(
    val viewModel: AddressViewModel2,
    val requestId: Int,
    val sequence: CharSequence,
    val inputSource: Int,
) : Runnable {

    override fun run() {
        // Ignore results of requests that a newer one has replaced
        if (viewModel.requestCounter != requestId) return

        val sequenceLength = sequence.length
        val navigationEventLiveData = viewModel.navigationEvent

        if (sequenceLength > 0) {
            if (viewModel.searchQuery != sequence.toString()) {
                val searchText = sequence.toString()
                // New text starts a search only when it comes from the suggestion layout and no
                // edit is under way; otherwise nothing is emitted.
                if (inputSource == ResourceIds.layout_address_suggestion && !viewModel.isEditing) {
                    if (searchText.isNotEmpty()) {
                        // isEditing is set before the search starts, so further new text from this
                        // source is ignored until the flag is cleared.
                        viewModel.isEditing = true
                        viewModel.searchAddress(1, searchText, "")
                    } else {
                        navigationEventLiveData.setValue(
                            Event(AddressFieldState(sequence.toString(), false, null))
                        )
                    }
                }
            } else {
                val findRequest = viewModel.loqateFind
                // Unchanged text with no stored find request emits nothing.
                if (findRequest != null) {
                    navigationEventLiveData.setValue(
                        Event(AddressFieldState(sequence.toString(), false, findRequest))
                    )
                }
            }
        } else {
            navigationEventLiveData.setValue(
                Event(AddressFieldState(sequence.toString(), false, null))
            )
        }
    }
}
