/*
 * Handles each LiveData value from the change-address fragment's view model as its type code
 * directs. onChanged wraps a raw value in Event, and invoke takes the content with
 * getContentIfNotHandled, doing nothing when that is null. Code 0 installs the list adapter; 1 to
 * 3 copy the selection, loading flag and error message into the activity's view model; 4 shows an
 * error dialog. Any other code, 5 as the fragment uses it, moves the highlight from the selected
 * row to the pending one.
 */
package com.raltevo.android.vhbuildertools.address6

import com.raltevo.android.vhbuildertools.address7.AddressChangeAdapter
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.resources3.StringResources
import androidx.recyclerview.widget.LinearLayoutManager

class AddressChangeObserver(
    val owner : AddressChangeFragment,
    val type: Int
) : Function1<Event<*>, Unit>, androidx.lifecycle.Observer<Any> {

    /**
     * A plain value, such as a Boolean, is wrapped so invoke always gets an Event.
     */
    override fun onChanged(value: Any) = invoke(value as? Event<*> ?: Event(value))

    override fun invoke(event: Event<*>) {
        when (type) {
            0 -> {
                val list = event.getContentIfNotHandled() as List<AddressItem>?
                if (list != null) {
                    // Each new list gets a new layout manager and adapter, replacing any earlier
                    // ones and their selection state.
                    owner.binding.recyclerView.layoutManager = LinearLayoutManager(owner.requireContext())
                    val addressModelHolder = AddressModelHolder(owner)
                    owner.binding.recyclerView.adapter = AddressChangeAdapter(
                        list,
                        addressModelHolder,
                        owner.getString(StringResources.show_more),
                        owner.getString(StringResources.show_less)
                    )
                }
            }
            1 -> {
                val pair = event.getContentIfNotHandled() as Pair<Boolean, String>?
                if (pair != null) {
                    // setValue delivers at once to the activity's observers and needs the main
                    // thread, where LiveData observers are called.
                    owner.sharedViewModel.selectedAddress.value = Event(pair)
                }
            }
            2 -> {
                val value = event.getContentIfNotHandled() as Boolean?
                if (value != null) {
                    owner.sharedViewModel.isLoading.value = Event(value)
                }
            }
            3 -> {
                val message = event.getContentIfNotHandled() as SnackbarMessage?
                if (message != null) {
                    owner.sharedViewModel.errorEvent.value = Event(message)
                }
            }
            4 -> {
                val failObject = event.getContentIfNotHandled() as ApiFailObject?
                if (failObject != null) {
                    owner.showErrorDialog(failObject)
                }
            }
            else -> {
                // Only non-null matters: true and false both trigger the swap.
                if ((event.getContentIfNotHandled() as Boolean?) != null) {
                    // Relies on code 0 having already installed the adapter.
                    val adapter = owner.binding.recyclerView.adapter as AddressChangeAdapter
                    val items = adapter.items
                    // Deselect the previous item, then select the pending one
                    adapter.selectedPosition?.let { position ->
                        items[position].isSelected = false
                        // With selectedPosition 2 and pendingPosition 5, row 2 is cleared and
                        // redrawn, then selectedPosition becomes 5 and row 5 is marked and
                        // redrawn; pendingPosition stays set.
                        adapter.notifyItemChanged(position)
                    }
                    adapter.pendingPosition?.let { position ->
                        adapter.selectedPosition = position
                        items[position].isSelected = true
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
