/*
 * Holds the bag screen's state as LiveData and sends each cart change (promo code, colour, size,
 * quantity, removal) through the bag repositories. Colour, size, quantity and removal changes
 * follow one pattern: raise page with Event(true), clear bagItems, send the request, then report
 * through successEvent or errorEvent and lower page on every callback path. Quantity changes take
 * one of three routes: the local bag for guests, the checkout state while checkout is active, or
 * the remote cart otherwise. fetchItemsSequentially chains removals one after another and finishes
 * by posting navigation and handing bagItems to its callback.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cart.ItemData
import cart.PromoCodeRequest
import events.Event
import events.FetchArgs
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.ActiveRequest
import threading.AppDispatchers
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutHelperHolder
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListItemHelper
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.QuantityUpdateCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer.CustomerRepository
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutStep

/**
 * The repository, analytics and dispatchers come in through the constructor, but changeColour and
 * changeQuantity reach BagRepository through getInstance() rather than the injected
 * cartRepository.
 */
class BagViewModel(
    val wishListItemHelper: WishListItemHelper,
    private val cartRepository: BagRepository,
    private val analyticsService: AnalyticsService,
    private val dispatchers: AppDispatchers
) : ViewModel() {
    var activeRequest: ActiveRequest? = null
    /**
     * Cleared when fetchItemsSequentially starts at index 0; if it holds a value when the chain
     * ends, its first and second become the id and attributes of a FetchArgs navigation event.
     */
    var pendingFetchArgs: Pair<String, Int>? = null
    /**
     * Set to the item whose colour, size or quantity change succeeded; removeItem does not set it.
     */
    var changedItem: BagItem? = null
    /**
     * Passed to every repository call below and, in changeQuantity, chooses between the local bag
     * and the remote cart; while it stays false the guest path is used.
     */
    var signedIn = false
    var isBusy = false
    val isLoading = MutableLiveData(false)
    /**
     * Reset to null whenever setProcessing(true) is called.
     */
    val isCleared = MutableLiveData<Unit?>()
    val isColourChangeEnabled = MutableLiveData(false)
    val isSizeChangeEnabled = MutableLiveData(false)
    val isQuantityChangeEnabled = MutableLiveData(false)
    val errorEvent = MutableLiveData<Event<ErrorType>?>()
    val successEvent = MutableLiveData<Event<SingleObjectResponse<Unit>>?>()
    val itemsRetrievedEvent = MutableLiveData<Event<Int>?>()
    val cartLiveData = MutableLiveData<Cart?>()
    val totalsLiveData = MutableLiveData<Totals?>()
    val promoCodeLiveData = MutableLiveData<PromoCodeResponse?>()
    val colourName = MutableLiveData("")
    val sizeLabel = MutableLiveData("")
    /**
     * Receives Event(true) when a request starts and Event(false) once its callback finishes,
     * whether it succeeded or failed.
     */
    val page = MutableLiveData<Event<Boolean>?>()
    val navigationEvent = MutableLiveData<Event<FetchArgs>?>()
    val isProcessing = MutableLiveData(false)
    val isPlaceOrderEnabled = MutableLiveData(false)
    val isCheckoutEnabled = MutableLiveData(false)
    val errorLiveData = MutableLiveData<ResponseDto<Unit?>?>()
    var isPaging = false
    /**
     * Nulled by each change method before its request; fetchItemsSequentially passes whatever it
     * holds to its callback.
     */
    var bagItems: List<BagItem>? = null
    var promoRequest: PromoCodeRequest? = null

    /**
     * Calls onComplete only for a successful customer response; an unsuccessful one reports its
     * own error type, or InternalError when it has none, and a thrown error is always reported as
     * ParseError.
     */
    fun refreshCustomer(onComplete: () -> Unit) {
        page.value = Event(true)
        CustomerRepository.fetch(true).subscribe(
            object : DisposableSingleObserver<ResponseDto<Customer>>() {
                override fun onSuccess(t: ResponseDto<Customer>) {
                    if (t.successful) {
                        onComplete()
                    } else {
                        errorEvent.value = Event(t.errorType ?: ErrorType.InternalError)
                    }
                    page.value = Event(false)
                }

                override fun onError(e: Throwable) {
                    errorEvent.value = Event(ErrorType.ParseError)
                    page.value = Event(false)
                }
            },
            false
        )
    }

    /**
     * Results go only to promoCodeLiveData, never to page or the event fields; the repository
     * receives the inverse of privateCart.
     */
    fun applyPromoCode(
        claimCodeName: String,
        promoCodeRequest: PromoCodeRequest,
        remove: Boolean,
        privateCart: Boolean
    ) {
        // Runs on the IO dispatcher, so results use postValue, which delivers to observers on the
        // main thread whatever thread the handler runs on.
        viewModelScope.launch(dispatchers.IO) {
            cartRepository.applyPromoCode(claimCodeName, remove, !privateCart, object : ResponseHandler<DirectCart?> {
                override fun onSuccess(response: ResponseDto<DirectCart?>) {
                    if (!response.isSuccessful) {
                        this@BagViewModel.promoCodeLiveData.postValue(
                            PromoCodeResponse(
                                promoCodeRequest,
                                response.errorType ?: ErrorType.InternalError
                            )
                        )
                        return
                    }
                    // An ArithmeticException raised while building the response from the cart
                    // totals is reported as InternalError, the same as a failed request; totals
                    // may be null when the body is null.
                    try {
                        // The request's success flag is set for any successful response.
                        promoCodeRequest.success = true
                        this@BagViewModel.promoCodeLiveData.postValue(
                            PromoCodeResponse(
                                promoCodeRequest,
                                response.body?.totals
                            )
                        )
                    } catch (e: ArithmeticException) {
                        this@BagViewModel.promoCodeLiveData.postValue(
                            PromoCodeResponse(
                                promoCodeRequest,
                                ErrorType.InternalError
                            )
                        )
                    }
                }
                // The numeric code and message are ignored here; transport failures always become
                // InternalError.
                override fun onError(errorCode: Int, message: String) {
                    this@BagViewModel.promoCodeLiveData.postValue(
                        PromoCodeResponse(
                            promoCodeRequest,
                            ErrorType.InternalError
                        )
                    )
                }
            })
        }
    }

    /**
     * Returns before showing any loading state when the colour is unchanged.
     */
    fun changeColour(
        itemChanged: BagItem,
        newColour: String,
        view: FragmentActivity
    ) {
        if (itemChanged.colour() == newColour)
            return

        page.value = Event(true)
        this.bagItems = null
        BagRepository.getInstance().changeColour(itemChanged.sku7(), newColour, object : ResponseHandler<CartEntry?> {
            override fun onSuccess(response: ResponseDto<CartEntry?>) {
                if (response.isSuccessful) {
                    // changedItem and colourName are set before successEvent, because setValue
                    // notifies observers synchronously, so a success observer already sees both.
                    changedItem = itemChanged
                    colourName.value = newColour
                    successEvent.value = Event(SingleObjectResponse(Unit))
                } else {
                    errorEvent.value = Event(response.errorType ?: ErrorType.InternalError)
                }
                page.value = Event(false)
            }
            override fun onError(errorCode: Int, message: String) {
                // Transport failures map their numeric code through ErrorType.fromCode, unlike
                // unsuccessful responses, which carry their own error type.
                errorEvent.value = Event(ErrorType.fromCode(errorCode))
                page.value = Event(false)
            }

        }, signedIn, view)
    }

    /**
     * The product id is derived with CheckoutHelperHolder.toId and used both for the request and
     * for the ProductQuantityChanged sent to the optional callback.
     */
    fun removeItem(
        itemChanged: BagItem,
        quantityChanged: ((ProductQuantityChanged) -> Unit)?
    ) {
        page.value = Event(true)
        this.bagItems = null

        val productId = CheckoutHelperHolder.toId(itemChanged.productId())
        val sku = itemChanged.sku7()
        cartRepository.removeItem(sku, productId, object : ResponseHandler<Unit?> {
            override fun onSuccess(response: ResponseDto<Unit?>) {
                if (!response.isSuccessful) {
                    errorEvent.value = Event(response.errorType ?: ErrorType.InternalError)
                    page.value = Event(false)
                } else {
                    // Runs only on success and before successEvent, passing the removed item's
                    // size, colour and product id.
                    quantityChanged?.invoke(
                        ProductQuantityChanged(
                            itemChanged.size(),
                            itemChanged.colour(),
                            productId
                        )
                    )

                    successEvent.value = Event(SingleObjectResponse(Unit))
                    page.value = Event(false)
                }
            }

            override fun onError(errorCode: Int, message: String) {
                errorEvent.value = Event(ErrorType.fromCode(errorCode))
                page.value = Event(false)
            }
        }, signedIn, false)
    }

    /**
     * page is raised before the cart entry is looked up, so every early exit below goes through
     * the handler, which lowers it again.
     */
    fun changeQuantity(
        requestedQuantity: Int,
        itemChanged: BagItem
    ) {
        page.value = Event(true)
        this.bagItems = null

        val repository = BagRepository.getInstance()
        val sku = itemChanged.sku7()
        val handler = object : ResponseHandler<Unit?> {
            override fun onSuccess(response: ResponseDto<Unit?>) {
                if (response.isSuccessful) {
                    changedItem = itemChanged
                    successEvent.value = Event(SingleObjectResponse(Unit))
                } else {
                    errorEvent.value = Event(response.errorType ?: ErrorType.InternalError)
                }
                page.value = Event(false)
            }
            override fun onError(code: Int, message: String) {
                errorEvent.value = Event(ErrorType.fromCode(code))
                page.value = Event(false)
            }
        }

        // Matches a snapshot of the repository items by comparing each entry's sku() with the
        // item's sku7(); when nothing matches, GENERAL_ERROR is reported through the handler and
        // no request is sent.
        val cartItem = ArrayList(repository.items.value ?: emptyList()).firstOrNull { it.sku() == sku }
        if (cartItem == null) {
            handler.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            return
        }
        // Guests change the locally stored bag; signed-in users change the remote cart
        if (!signedIn) {
            // The guest path writes the new quantity to the local store, then runs updateLocal
            // with a callback that wraps the handler, then refetches the guest bag, in that order.
            LocalBagRepository.setQuantityOfProduct(sku, requestedQuantity)
            repository.updateLocal(QuantityUpdateCallback(handler, sku), false)
            repository.fetch(signedIn = false, mobileCart = null)
            return
        }

        // While checkout is active the change is applied to the checkout state first and then
        // submitted; when that state is null nothing is sent and the handler's error callback is
        // called, so the loading indicator set above is cleared.
        if (repository.checkoutRepository.isCheckoutActive()) {
            val cart = repository.checkoutState.value
            if (cart != null) {
                val id = CheckoutHelperHolder.toId(cartItem.details()?.label())
                val changeQuantityDto = repository.buildUpdate(cartItem.sku(), id, requestedQuantity)
                repository.cartUpdater.applyUpdate(cart, changeQuantityDto)
                repository.submitChange(cartItem, requestedQuantity, cart, handler)
            } else {
                handler.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        } else {
            // A fresh CoroutineScope is used rather than viewModelScope, so clearing the ViewModel
            // does not cancel this remote change.
            CoroutineScope(Dispatchers.IO).launch {
                repository.remoteChange(cartItem, requestedQuantity, handler)
            }
        }
    }

    /**
     * Mirrors changeColour: returns when the size is unchanged, and on success sets changedItem
     * and sizeLabel before successEvent.
     */
    fun changeSize(
        itemChanged: BagItem,
        newSize: String,
        view: FragmentActivity
    ) {
        if (itemChanged.size() == newSize)
            return

        page.value = Event(true)
        bagItems = null
        val sku = itemChanged.sku7()
        cartRepository.changeSize(sku, newSize, object : ResponseHandler<CartEntry?> {
            override fun onSuccess(response: ResponseDto<CartEntry?>) {
                if (response.isSuccessful) {
                    changedItem = itemChanged
                    sizeLabel.value = newSize
                    successEvent.value = Event(SingleObjectResponse(Unit))
                } else {
                    errorEvent.value = Event(response.errorType ?: ErrorType.InternalError)
                }
                page.value = Event(false)
            }
            override fun onError(errorCode: Int, message: String) {
                errorEvent.value = Event(ErrorType.fromCode(errorCode))
                page.value = Event(false)
            }
        }, signedIn, view)
    }

    // Sends the items one at a time; each finished request starts the next one
    fun fetchItemsSequentially(items: ArrayList<ItemData>, idList: ArrayList<ItemData>, index: Int, callback: (List<BagItem>?) -> Unit) {
        // pendingFetchArgs is cleared only on the first call, so a value assigned while the chain
        // runs survives to the final step.
        if (index == 0) {
            pendingFetchArgs = null
        }
        if (index < items.size) {
            val item = items[index]
            val fetchNext = { fetchItemsSequentially(items, idList, index + 1, callback) }

            // Success and error both continue the chain, so a failing item never stops it. With
            // three items, calls 0 to 2 each send one request and call 3 runs the final branch; an
            // empty list goes straight to the final branch.
            cartRepository.removeItem(item.id(), item.quantity(), object : ResponseHandler<Unit?> {
                override fun onSuccess(response: ResponseDto<Unit?>) {
                    fetchNext()
                }

                override fun onError(errorCode: Int, message: String) {
                    fetchNext()
                }
            }, true, false)
        } else {
            val pending = pendingFetchArgs
            if (pending != null) {
                // Navigates with the INIT_FETCH_BAG ordinal as the checkout step and collectOrder
                // set to true.
                navigationEvent.postValue(
                    Event(
                        FetchArgs(
                            checkoutStep = CheckoutStep.INIT_FETCH_BAG.ordinal,
                            id = pending.first,
                            attributes = pending.second,
                            collectOrder = true
                        )
                    )
                )
            }
            // postValue is used because this branch may run inside a repository callback on any
            // thread.
            this.isPaging = false
            page.postValue(Event(false))
            // viewModelScope dispatches on the main thread by default, so the callback receives
            // bagItems there; bagItems may be null if a change method cleared it.
            viewModelScope.launch {
                callback.invoke(this@BagViewModel.bagItems)
            }
        }
    }

    /**
     * Starting to process also resets isCleared to null; stopping leaves it as it is.
     */
    fun setProcessing(processing: Boolean) {
        isProcessing.value = processing
        if (processing) {
            isCleared.value = null
        }
    }

}
