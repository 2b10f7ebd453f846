package com.raltevo.android.vhbuildertools.address2

import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.address3.AddressBook
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.lifecycle.ObservableValue
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel

/**
 * Both repositories are shared singletons, so every instance of this view model reads and writes
 * the same address book and cart.
 */
class AddressViewModel(state: SavedStateHandle) : ViewModel() {

    val repository: AddressBook = AddressBook.getInstance()
    val cartRepository: CartService = CartService.getInstance()

    val addressList = ObservableValue<Any>()
    val selectedAddress = ObservableValue<Any>()
    val isLoading = ObservableValue<Any>()
    val errorEvent = ObservableValue<Any>()
    val addressError = ObservableValue<Any>()
    val saveSuccess = ObservableValue<Any>()

    /**
     * Error handlers send this enum's ordinal as the target, so reordering the entries changes the
     * values they emit.
     */
    enum class AddressErrorTarget { GET_ADDRESS, SC_DELIVERY_ADDRESS }
}
