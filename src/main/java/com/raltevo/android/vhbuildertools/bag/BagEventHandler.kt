/*
 * Implements one callback for the bag screen that picks its behaviour from an integer kind fixed
 * when the instance is built. Each call casts its single argument to the type that kind expects,
 * then reads or updates the fragment, its view model, the cart repository and the view binding.
 * Most branches that take an Event pass only non-null content from getContentIfNotHandled, and
 * most check fragment.isAdded before touching views. Some view-model fields carry state between
 * branches: sizeOptions holds promo error text that kinds 8 and 9 write and kind 11 reads into the
 * promo row, and changedItem set by kind 2 is read by kind 17. Kind 16 builds a kind-14 instance
 * to load recently viewed products.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.basket.ProductType
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.carousel.CarouselAction
import com.raltevo.android.vhbuildertools.cardtype.AddAction
import com.raltevo.android.vhbuildertools.cardtype.StockStatus
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.login.LoginResultObject
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponseEvent
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import com.google.android.material.snackbar.Snackbar
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment.Companion.showSnackbar
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment.Companion.showSnackbarWithAction
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * Each instance is a function of one nullable argument. The cast at the start of a branch throws
 * ClassCastException when the runtime type does not match that kind. The generic casts such as
 * Event<Boolean> do not check the type parameter, so a wrong content type only fails later, where
 * the content is used.
 */
