package com.raltevo.android.vhbuildertools.address2

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.address3.AddressBook
import com.raltevo.android.vhbuildertools.cart.CartService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.apifeedback.Event

/**
 * Both repositories are shared singletons, so every instance of this view model reads and writes
 * the same address book and cart.
 */
class AddressViewModel(state: SavedStateHandle) : ViewModel() {

    val repository: AddressBook = AddressBook.getInstance()
    val cartRepository: CartService = CartService.getInstance()

    val addressList = MutableLiveData<Any>()
    val selectedAddress = MutableLiveData<Any>()
    @JvmField val isLoading = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<Any>()
    val addressError = MutableLiveData<Any>()
    val saveSuccess = MutableLiveData<Any>()
    /** Asks the address screen to close (the toolbar's close item sets it): (close?, message). */
    val closeEvent = MutableLiveData<Event<Pair<Boolean, String>>>()

    /** Fetches the customer's addresses; they arrive on addressList (AddressListCallback). */
    fun loadAddresses() {
        isLoading.value = Event(true)
        LoadAddressesLambda(this)()
    }

    /**
     * Error handlers send this enum's ordinal as the target, so reordering the entries changes the
     * values they emit.
     */
    enum class AddressErrorTarget { GET_ADDRESS, SC_DELIVERY_ADDRESS }
}
