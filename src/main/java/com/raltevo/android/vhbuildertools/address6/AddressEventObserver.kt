/*
 * Reacts to Event values from the address screen's view model, where mode picks which payload type
 * is expected. Each branch reads the event through getContentIfNotHandled and returns when that
 * gives null; a non-null value of another type makes the cast throw. The branches pass snackbar
 * messages, API failures and pair or boolean payloads on to the fragment, and open
 * ManualAddressDialog either empty or prefilled. They also remove a matching entry from the error
 * summary and turn address find and retrieve results into suggestions or a selection.
 */
package com.raltevo.android.vhbuildertools.address6

import com.raltevo.android.vhbuildertools.clicklisteners.ManualAddressDialog
import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.addresssearch.AddressFieldState
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.loqate.LoqateRetrieveResponse
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

// mode selects which of the fragment's view-model events this observer handles
class AddressEventObserver(
    val host: AddressNewOrEditFragment,
    val mode: Int
) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        when (mode) {
            0 -> {
                val message = event.getContentIfNotHandled() as SnackbarMessage? ?: return
                // A blank postcode shows not-found instead of the snackbar; a null postcode makes
                // the comparison false, so the message is forwarded.
                if (host.viewModel.postcodeInput.text.d()?.isBlank() == true) {
                    host.showAddressNotFound()
                } else {
                    host.uiEvents.snackbarEvents.k(Event(message))
                }
            }
            1 -> {
                val fail = event.getContentIfNotHandled() as ApiFailObject? ?: return
                host.handleApiFailure(fail)
            }
            2 -> {
                // The boolean itself is never inspected: any non-null content opens the empty
                // dialog.
                event.getContentIfNotHandled() as Boolean? ?: return
                // With no current activity or fragment manager, no dialog is shown.
                val activity = host.currentActivity ?: return
                activity.supportFragmentManager
                    ?.let { fm ->
                        val cb = ManualAddressCallback(host)
                        ManualAddressDialog().apply {
                            isCompactForm = false
                            callback = cb
                            show(fm, "ManualAddressDialog")
                        }
                    }
            }
            3 -> {
                val details = event.getContentIfNotHandled() as AddressDetails2? ?: return
                val activity = host.currentActivity
                activity?.supportFragmentManager
                    ?.let { fm ->
                        val isCompact = host.viewModel.isCompact
                        val cb = PrefilledAddressCallback(host)
                        ManualAddressDialog().apply {
                            isCompactForm = isCompact
                            prefilledAddress = details
                            callback = cb
                            show(fm, "ManualAddressDialog")
                        }
                    }
                // This line runs even when no dialog was shown because the activity or its
                // fragment manager was null.
                host.viewModel.addressEvent.l(Event(null))
            }
            4 -> {
                val key = event.getContentIfNotHandled() as String? ?: return
                // For an empty summary, lastIndex is -1 and the range 0..-1 runs no iterations.
                val lastIndex = host.binding.summary.errorContent.childCount - 1
                for (i in 0..lastIndex) {
                    // Every child is expected to be an ErrorBoxContentView; any other child type
                    // makes this cast throw.
                    val view = host.binding.summary.errorContent.getChildAt(i) as ErrorBoxContentView
                    if (view.text == key) {
                        host.binding.summary.errorContent.removeViewAt(i)
                        // Only the first child whose text equals the key is removed, and break
                        // stops the loop before it reaches indices that shifted after the removal.
                        break
                    }
                }
                // The hasErrors flag is cleared only once the last entry is gone.
                if (host.binding.summary.errorContent.childCount == 0) {
                    host.viewModel.hasErrors.k(false)
                }
            }
            5 -> {
                val state = event.getContentIfNotHandled() as AddressFieldState? ?: return
                host.viewModel.loadingEvent.k(Event(false))
                when {
                    // Only an empty item list shows not-found; a null response or null items falls
                    // through to the else branch.
                    state.loqateFindResponse?.items?.isEmpty() == true ->
                        host.showAddressNotFound()
                    else -> {
                        val postcode = host.viewModel.postcodeInput.text.d()
                        // A new find runs only if the postcode differs from the state's text, the
                        // state is not for a retrieve, and a find response exists. For example,
                        // input "abc" against state text "ab" triggers a search, while equal text
                        // sets showNotFound to false.
                        if (!postcode.isNullOrEmpty() && postcode != state.text && !state.isForRetrieve && state.loqateFindResponse != null) {
                            host.viewModel.findAddresses(1, postcode, "")
                        } else {
                            host.viewModel.showNotFound = false
                        }
                        // An empty or null postcode passes null to showSuggestions, even when the
                        // response has items.
                        if (!postcode.isNullOrEmpty()) {
                            host.showSuggestions(state.loqateFindResponse)
                        } else {
                            host.showSuggestions(null)
                        }
                    }
                }
            }
            6 -> {
                val list = event.getContentIfNotHandled() as LoqateRetrieveResponse? ?: return
                host.viewModel.loadingEvent.k(Event(false))
                // Only the first retrieved item is selected, with false as the second argument; an
                // empty list selects nothing.
                if (list.items.isNotEmpty()) {
                    host.viewModel.selectAddress(list.items[0], false)
                }
            }
            7 -> {
                val pair = event.getContentIfNotHandled() as Pair<*, *>? ?: return
                host.uiEvents.pairEvents.k(Event(pair))
            }
            else -> {
                // This is the fallback for any mode below 0 or above 7. The boolean is passed on
                // as it is, unlike mode 7, which wraps its pair in a new Event.
                val b = event.getContentIfNotHandled() as Boolean? ?: return
                host.uiEvents.booleanState.k(b)
            }
        }
    }
}