class BagEventHandler(
    private val fragment: BagFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The kind never changes after construction, so an instance always runs the same branch. Kinds
     * 0 to 20 have their own branches, and any other value falls through to the final
     * checkout-or-login branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val event = p1 as Event<Boolean>
                // A null from getContentIfNotHandled ends the branch with no effect.
                if (event.getContentIfNotHandled() != null) {
                    // Show placeholders only when no fetch is running and no bag data is cached yet.
                    if (!fragment.viewModel.isFetching && fragment.cartRepository.bagObjectsLiveData.value == null) {
                        fragment.showLoadingPlaceholders()
                    }
                }
            }
            1 -> {
                val item = p1 as LegacyBagPageObject
                // Passes no callback, so a stock check from this kind never records changedItem.
                fragment.viewModel.checkStock(item, null)
            }
            2 -> {
                val item = p1 as LegacyBagPageObject
                // The callback stores the item as changedItem only when the check reports true.
                // Kind 17 later reads changedItem to offer a wishlist action when the bag limit is
                // reached.
                fragment.viewModel.checkStock(item) { exists ->
                    if (exists) {
                        fragment.viewModel.changedItem = item
                    }
                }
            }
            3 -> {
                val item = p1 as LegacyBagPageObject
                fragment.openProductDetails(item)
            }
            4 -> {
                val enabled = p1 as Boolean
                // The boolean is copied straight onto the refresh layout. False turns
                // pull-to-refresh off until a later call passes true.
                fragment.binding.refreshLayout.isEnabled = enabled
            }
            5 -> {
                val event = p1 as Event<Boolean>
                val enabled = event.getContentIfNotHandled()
                // The content is read before the other checks. When the fragment is detached or
                // loadingState is not true, the value is dropped and isSubmitting keeps its old
                // value.
                if (enabled != null && fragment.isAdded && fragment.viewModel.loadingState.value == true) {
                    fragment.viewModel.isSubmitting.value = enabled
                }
            }
            6 -> {
                val result = p1 as LoginResultObject?
                if (result != null && fragment.isAdded) {
                    // Pending codes 2000, 2001 and 2002 are only reset to -1 without a reload. Any
                    // other code reloads the bag: a logged-in user goes through refreshBag with a
                    // kind-1 FragmentAction, and anyone else gets a plain reloadBag.
                    when (fragment.pendingRequestCode) {
                        2000, 2002 -> fragment.pendingRequestCode = -1
                        2001 -> fragment.pendingRequestCode = -1
                        else -> if (fragment.loginUserHelper.isLoggedIn()) {
                            fragment.viewModel.refreshBag(FragmentAction(fragment, 1))
                        } else {
                            fragment.reloadBag()
                        }
                    }
                    // Touches the dispatcher for this context; the returned task is not used here.
                    TaskDispatcher.getInstance(fragment.requireContext()).currentState()
                }
            }
            7 -> {
                val isAuthenticated = p1 as Boolean
                if (isAuthenticated) {
                    // Checkout needs a non-empty cached bag. An unauthenticated user is sent to
                    // login with request code 2000 instead.
                    val currentCart = fragment.cartRepository.bagObjectsLiveData.value
                    if (!currentCart.isNullOrEmpty()) {
                        if (currentCart.any { it.bagPageObj?.isOutOfStock == true }) {
                            // When some line is out of stock, checkout still starts while
                            // loadingState is true. Otherwise the checkout-disabled message goes
                            // through SnackbarHelper.
                            if (fragment.viewModel.loadingState.value == true) { fragment.startCheckout() } else {
                                SnackbarHelper(fragment.requireView(), fragment.resources.getString(StringResources.checkout_disabled), Snackbar.LENGTH_LONG).dismiss()
                            }
                        } else {
                            fragment.startCheckout()
                        }
                    } else {
                        SnackbarHelper(fragment.requireView(), fragment.resources.getString(StringResources.your_bag_is_empty), Snackbar.LENGTH_LONG).dismiss()
                    }
                } else {
                    fragment.requireLoginThen(2000)
                }
            }
            8 -> {
                val event = p1 as Event<PromoCodeRequest>
                val request = event.getContentIfNotHandled()
                if (request != null && fragment.isAdded) {
                    // Clearing sizeOptions drops any earlier promo error text, so the next bag
                    // rebuild in kind 11 shows no error on the promo row.
                    fragment.viewModel.sizeOptions.value = null
                    // Carries only the claim code and action, with a null response. postValue
                    // delivers it to errorMessageForPromo asynchronously rather than in this call.
                    val response = PromotionDescriptionResponseEvent(response = null, showPromoDescription = null, claimCodeName = request.claimCodeName, promoCodeAction = request.promoCodeAction)
                    fragment.viewModel.errorMessageForPromo.postValue(Event(response))
                }
            }
            9 -> {
                val event = p1 as Event<PromoCodeErrorEvent>
                val error = event.getContentIfNotHandled()
                if (error != null) {
                    // The error text is stored even when the fragment is detached, so kind 11 can
                    // show it on the promo row when the bag is next rebuilt.
                    fragment.viewModel.sizeOptions.value = error.message
                    if (fragment.isAdded) {
                        if (error.request.promoCodeAction == AddAction.ADD.value) {
                            // Analytics is sent only for add attempts, and is flagged false as an
                            // unsuccessful interaction.
                            fragment.analyticsService.track(AnalyticsEvent.PromotionCodeInteractionEvent(error.message, error.request.claimCodeName, false))
                        }
                        val message = error.message
                        val code = error.code
                        // Processing ends before any branch below runs, whatever the error code.
                        fragment.viewModel.processingState.value = Event(false)

                        with(fragment.binding) {
                            // Only the BagAdapter layout has a promo row. Any other adapter hands
                            // the error straight to handleError.
                            when (recyclerView.adapter) {
                                is BagAdapter -> {
                                    val currentCart = fragment.cartRepository.cartLiveData.value
                                    // For codes 600 and 603, a claim code still on the cart is
                                    // re-added. Without one, the exact already-applied text
                                    // triggers a reload that scrolls when done. Otherwise 603
                                    // shows the message at fragment level with an empty promo row
                                    // and scrolls to the top, while 600 clears the fragment
                                    // message and shows the text on the promo row.
                                    if (code == 600 || code == 603) {
                                        val claimCodeName = currentCart?.claimCodeName
                                        if (claimCodeName != null) {
                                            fragment.addToBag(claimCodeName)
                                        } else {
                                            if (message?.contains("This code has already been applied to your cart") == true) {
                                                fragment.scrollPending = true
                                                fragment.reloadBag()
                                            } else {
                                                if (code == 603) {
                                                    fragment.updateErrorMessage(message)
                                                    (recyclerView.adapter as BagAdapter).updatePromoCodeOrDefault(null, null, null, "")
                                                    recyclerView.smoothScrollToPosition(0)
                                                } else {
                                                    fragment.updateErrorMessage("")
                                                    (recyclerView.adapter as BagAdapter).updatePromoCodeOrDefault(null, null, null, message)
                                                }
                                            }
                                        }
                                    } else {
                                        // For any other code, the claimed promo comes from the
                                        // cart first and then from the repository's promoInfo, so
                                        // the row can still show the code already applied.
                                        val recovered = currentCart?.claimCodeName
                                            ?: fragment.cartRepository.promoInfo?.promotionCode
                                        if (recovered != null) {
                                            val adapter = recyclerView.adapter as BagAdapter
                                            // Finds the promo row by item type. For a list of info
                                            // box, option, two products, button and promo, that
                                            // index is 5. When no promo row exists the index is -1
                                            // and nothing is changed.
                                            val promoRowIndex = adapter.mDiffer.currentList.indexOfFirst { it.itemType == BagAdapter.TAG_PROMO_CODE }
                                            if (promoRowIndex >= 0) {
                                                // The row object in the differ's current list is
                                                // changed in place, and notifyItemChanged redraws
                                                // only that position without a diff.
                                                adapter.mDiffer.currentList[promoRowIndex].promoLoading = false
                                                adapter.mDiffer.currentList[promoRowIndex].promoCodeClaimed = recovered
                                                adapter.mDiffer.currentList[promoRowIndex].promoCodeErrMsg = null
                                                adapter.notifyItemChanged(promoRowIndex)
                                            }
                                        }
                                        // handleError runs whether or not a code was recovered.
                                        fragment.handleError(code, message)
                                    }
                                }
                                else -> fragment.handleError(code, message)
                            }
                        }
                    }
                }
            }
            10 -> {
                val event = p1 as Event<PromotionDescriptionResponseEvent>
                val response = event.getContentIfNotHandled()
                if (response != null && fragment.isAdded) {
                    if (response.promoCodeAction == AddAction.ADD.value) {
                        // Successful add attempts are tracked. An empty string stands in when the
                        // response has no description.
                        fragment.analyticsService.track(AnalyticsEvent.PromotionCodeInteractionEvent(response.response?.promotionDescription ?: "", response.claimCodeName, true))
                    }
                    fragment.viewModel.processingState.value = Event(false)
                    // The terms sheet opens only when showing is requested, a response is present
                    // and it has a description.
                    if (response.showPromoDescription == true && response.response != null) {
                        response.response.promotionDescription?.let { description ->
                            fragment.eventChannel.showTextSheet(fragment.requireContext(), description, fragment.resources.getString(StringResources.promo_code_t_and_c_title))
                        }
                    }
                    // Runs for every response that passes the checks above. The fields are null
                    // when the response carries no body, as with the event built in kind 8.
                    fragment.onItemAddedToBag(response.response?.promotionCode, response.promoCodeAction, response.response?.promotionDescription)
                }
            }
            11 -> {
                val bagItems = p1 as List<BagObject>?
                if (fragment.isAdded && bagItems != null) {
                    if (bagItems.isEmpty()) {
                        // An empty bag flips the submitting and authentication flags and clears
                        // both the stock and error messages.
                        fragment.viewModel.setSubmitting(true)
                        fragment.viewModel.isAuthenticated.value = false
                        fragment.viewModel.processingState.value = Event(false)
                        fragment.updateStockMessage("")
                        fragment.updateErrorMessage("")
                    } else {
                        fragment.viewModel.setSubmitting(false)
                        fragment.viewModel.isAuthenticated.value = true

                        if (fragment.viewModel.useRemoteBag) {
                            val pendingItems = fragment.viewModel.pendingItems
                            val currentCart = fragment.cartRepository.cartLiveData.value
                            val newItems = currentCart?.cartEntries

                            // Out-of-stock lines take priority. Then compareCartLists on the
                            // pending and new entries picks the message: 1 adds the changed-items
                            // wording, and when no line is out of stock, -1 means an item was
                            // removed and 1 means items changed. Any other result, or local bag
                            // mode, clears the message.
                            val stockWarning: String? = run {
                                if (!newItems.isNullOrEmpty()) {
                                    // A zero unit price (any scale) on a non-gift line counts as
                                    // out of stock.
                                    val hasOutOfStock = newItems.any { it.stockStatus == StockStatus.OUT_OF_STOCK.value || (it.unitPrice?.signum() == 0 && !it.isFreeGift) }
                                    if (hasOutOfStock) {
                                        val comparison = PaymentHelpers.compareCartLists(pendingItems, newItems)
                                        if (comparison == 1) fragment.getString(StringResources.merge_cart_item_changed_and_out_of_stock_warning) else fragment.getString(StringResources.out_of_stock_warning)
                                    } else null
                                } else null
                            } ?: run {
                                val comparison = PaymentHelpers.compareCartLists(pendingItems, newItems)
                                if (comparison == -1) fragment.getString(StringResources.bag_item_removed)
                                else if (comparison == 1) fragment.getString(StringResources.merge_cart_item_changed_warning)
                                else null
                            }

                            if (stockWarning != null) fragment.updateStockMessage(stockWarning) else fragment.updateStockMessage("")
                        } else {
                            fragment.updateStockMessage("")
                        }

                        // Bag objects without a page object are dropped before the rows are built.
                        val products = ArrayList<LegacyBagPageObject>()
                        for (item in bagItems) {
                            item.bagPageObj?.let { page -> products.add(page) }
                        }
                        val items = ArrayList(products)
                        if (fragment.adapter is BagAdapter) {
                            // Registers a fresh CartItemsObserver on the recycler's adapter for
                            // each non-empty list that reaches this point.
                            fragment.binding.recyclerView.adapter?.let { adapter -> adapter.registerAdapterDataObserver(CartItemsObserver(fragment)) }
                            val bagAdapter = fragment.adapter as BagAdapter
                            val adapterDataList = ArrayList<BagPageObject>()
                            // Free-gift products get their own row type, and every other product
                            // type is a normal row.
                            for (product in items) {
                                if (product.productType != ProductType.FREE_GIFT.value) {
                                    adapterDataList.add(BagPageObject(itemType = BagAdapter.TAG_NORMAL, product = product))
                                } else {
                                    adapterDataList.add(BagPageObject(itemType = BagAdapter.TAG_FREE_BAG_PRODUCT, product = product))
                                }
                            }

                            // Header and footer rows are added only when products exist. For
                            // products A and gift G the list starts as [A, G]. Inserting at 0
                            // twice gives [info box, option, A, G], then the button is appended,
                            // and in remote mode the promo row last.
                            if (items.isNotEmpty()) {
                                val selectedSize = fragment.viewModel.selectedSize.value
                                adapterDataList.add(0, BagPageObject(itemType = BagAdapter.TAG_OPTION, infoBoxMsg = selectedSize))
                                val selectedColour = fragment.viewModel.selectedColour.value
                                adapterDataList.add(0, BagPageObject(itemType = BagAdapter.TAG_BAG_ERROR_INFO_BOX, infoBoxMsg = selectedColour))
                                adapterDataList.add(BagPageObject(itemType = BagAdapter.TAG_BUTTON))
                                if (fragment.viewModel.useRemoteBag) {
                                    val currentCart = fragment.cartRepository.cartLiveData.value
                                    val claimCodeName = currentCart?.claimCodeName
                                    val errorMessage = fragment.viewModel.sizeOptions.value
                                    // The promo row shows the cart's claim code as both entered
                                    // and claimed, plus any error text left in sizeOptions by kind
                                    // 9.
                                    adapterDataList.add(BagPageObject(itemType = BagAdapter.TAG_PROMO_CODE, product = null, promoCodeEntered = claimCodeName, promoCodeErrMsg = errorMessage, promoCodeClaimed = claimCodeName))
                                }
                            }
                            // A null commit callback means nothing runs once the diff is applied.
                            bagAdapter.mDiffer.submitList(adapterDataList, null)
                            val hasGift = adapterDataList.any { it.product?.productType == ProductType.FREE_GIFT.value }

                            // Reload when a free gift is listed while the merge flag is still false.
                            val mergeCompleted = fragment.cartRepository.mergeFlagLiveData.value
                            // A null merge flag never triggers a reload. Only an explicit false
                            // together with a gift row does.
                            if (mergeCompleted != null && hasGift && !mergeCompleted) {
                                fragment.reloadBag()
                            }
                        } else {
                            // Without a BagAdapter, products go to a CartItemAdapter as CartItem
                            // entries, each built with 1 as the first argument.
                            if (fragment.binding.recyclerView.adapter is CartItemAdapter) {
                                val cartAdapter = fragment.adapter as CartItemAdapter
                                val cartItemList = ArrayList<CartItem>()
                                for (product in items) {
                                    cartItemList.add(CartItem(1, product))
                                }
                                cartAdapter.differ.submitList(cartItemList, null)
                            }
                        }
                        // The total comes from the repository rather than from the list received
                        // here.
                        fragment.updateTotalPrice(fragment.cartRepository.getBagTotal())
                        val hasOutOfStock = bagItems.any { it.bagPageObj?.isOutOfStock == true }
                        with(fragment.viewModel) {
                            promoCodeValid.value = true
                            isDialogOpen.value = false
                        }
                        // Any out-of-stock line dims the retry button to half opacity.
                        fragment.binding.retryButton.alpha = if (hasOutOfStock) 0.5f else 1f
                        // Both the processing and loading flags end here, after the list and total
                        // are updated.
                        fragment.viewModel.processingState.value = Event(false)
                        fragment.viewModel.loadingState.value = false

                        // loginCompleted is cleared on first use, so a login can start checkout at
                        // most once. Checkout starts only when selectedSize is null or empty.
                        if (fragment.viewModel.useRemoteBag && fragment.loginCompleted) {
                            fragment.loginCompleted = false
                            val selectedSize = fragment.viewModel.selectedSize.value as CharSequence?
                            if (selectedSize.isNullOrEmpty()) {
                                fragment.startCheckout()
                            }
                        }
                    }
                }
            }
            12 -> {
                val status = p1 as Result2
                // On success, a snackbar offers a view action handled by FragmentAction kind 2.
                // Every other result goes to the main activity, if there is one.
                if (status is Result2.Success) {
                    val view = fragment.requireView()
                    val message = fragment.getString(StringResources.item_saved)
                    val actionText = fragment.getString(StringResources.view_action)

                    val action = FragmentAction(fragment, 2)

                    SnackbarHelper(view, message, Snackbar.LENGTH_LONG, actionText, action).dismiss()
                } else {
                    fragment.getMainActivity()?.postWishlistStatus(status)
                }
            }
            13 -> {
                val status = p1 as Result2
                // Forwards the result unchanged. Nothing happens when getMainActivity returns
                // null.
                fragment.getMainActivity()?.postWishlistStatus(status)
            }
            14 -> {
                val products = p1 as List<String>
                // The recently viewed carousel needs at least three product ids. With fewer,
                // isPromoApplied is set to true and no fetch is made.
                if (products.size >= 3) {
                    fragment.viewModel.isPromoApplied.value = false
                    with(fragment.binding) {
                        with(footerBinding.carouselView) {
                            binding.title.text = fragment.getString(StringResources.carousel_empty_bag_title_recently_viewed)
                            showHearts = true
                            // The carousel action clears the list through FragmentAction kind 5.
                            showCarouselAction(0, CarouselAction(fragment.getString(StringResources.clear), true, DrawableIds.ic_cross_circle_black, FragmentAction(fragment, 5)))
                        }
                    }
                    val pageCount =
                        fragment.productMapper.calculatePageCount(products)
                    // The callback starts with an empty product list at page 0 of pageCount and
                    // keeps the ids and source tag, so it can collect each page of the fetch.
                    val callback =
                        ProductLoadCallback(
                            mutableListOf<ProductDetailsObject>(),
                            0,
                            pageCount,
                            fragment,
                            products,
                            "recentlyViewed"
                        )
                    fragment.bagCache.fetchProducts(
                        products,
                        callback,
                        ProductRequester.CallType.BAG
                    )
                } else {
                    fragment.viewModel.isPromoApplied.value = true
                }
            }
            15 -> {
                val needsRefresh = p1 as Boolean?
                if (fragment.isAdded) {
                    // The non-null assertion throws NullPointerException if null arrives while the
                    // fragment is added.
                    val shouldShowGift = needsRefresh!!
                    val adapter = fragment.adapter
                    if (adapter is BagAdapter) {
                        // Compares the row type with the literal 5. When such a row is present, no
                        // drift check is made.
                        val currentListHasGiftBanner = adapter.mDiffer.currentList.any { it.itemType == 5 }

                        if (!currentListHasGiftBanner) {
                            // Reload when the adapter's gift state disagrees with the expected one.
                            val isDrift = if (shouldShowGift) {
                                !adapter.hasGiftItem()
                            } else {
                                adapter.hasGiftItem()
                            }

                            if (isDrift) {
                                fragment.reloadBag()
                            }
                        }
                    }
                }
            }
            16 -> {
                val authenticatedValue = p1 as Boolean?
                if (fragment.isAdded) {
                    // As in kind 15, a null value while added throws at this assertion.
                    val authenticated = authenticatedValue!!
                    if (!authenticated) {
                        // Signed-out users get a promo banner from CMS. When selectPromoBanner
                        // returns null, the error-state views are left unchanged.
                        val promoObj = CmsContentRepository.getInstance(CmsContentRepository.appContext).selectPromoBanner(true, pageCategory = "")
                        promoObj?.let {
                            fragment.viewModel.errorEvent.value = it
                            with(fragment.binding) {
                                // This version's promo layout has no banner image; the alt text describes the promo block itself.
                                errorState.root.contentDescription = it.altText
                                errorState.messageText.text = it.offerTitle
                                errorState.titleText.text = it.offerCode
                                // Both buttons share one listener class, told apart by index 0 and
                                // 1.
                                errorState.primaryButton.setOnClickListener(PromoClickListener(fragment, it, 0))
                                errorState.secondaryButton.setOnClickListener(PromoClickListener(fragment, it, 1))
                            }
                        }
                    }
                    // Both flags are reset for signed-in and signed-out users alike.
                    fragment.viewModel.isPromoApplied.value = false
                    fragment.viewModel.isRemovalPending.value = false
                    if (authenticated) {
                        // Takes at most the first 20 wishlist values in the map's iteration order.
                        val products = (fragment.viewModel.wishlistRepo as WishlistRepository).wishlist.map { it.value }.take(20)
                        // Logs a cart view with a zero total and an empty item list for the empty
                        // bag.
                        fragment.analyticsService.track(AnalyticsEvent.ViewCartEvent(0.0, BrandHelper.getCurrencyCode(), null, emptyList()))
                        // Three or more wishlist items fill the carousel from the wishlist. Fewer
                        // fall back to recently viewed through a kind-14 handler, which applies
                        // its own three-item threshold.
                        if (products.size >= 3) {
                            with(fragment.binding) {
                                footerBinding.emptyBagMessage.text = fragment.getString(StringResources.wishlist_empty_baglist)
                                with(footerBinding.carouselView) {
                                    binding.title.text = fragment.getString(StringResources.carousel_empty_bag_title_wishlist)
                                    showHearts = false
                                    showCarouselAction(0, CarouselAction(fragment.getString(StringResources.see_all), true, DrawableIds.ic_black_chevron, FragmentAction(fragment, 4)))
                                }
                            }
                            val pageCount = fragment.productMapper.calculatePageCount(products)
                            val callback = ProductLoadCallback(mutableListOf<ProductDetailsObject>(), 0, pageCount, fragment, products, "wishlist")
                            fragment.bagCache.fetchProducts(products, callback, ProductRequester.CallType.BAG)
                        } else {
                            RecentlyViewedProductDataSource.instance.getProducts(BagEventHandler(fragment, 14))
                        }
                    }
                    with(fragment.binding) {
                        // The footer buttons are wired on every call, whether or not the user is
                        // signed in.
                        footerBinding.firstButton.setOnClickListener(BagClickListener(fragment, 0))
                        footerBinding.secondButton.setOnClickListener(BagClickListener(fragment, 1))
                        footerBinding.thirdButton.setOnClickListener(BagClickListener(fragment, 2))
                    }
                }
            }
            17 -> {
                val event = p1 as Event<ErrorCode>
                val error = event.getContentIfNotHandled()
                error?.let { errorCode ->
                    if (fragment.isAdded) {
                        // The bag reloads before any message is shown, for every error code.
                        fragment.reloadBag()
                        when (errorCode) {
                            ErrorCode.BAG_LIMIT_REACHED -> {
                                // When the bag limit is reached, the wishlist option needs
                                // changedItem from kind 2. If it is null, no snackbar is shown for
                                // this code.
                                fragment.viewModel.changedItem?.let { item ->
                                    fragment.getMainActivity()?.showSnackbarWithAction(
                                        errorCode.message,
                                        fragment.getString(StringResources.add_item_to_wishlist_instead),
                                        { fragment.onWishlistAction(item) }
                                    )
                                }
                            }
                            else -> {
                                fragment.getMainActivity()?.showSnackbar(errorCode.message)
                            }
                        }

                        // Compares numeric codes, not enum entries. Any error with the same code
                        // as QUANTITY_GREATER_THAN_MAX redraws the whole list.
                        if (errorCode.code == ErrorCode.QUANTITY_GREATER_THAN_MAX.code) {
                            (fragment.binding.recyclerView.adapter)?.notifyDataSetChanged()
                        }
                    }
                }
            }
            18 -> {
                val status = p1 as Result2
                // Forwarded unchanged, as in kinds 13 and 19.
                fragment.getMainActivity()?.postWishlistStatus(status)
            }
            19 -> {
                val status = p1 as Result2
                fragment.getMainActivity()?.postWishlistStatus(status)
            }
            20 -> {
                (p1 as Boolean)
                // The cast only checks the type. The value is ignored and the spinner is always
                // hidden.
                fragment.viewModel.shouldShowSpinner.value = Event(false)
            }
            else -> {
                val isAuthenticated = p1 as Boolean
                // Fallback for kinds outside 0 to 20: checkout starts directly without the bag
                // checks used in kind 7, and signed-out users go to login with 2000.
                if (isAuthenticated) {
                    fragment.startCheckout()
                } else {
                    fragment.requireLoginThen(2000)
                }
            }
        }
    }
}
