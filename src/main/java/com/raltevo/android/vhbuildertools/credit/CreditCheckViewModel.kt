/*
 * Backs the first step of a credit application. At construction it reads the logged-in account,
 * fills uiState with the credit account title and home address, and snapshots the current bag as a
 * credit-check cart. Its init block loads eight text results at once; only if all succeed does
 * showInfoItems pair them into four titled documents, and otherwise it flags an error. The other
 * methods are called from outside to update previous-address search state, the loading flag and
 * the login prompt, each replacing uiState with a copy.
 */
package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.SearchRepository
import com.raltevo.android.vhbuildertools.addresssearch.UiState
import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.credit5.CreditRepository
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import com.raltevo.android.vhbuildertools.credit5.ExplanationPdfLambda
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.utils.Sku7
import com.raltevo.android.vhbuildertools.cart.CartService
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.utils.Address
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.concurrent.CancellationException

class CreditCheckViewModel(
    context: Context,
    val addressLookupRepo: SearchRepository,
    val creditRepo: CreditRepository,
    internal val authRepo: AuthRepository,
    private val brand: Brand,
) : ViewModel() {
    /**
     * Read once at construction. If authRepo is not an AuthRepositoryImpl or the user is not
     * logged in, the cast throws and the view model cannot be created.
     */
    val authState = (authRepo as AuthRepositoryImpl).authState.value as LoggedInAuthState
    /**
     * Maps the account's trading title id to the display name shown as the credit account title.
     * An id that matches no branch throws, so construction fails for it.
     */
    private val brandAndCreditAccountName =
        when (authState.accountTradingTitleId) {
            Brand.JACAMO.tradingTitle -> Brand.JACAMO.displayName
            Brand.SIMPLYBE.tradingTitle -> Brand.SIMPLYBE.displayName
            Brand.JDWILLIAMS.tradingTitle -> Brand.JDWILLIAMS.displayName
            Brand.FASHIONWORLD.tradingTitle -> Brand.FASHIONWORLD.displayName
            Brand.HOMEESSENTIALS.tradingTitle -> Brand.HOMEESSENTIALS.displayName
            Brand.AMBROSEWILSON.tradingTitle -> Brand.AMBROSEWILSON.displayName
            Brand.OXENDALES.tradingTitle -> Brand.OXENDALES.displayName
            "CCL" -> "Bargain Outlet"
            "FSP" -> "Example Boutique"
            "PMA" -> "Example Menswear"
            else -> throw Exception("BRAND IS NOT RECOGNISED - ${authState.accountTradingTitleId}")
        }

    /**
     * Initial state comes from the auth snapshot. isLoadingDocuments starts true and documents
     * stays empty until the init block finishes.
     */
    val uiState =
        MutableStateFlow(
            CreditApplicationStepOneUiState(
                creditAccountTitle = brandAndCreditAccountName,
                dateOfBirth = authState.date,
                addressesUiState =
                    CreditApplicationStepOneUiState.AddressesUiState(
                        homeAddress =
                            authState.address.run {
                                Address(subBuildingName, buildingNumber, buildingName, addressLine1, addressLine2, addressLine3, town, county, postcode, country)
                            },
                    ),
                performingCreditCheck = false,
                documents = emptyList(),
                showLoginDialog = false,
                isLoadingDocuments = true,
            ),
        )

    /**
     * Built once from the bag as it is at construction, so later bag changes are not reflected. A
     * null bag gives an empty item list, and the context must be a MainApplication or the cast
     * throws.
     */
    val cart =
        context
            .let { it as MainApplication }
            .run {
                CreditCheckRequest.Cart(
                    items =
                        // The current bag (CartService); the option code is the item's sku9, the cost is unit price x quantity.
                        (CartService.getInstance().bagObjectsLiveData.value ?: emptyList())
                            .map { CreditCheckRequest.Cart.Item(Sku7(it.sku7).toSku5(), it.sku9, it.quantity, it.price.toString().toBigDecimal() * it.quantity.toBigDecimal()) },
                )
            }

    /**
     * Has no replay buffer, so values emitted while nothing collects are not kept.
     */
    val eventChannel = MutableSharedFlow<CreditNavConstants>()

    val resultChannel = MutableSharedFlow<Any>()
    var searchJob: Job? = null
    /**
     * Receives all eight raw results, successes and failures alike, in launch order once every
     * load has finished.
     */
    val collectedResults = mutableListOf<Any?>()

    init {
        // The eight loads run concurrently, but awaitAll returns results in list order rather than
        // completion order, and showInfoItems relies on that order to pair titles with bodies. If
        // any load throws, awaitAll rethrows and neither branch below runs.
        viewModelScope.launch {
            val deferredResult =
                listOf(
                    viewModelScope.async { ExplanationSnippetLoader(this@CreditCheckViewModel).load() },
                    viewModelScope.async { ExplanationHtmlLoader(this@CreditCheckViewModel).load() },
                    viewModelScope.async { CreditChecksSnippetLoader(this@CreditCheckViewModel).load() },
                    viewModelScope.async { CreditFetchCoroutine(this@CreditCheckViewModel)(this) },
                    viewModelScope.async { CreditSyncCoroutine(this@CreditCheckViewModel)(this) },
                    viewModelScope.async { fetchCreditSummary() },
                    viewModelScope.async { fetchCreditLimits() },
                    viewModelScope.async { fetchCreditHistory() },
                ).awaitAll()
            collectedResults.addAll(deferredResult)
            val successList = deferredResult.filterIsInstance<Result2.Success<String>>()
            // Documents are shown only when every load succeeded; a single failure clears them and
            // sets errorState.
            if (successList.size == deferredResult.size) {
                showInfoItems(successList)
            } else {
                uiState.value = uiState.value.copy(documents = emptyList(), errorState = true)
            }
        }
    }

    /**
     * Expects results in load order, so eight successes become chunks (0,1), (2,3), (4,5) and
     * (6,7), and each chunk's index selects its title id and PDF action. The {{brand}} placeholder
     * in each body is filled from the constructor's brand, not from the account-derived title.
     */
    fun showInfoItems(creditInfoItems: List<Result2.Success<String>>) {
        val titleIds = listOf(Strings.an_explanation_of_a_credit_account, Strings.credit_checks_and_your_information, Strings.how_we_make_credit_decisions, Strings.paperless)
        // Only the first document gets a PDF opener. It runs only when invoked and needs
        // creditRepo to be a CreditRepository2, or the cast throws at that point.
        val pdfActions = listOf<(suspend () -> Result2<java.io.InputStream>)?>({ (creditRepo as CreditRepository2).run { openBodyStream(ExplanationPdfLambda(this)) } }, null, null, null)
        val data = creditInfoItems.map { it.value }
        // Each document is a pair of results: title, then body
        val documentItems = data.chunked(2).mapIndexed { i, chunk ->
            CreditApplicationStepOneUiState.DocumentItem(
                titleIds[i],
                chunk[0],
                chunk[1].replace("{{brand}}", brand.displayName),
                pdfActions[i],
            )
        }
        uiState.value = uiState.value.copy(documents = documentItems, errorState = false)
    }


    /**
     * Replaces only the search error and keeps the other address fields; setAddress and setResults
     * clear this error again.
     */
    fun setSearchError(searchError: UiState) {
        uiState.value =
            uiState.value.copy(
                addressesUiState =
                    uiState.value.addressesUiState.copy(previousAddressSearchError = searchError),
            )
    }

    fun setLoading(boolean: Boolean) {
        uiState.value = uiState.value.copy(performingCreditCheck = boolean)
    }

    /**
     * Choosing an address clears any search error but leaves the earlier result list in place.
     */
    fun setAddress(address: Address) {
        uiState.value =
            uiState.value.copy(
                addressesUiState =
                    uiState.value.addressesUiState.copy(previousAddress = address, previousAddressSearchError = null),
            )
    }

    fun setResults(results: List<CreditResult>) {
        uiState.value =
            uiState.value.copy(
                addressesUiState =
                    uiState.value.addressesUiState.copy(
                        previousAddressSearchResults = results,
                        previousAddressSearchError = null,
                    ),
            )
    }



    fun setLoginPromptVisible(boolean: Boolean) {
        uiState.value = uiState.value.copy(showLoginDialog = boolean)
    }

    /**
     * An IOException gives NETWORK and any other non-cancellation exception gives GENERIC. On the
     * JVM, coroutine cancellation uses this CancellationException type, so a cancelled search
     * leaves the state unchanged.
     */
    fun handleSearchError(exception: Exception) {
        // Cancellations are not reported as search errors
        if (exception !is CancellationException) {
            when (exception) {
                is IOException -> setSearchError(UiState.NETWORK)
                else -> setSearchError(UiState.GENERIC)
            }
        }
    }
}
