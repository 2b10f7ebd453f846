/*
 * Runs one of sixteen observer handlers for a checkout delivery fragment, chosen by caseIndex,
 * casting the incoming value to the type that branch expects. Most branches unwrap an Event's
 * content, act only when it is non-null, and then update the fragment's view model, post state or
 * RecyclerView adapters, or call fragment methods such as searchPostcode, setupViews and
 * refreshNextDayAdapter. Several branches act only while the fragment lifecycle is at least
 * RESUMED. Case 0 returns the fragment's onMultiApiResult value, every other path returns Unit,
 * and any caseIndex outside 0 to 15 runs the checkout summary analytics branch.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.binding.DeliveryStatusBinding
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.cart.BagCheckoutManager
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.checkout2.DeliverySubscriptionCallback
import com.raltevo.android.vhbuildertools.checkoutdelivery.ClickAndCollectListAdapter
import com.raltevo.android.vhbuildertools.checkoutdelivery.DeliveryOptionsAdapter
import com.raltevo.android.vhbuildertools.callbacks.NavigationController
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.subscription.TakenStatus
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.StringResources
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.branding.BrandName
import com.raltevo.android.vhbuildertools.logging.AppLogger
import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.network.objects.checkout.ExpressCutOffResponse
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult
import java.math.BigDecimal

/**
 * caseIndex is fixed at construction, so an instance always runs the same branch of invoke; the
 * value passed in must match the type that branch casts to, or the cast throws ClassCastException.
 */
