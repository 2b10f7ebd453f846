/*
 * Backs the first credit application step by building its starting UI state from the logged-in
 * account, copying the app cart into a credit-check cart and launching fetchInitialBrand in
 * viewModelScope. Address search results, the chosen address and search errors all live in the
 * details part of one StateFlow. Each setter swaps that part for an edited copy. Properties
 * initialise in declaration order, so authState has to come before uiState, which reads it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.brands.Brand
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.auth.data.AuthRepository
import uk.co.ralvavio.nbrownapp.auth.data.AuthStateHolder
import uk.co.ralvavio.nbrownapp.auth.data.LoggedInAuthState
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.addresslookup.SearchError
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepository
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.utils.Address

class CreditApplicationStepOneViewModel(
    context: Context,
    val addressLookupRepo: AddressLookupRepository,
    val creditRepo: CreditRepository,
    val authRepo: AuthRepository,
    brand: Brand
) :
    ViewModel() {

    /**
     * Must be assigned before it is read; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    /**
     * Assumes the user is logged in when this is built; any other auth state makes the cast throw
     * and construction fail.
     */
    val authState = (authRepo as AuthStateHolder).authState.value as LoggedInAuthState

    val uiState = MutableStateFlow(
        CreditStepOneUiState(
            // Display name of the brand the account trades under
            when (val tradingTitle = authState.tradingTitle) {
                // For example, Brand.JACAMO.tradingTitle yields Brand.JACAMO.displayName and "CCL"
                // yields "Bargain Outlet"; a title matching no branch throws from the constructor.
                Brand.JACAMO.tradingTitle -> Brand.JACAMO.displayName
                Brand.SIMPLYBE.tradingTitle -> Brand.SIMPLYBE.displayName
                Brand.JDWILLIAMS.tradingTitle -> Brand.JDWILLIAMS.displayName
                Brand.FASHIONWORLD.tradingTitle -> Brand.FASHIONWORLD.displayName
                Brand.HOMEESSENTIALS.tradingTitle -> Brand.HOMEESSENTIALS.displayName
                Brand.AMBROSEWILSON.tradingTitle -> Brand.AMBROSEWILSON.displayName
                Brand.OXENDALES.tradingTitle -> Brand.OXENDALES.displayName
                "CCL" -> "Bargain Outlet"
                "FSP" -> "Style Edit"
                "PMA" -> "Gents Collection"
                else -> throw Exception("BRAND IS NOT RECOGNISED - $tradingTitle")
            },
            authState.dateOfBirth,
            AddressDetails(
                address = Address(
                    authState.address.line1,
                    authState.address.line2,
                    authState.address.line3,
                    authState.address.line4,
                    authState.address.line5,
                    authState.address.line6,
                    authState.address.line7,
                    authState.address.line8,
                    authState.address.firstName,
                    authState.address.lastName
                )
            ),
            checkButtonEnabled = false,
            loading = false
        )
    )
    /**
     * Fixed at construction from the cart as it stood then; later cart changes are not reflected
     * here.
     */
    val cart: CreditCheckRequest.Cart
    /**
     * Neither shared flow replays, so values emitted while nothing collects are lost.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val actionFlow = MutableSharedFlow<Any>()

    init {
        // The given context must be the MainApplication instance, or this cast throws.
        val application = context as MainApplication
        val cartItems = application.cart().items.map {
            CreditCheckRequest.Cart.Item(
                it.sku,
                it.name,
                it.quantity,
                it.price
            )
        }

        // Count and total are read straight from the app cart, not worked out from the mapped item
        // list.
        cart = CreditCheckRequest.Cart(
            cartItems,
            application.cart().count,
            application.cart().total
        )

        viewModelScope.launch {
            // The brand parameter is not kept as a property, so this hand-off is the only place it
            // is used.
            fetchInitialBrand(brand)
        }
    }

    fun setSearchError(searchError: SearchError) {
        uiState.value = uiState.value.copy(
            details = uiState.value.details.copy(searchError = searchError)
        )
    }

    /**
     * Choosing an address clears any earlier search error but leaves the address list in place.
     */
    fun setAddress(address: Address) {
        uiState.value = uiState.value.copy(
            details = uiState.value.details.copy(selectedAddress = address, searchError = null)
        )
    }

    /**
     * A fresh list also clears the error, while setSearchError leaves the list untouched.
     */
    fun setAddressList(addressList: List<Address>) {
        uiState.value = uiState.value.copy(
            details = uiState.value.details.copy(addressList = addressList, searchError = null)
        )
    }

    private fun onSearchError(e: Exception) {
        // Cancellation is ignored so a stopped search shows no error; IOException becomes NETWORK
        // and anything else GENERIC.
        when (e) {
            is CancellationException -> {}
            is IOException -> {
                setSearchError(SearchError.NETWORK)
            }
            else -> {
                setSearchError(SearchError.GENERIC)
            }
        }
    }

}