class DeliveryLambda(val fragment: CheckoutDeliveryFragment, val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when(caseIndex) {
            // A postcode search trigger: in click-and-collect mode the postcode comes from the
            // repository's addressName, otherwise from the cart's shipping address, and nothing
            // happens when that source is null.
            15 -> {
                val evt = value as Event<*>
                // Only the presence of the Boolean matters, so a false content starts the same
                // search as true.
                if(evt.content as Boolean? != null) {
                   val store = fragment.viewModel.deliverySubscriptionVm.clickAndCollectActive.value == true
                   val postcode = if(store) fragment.checkoutRepository.addressName else fragment.checkoutRepository.cartLiveData.value?.shippingAddress?.postcode
                   if(postcode != null) {
                      fragment.viewModel.deliverySubscriptionVm.addressName.value = postcode
                      fragment.searchPostcode()
                   }
                }
            }
            // Handles a click-and-collect search result by either selecting a shop, showing the
            // list, or resetting the map and list when no shops were found.
            14 -> {
                val evt = value as Event<*>
                val result = evt.content as ClickAndCollectSearchResult?
                if(result != null) {
                    fragment.activity?.let { a -> HtmlHelper.hideKeyboard(a) }
                    // The selected shop id is cleared before the new result is stored, so no id
                    // from an earlier search carries over to the new shop list.
                    fragment.viewModel.deliverySubscriptionVm.selectedShopId = null
                    if(result.parcelShops.isNotEmpty()) {
                        fragment.viewModel.deliverySubscriptionVm.searchResult = result
                        // In click-and-collect mode the nearest shop is picked automatically
                        // instead of listing every result.
                        if(fragment.viewModel.deliverySubscriptionVm.clickAndCollectActive.value == true) {
                            fragment.selectNearestShop()
                        } else {
                            fragment.showSearchResults(result)
                        }
                    } else {
                        fragment.viewModel.deliverySubscriptionVm.searchResult = null
                        // The empty-result UI is shown only outside click-and-collect mode: the
                        // no-result message is set, the empty text is blanked and then rebuilt for
                        // resultFor, and the map and list are emptied.
                        if(fragment.viewModel.deliverySubscriptionVm.clickAndCollectActive.value != true ) {
                            fragment.viewModel.deliverySubscriptionVm.noResultMessage.value = HtmlHelper.fromHtml(fragment.getString(StringResources.delivery_cc_no_result))
                            fragment.viewModel.deliverySubscriptionVm.emptyResultText.value = ""
                            fragment.updateEmptyResultText(result.resultFor)
                            // Markers and the selected marker are reset together with map.clear(),
                            // so mapHelper does not keep references to markers no longer on the
                            // map; this is skipped when googleMap is null.
                            fragment.googleMap?.let { map ->
                                map.clear()
                                fragment.mapHelper.selectedMarker = null
                                fragment.mapHelper.markers.clear()
                            }
                            val listAdapter = fragment.binding.filterSection.recyclerView.adapter as ClickAndCollectListAdapter
                            // Submitting a fresh empty list makes the adapter's differ remove
                            // every shop row; the commit callback is null.
                            listAdapter.differ.submitList(ArrayList(), null)
                        } else {
                           if( fragment.viewModel.isClickAndCollect.value == true ) {
                              // Click-and-collect mode leaves the empty result as it is
                           }
                        }
                    }
                }
            }
            // Applies an express cut-off update to the delivery options list.
            13 -> {
               val cutOff = value as ExpressCutOffResponse
               // Updates arriving while the fragment is not resumed are dropped here, not stored
               // for later.
               if(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                   // When the list has no adapter yet the views are built by setupViews instead of
                   // patching a row.
                   if(fragment.binding.sortSection.recyclerView.adapter != null) {
                       val adapter = fragment.binding.sortSection.recyclerView.adapter
                       if(adapter is DeliveryOptionsAdapter) {
                          adapter.expressCutOff = cutOff
                          var index = -1
                          // Finds the first row with itemType 0 and EXPRESS mode; for rows [other
                          // type, STANDARD, EXPRESS] the index becomes 2 and only that row
                          // rebinds.
                          for ((i, option) in adapter.deliveryOptions.withIndex()) {
                             if (option.itemType == 0 && option.deliveryModeCode === DeliveryType.EXPRESS) {
                               index = i
                               break
                            }
                          }
                          // index stays -1 when no EXPRESS row exists, so no row is notified.
                          if(index >= 0){ adapter.notifyItemChanged(index) }
                       }
                   } else {
                      fragment.setupViews()
                   }
               }
            }
            // Same pattern as the express case, but stores the delivery response and rebinds the
            // first STANDARD row.
            12 -> {
                val response = value as CheckoutDeliveryResponse
                if(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if(fragment.binding.sortSection.recyclerView.adapter != null) {
                       val adapter = fragment.binding.sortSection.recyclerView.adapter
                       if(adapter is DeliveryOptionsAdapter) {
                          adapter.checkoutDelivery = response
                          var index = -1
                          for ((i, option) in adapter.deliveryOptions.withIndex()) {
                             if (option.itemType == 0 && option.deliveryModeCode === DeliveryType.STANDARD) {
                               index = i
                               break
                            }
                          }
                          if(index >= 0){ adapter.notifyItemChanged(index) }
                       }
                    } else {
                       fragment.setupViews()
                    }
                    // The next-day adapter is refreshed on every resumed update, whether or not
                    // the options adapter existed.
                    fragment.refreshNextDayAdapter()
                }
            }
            // The customer value is cast but not used; the branch only sets the rating icon from
            // the current brand.
            11 -> {
                val customer = value as CustomerDetailsResponse?
                if(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val brand = BrandHelper.getCurrentBrand()
                    // Matches the BrandName whose key equals the resolved brand key; no match
                    // leaves brandName and the logo resource null.
                    val brandName = BrandName.values().find { it.key == BrandHelper.resolveBrandKey(brand) }
                    val drawableRes = brandName?.getLogoRes()
                    if(drawableRes == null) {
                        AppLogger.d("BRAND IS NOT RECOGNISED")
                    }
                    // A null logo maps to 0, which is never a valid resource id, so the icon is
                    // cleared and hidden instead of set.
                    val logoRes = drawableRes ?: 0
                    if(logoRes != 0) {
                       fragment.binding.ratingSummary.ratingIcon.imageView.setImageResource(logoRes)
                    } else {
                       fragment.binding.ratingSummary.ratingIcon.imageView.setImageDrawable(null)
                       fragment.binding.ratingSummary.ratingIcon.imageView.visibility = View.GONE
                    }
                }
            }
            // On a new cart, the nominated-day slots are copied onto the existing NOM option
            // before the delivery options are rebuilt from the cart.
            10 -> {
                val cartData = value as CheckoutCart?
                if(cartData != null) {
                    // Update nominated
                    val existing = fragment.viewModel.deliverySummaryVm.deliveryOptions.find { it.deliveryModeCode === DeliveryType.NOM }
                    existing?.nomDeliveryDates = cartData.nominatedDaySlots
                    fragment.viewModel.deliverySummaryVm.refreshDeliveryOptions(fragment.requireContext(), cartData, fragment.viewModel.isSubscriptionNeeded(fragment.viewModel.customerDetailsLive.value))
                    // The whole sort list is rebound, then the next-day list and total price are
                    // recomputed from the new cart.
                    fragment.binding.sortSection.recyclerView.adapter?.notifyDataSetChanged()
                    fragment.refreshNextDayAdapter()
                    fragment.updateTotalPrice()
                }
            }
            // Shows an error dialog for a failed API call, with no second argument.
            9 -> {
               val evt = value as Event<*>
               val fail = evt.content as ApiFailObject?
               if(fail != null) {
                  fragment.showErrorDialog(fail, null)
               }
            }
            // The message is rewrapped in a new Event so the post state delivers it as a fresh
            // one-time snackbar.
            8 -> {
               val evt = value as Event<*>
                val msg = evt.content as SnackbarMessage?
                if(msg != null) {
                    fragment.getPostState().snackbarEvent.value = Event(msg)
                }
            }
            // Forwards the loading flag, true or false, to the post state.
            7 -> {
                val evt = value as Event<*>
                val loading = evt.content as Boolean? 
                if(loading != null) {
                    fragment.getPostState().loading.value = loading
                }
            }
            // A true content carries the delivery state into the post state and navigates to
            // payment; false finishes the hosting activity.
            6 -> {
                val evt = value as Event<*>
                val proceed = evt.content as Boolean?
                if(proceed != null) {
                    if(proceed) {
                      val prevPayment = fragment.viewModel.deliverySubscriptionVm.selectedShopId
                      val searchResult = fragment.viewModel.deliverySubscriptionVm.searchResult
                      fragment.getPostState().postcodeText.value = fragment.viewModel.deliverySubscriptionVm.postcode.value
                      // The selected shop is the parcel shop in the current search result whose id
                      // equals selectedShopId, or null when there is no result or no match, for
                      // example after case 14 cleared the id.
                      fragment.getPostState().selectedShop.value = searchResult?.parcelShops?.firstOrNull { it.parcelShopId == prevPayment }
                      fragment.getPostState().searchResult = fragment.viewModel.deliverySubscriptionVm.searchResult
                      // Loading is cleared on the post state before navigating.
                      PaymentCardFragment.postLoadingState(fragment.getPostState(), false)
                      // Navigation happens only when both baseActivity and its navigator are
                      // non-null.
                      fragment.baseActivity?.let { nav ->
                         nav.getNbNavigator()?.let {  callback ->
                             NavigationController.navigateInDirection(callback, NavigationRoute.CHECKOUT_PAYMENT)
                         }
                      }
                    } else {
                      fragment.baseActivity?.finish()
                    }
                }
            }
            5 -> {
                 val evt = value as Event<*>
                 // A null content returns Unit at once; false content passes this line but does
                 // nothing below.
                 val trigger = evt.content as Boolean? ?: return Unit
                 if(trigger) {
                    // The context check guards the requireContext calls below, which throw when
                    // the fragment is detached.
                    if (fragment.context != null) {
                         fragment.viewModel.paymentBtnEnabled.value = true
                         fragment.viewModel.deliveryAddress.value = fragment.viewModel.cartService.getFormattedAddress(false)
                         fragment.updateTotalPrice()
                         fragment.refreshSearchResults()
                         fragment.refreshNextDayAdapter()
                         // In the mock environment a dialog lets the delivery status be chosen by
                         // hand; otherwise the selection uses the customer details, which must
                         // already be loaded or the !! throws.
                         if (CartResponseHelper.isMockEnvironment()) {
                             // Three TakenStatus values plus the literal "EXPIRE_SOON" fill the
                             // spinner.
                             val statuses = listOf(
                                 TakenStatus.NOT_TAKEN.value,
                                 TakenStatus.ACTIVE.value,
                                 TakenStatus.ENDED.value,
                                 "EXPIRE_SOON"
                             )
                             val adapter = ArrayAdapter(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, statuses)
                             val dialogBinding = DeliveryStatusBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                             // Shared between the dialog button and the spinner listener
                             val isValueSelected = Ref.BooleanRef()
                             val builder = AlertDialog.Builder(fragment.requireContext(), DialogStyle.NBAlertDialog).setView(dialogBinding.root).setTitle(fragment.requireContext().getString(StringResources.delivery_mock_title).format()).setMessage(fragment.requireContext().getString(StringResources.delivery_mock_desc).format()).setCancelable(false)
                                 .setPositiveButton(StringResources.set_value, DeliveryDialogListener(0, isValueSelected, fragment))
                             // The dialog is shown first; the spinner lives in the binding used as
                             // the dialog view, so setting its adapter and listener afterwards
                             // still affects the visible dialog.
                             builder.show()
                             dialogBinding.deliveryStatusSpinner.adapter = adapter
                             dialogBinding.deliveryStatusSpinner.onItemSelectedListener = SpinnerSelectionListener(isValueSelected, statuses, fragment)
                         } else {
                            fragment.onDeliveryItemSelected(fragment.viewModel.customerDetailsLive.value!!)
                         }
                    }
                 }
            }
            // Runs validation and then posts a loading-finished event; false or null content does
            // nothing.
            4 -> {
                 val evt = value as Event<*>
                 val valid = evt.content as Boolean? ?: return Unit
                 
                 if(valid) {
                    fragment.validateSelections()
                    fragment.getPostState().loadingEvent.value = Event(false)
                 }
            }
            // A presence-only trigger that, when customer details are loaded, refreshes the
            // unlimited delivery banner and the delivery cost for whether a subscription is
            // needed.
            3 -> {
                 val evt = value as Event<*>
                 if(evt.content as Boolean? != null) {
                    val customer = fragment.viewModel.customerDetailsLive.value
                    if(customer != null) {
                        val needsSub = fragment.viewModel.isSubscriptionNeeded(customer)
                        fragment.updateUnlimitedDeliveryBanner(customer)
                        fragment.updateDeliveryCost(fragment.requireContext(), needsSub)
                    }
                 }
             }
             // Builds a bag item for the delivery subscription and adds it to the bag.
             2 -> {
                val evt = value as Event<*>
                val eventContent = evt.content as DeliverySubscriptionInfoResponse?
                if (eventContent != null) {
                        val productNo = ExpressionHelpers.concat(eventContent.productCode, eventContent.optionCode)
                        val deliveryTitle = fragment.viewModel.getDeliveryTitle()
                        // Missing fields fall back to defaults: no offer number gives "0", no
                        // price gives 0F and no product code gives an empty SKU.
                        val offerNum = (eventContent.offerNumber ?: 0).toString()
                        val price = (eventContent.price?.toFloat() ?: 0F)
                        val sku = eventContent.productCode ?: ""
                        // The item always has quantity 1; productNo combines product code and
                        // option code through ExpressionHelpers.concat.
                        val obj = BagObject(productNo, 1, "", price, null, null, ProductDetailsObject(sku, offerNum, deliveryTitle))
                        val cartInstance = fragment.viewModel
                        val activityInst = fragment.requireActivity()
                        // Loading is set to true before the add request, which reports back
                        // through a DeliverySubscriptionCallback holding the view model and the
                        // same item.
                        cartInstance.isLoading.value = Event(true)
                        BagCheckoutManager.addBagItem(CartService.getInstance(), obj, DeliverySubscriptionCallback(cartInstance, obj), activityInst)
                }
             }
             // A true second value shows the postage and packing dialog; false refreshes the
             // banner and reconciles the selected collection item with the subscription in
             // pair.first.
             1 -> {
                 val pair = value as Pair<DeliverySubscriptionInfoResponse, Boolean>
                 if(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){ 
                    if (pair.second) {
                        val con = fragment.context
                        if (con != null) {
                            val customer = fragment.viewModel.customerDetailsLive.value
                            if (customer!=null) {
                              // The context must be a FragmentContextWrapper, otherwise the cast
                              // throws; the dialog also needs loaded customer details.
                              fragment.showPandpDialog(con as FragmentContextWrapper,  customer)
                            }
                        }
                    } else {
                        val customer = fragment.viewModel.customerDetailsLive.value
                        if(customer != null) {
                           fragment.updateUnlimitedDeliveryBanner(customer)
                        }
                        val cartInstance = fragment.viewModel
                        val cart = cartInstance.findSelectedCollectionItem()
                        if(cart != null) {
                          // The selected item is removed only when its product or option number
                          // differs from the subscription; a matching item is kept.
                          if (cart.productNo != pair.first.productCode || cart.productOptionNo != pair.first.optionCode) {
                             cartInstance.removeBagItem( cart , pair.first)
                          }
                        }else {
                            // With no selected collection item, a storeEvent of true is posted
                            // instead.
                            cartInstance.storeEvent.value = Event(true)
                        }
                    }
                 }
            }
            // The only branch that returns a value other than Unit.
            0 -> {
                 return fragment.onMultiApiResult(value as Event<*>)
            }

            else -> {
                 // Builds and sends the checkout summary analytics event from the bag total,
                 // currency, bag items and a credit check.
                 val customer = value as CustomerDetailsResponse?
                 val analytics = fragment.analyticsService
                 val cartRepo = fragment.checkoutRepository
                 val bigDec = cartRepo.getBagTotal()
                 // A null bag total is reported as 0.0.
                 val doubleVal = bigDec?.toDouble() ?: 0.0
                 val currencyCode = BrandHelper.getCurrencyCode()
                 // A null bag list is treated as empty, so mapped is then an empty list.
                 val bagItems = cartRepo.bagObjectsLiveData.value ?: emptyList()
                 val mapped = bagItems.map { bagObj ->
                    bagObj.toBagItemDetails()
                 }
                 // A missing available credit or bag total is passed as zero, and the last
                 // argument is always zero; a null customer passes a null credit account.
                 val exced = PaymentHelpers.exceedsAvailableCredit(customer?.creditAccount, customer?.availableCredit ?: BigDecimal(0), cartRepo.getBagTotal()?: BigDecimal(0), BigDecimal("0"))
                 analytics.trackEvent(AnalyticsEvent.CheckoutSummary(doubleVal, currencyCode, mapped, exced))
            }
        }
        return Unit
    }
}
