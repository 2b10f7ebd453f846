/*
 * Routes every click on the credit payment screen to one action, picked by the actionIndex given
 * at construction. Each action reads LiveData values from the host fragment's payment view model
 * at click time. It then calls methods on the fragment, or opens a sheet or page through the
 * checkout activity and its dialog manager. The listener keeps no state of its own: flags such as
 * isPaymentInProgress and permissionRequested are written on the host. Any index outside 0 to 16
 * falls to the last branch, which shows the applied promotion text.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.view.View
import com.raltevo.android.vhbuildertools.address7.TextItemAdapter
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.appconfig.AddressApi
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.dateformat.DeliveryDateFormatter
import com.raltevo.android.vhbuildertools.deeplink.Throttle
import com.raltevo.android.vhbuildertools.payment.adapters.PaymentDetailsAdapter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.textitem.TextItem
import com.raltevo.android.vhbuildertools.tradingtitle.TradingTitle
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The host is only read inside onClick, so each click sees the fragment's view model values as
 * they are at that moment, not as they were when the listener was built.
 */
class CheckoutClickListener3(val host: CreditPaymentFragment, val actionIndex: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Only actionIndex chooses the branch; the clicked view is used just for its context in
        // branches 4 and 5.
        when (actionIndex) {
            0 -> {
                CreditPaymentFragment.REQUEST_CODE
                host.checkoutActivity?.showOrderSummary(true, null, null)
            }

            1 -> {
                CreditPaymentFragment.REQUEST_CODE
                // Tracking runs only when isPayLater is exactly false; a null value counts as
                // neither, so no event is sent, but the selection below still happens.
                if (host.paymentViewModel.isPayLater.value == false) {
                    host.getAnalyticsService().track(
                        AnalyticsEvent.PaymentInteractionEvent(
                            AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.PAYMENT_METHOD_CREDIT
                        )
                    )
                }

                // The selection and navigation run on every click, even if pay later is already
                // chosen; only the analytics event is guarded.
                host.paymentViewModel.selectPayLater()

                // true sends navigation down the pay later path; branch 2 passes false for pay
                // now.
                host.navigatePayment(true)
            }

            2 -> {
                CreditPaymentFragment.REQUEST_CODE
                if (host.paymentViewModel.isPayNow.value == false) {
                    // A null isResending counts as not resending, so the credit account update
                    // still runs.
                    if (host.paymentViewModel.cardViewState.isResending.value != true) {
                        // The argument is true only when payLaterAvailable holds exactly true;
                        // false or null both pass false.
                        host.updateCreditAccount(host.paymentViewModel.payLaterAvailable.value == true)
                    }
                    host.getAnalyticsService().track(
                        AnalyticsEvent.PaymentInteractionEvent(
                            AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.PAYMENT_METHOD_CASH
                        )
                    )
                }
                host.paymentViewModel.selectPayNow()
                host.navigatePayment(false)
            }

            3 -> {
                CreditPaymentFragment.REQUEST_CODE
                host.checkoutActivity?.showOrderSummary(true, null, null)
            }

            4 -> {
                // A missing customer or trading title id becomes an empty string, which is then
                // used both for the config lookup and for the page launch.
                val accountTradingTitleId = (host.cartService.customerDetails?.getAccountTradingTitleId()
                    ?: "")
                val configurationModel = ConfigRepository.getInstance()
                    .getConfigurationModel(TradingTitle.fromCode(accountTradingTitleId))
                val baseUrl = configurationModel?.baseURL

                val cmsBaseUrl = ConfigRepository.getCmsConfigUrlBase(baseUrl ?: "")
                val suffix = configurationModel?.contactDetailsUrl
                // A missing contact path adds nothing, so the page opens at the CMS base alone.
                val finalUrl = cmsBaseUrl + (suffix ?: "")
                // Horizontal scrolling and the default title are both off here, unlike the page
                // opened in branch 5.
                UrlWebViewActivity.launch(view.context, finalUrl, false, false, accountTradingTitleId)
            }

            5 -> {
                CreditPaymentFragment.REQUEST_CODE
                // The flag picks between starting an in-app payment session and opening the
                // make-a-payment web page.
                if (FeatureFlags.isMakeAPaymentEnabled) {
                    host.permissionRequested = true
                    // Both host flags are set before initSession is called.
                    host.fusedLocationEditState = true
                    host.checkoutActivity?.navigator?.initSession()
                } else {
                    val accountTradingTitleId = (host.cartService.customerDetails?.getAccountTradingTitleId()
                        ?: "")
                    val url = ConfigRepository.getInstance().getMakePaymentUrl(accountTradingTitleId)
                    UrlWebViewActivity.launch(
                        context = view.context,
                        url = url,
                        isHorizontallyScrollable = true,
                        showDefTitle = false,
                        tradingTitleId = accountTradingTitleId
                    )
                }

                // The event is sent on both paths, after the session start or page launch.
                FirebaseEventTracker.getInstance().trackEvent("makepaymentClick")
            }

            6 -> {
                CreditPaymentFragment.REQUEST_CODE
                if (host.context != null) {
                    // Unlike branch 7, there is no null check: the arrears value is turned into
                    // text whatever it holds.
                    val phoneNumber = host.paymentViewModel.creditViewState.arrearsError.value.toString()
                    val context = host.context
                    val dialogManager = host.checkoutActivity?.dialogManager
                    val title = host.getString(StringResources.payment_credit_arrears_fail_payment)
                    val paymentViewModel = host.paymentViewModel
                    // The number is captured now, so the sheet's call action keeps this value even
                    // if arrearsError changes while the sheet is open.
                    val phoneCall = { host.handleArrearsAction(phoneNumber) }
                    host.creditAccountSheet.run {
                        if (context != null) {
                            // The sheet gets three rows: two text rows tagged 0, with a row tagged
                            // 1 and no text between them.
                            val items = ArrayList<Pair<Int, String>>()
                            items.add(
                                Pair(
                                    0,
                                    context.getString(StringResources.payment_credit_arrears_fail_payment_top_content)
                                )
                            )
                            items.add(Pair(1, ""))
                            items.add(
                                Pair(
                                    0,
                                    context.getString(StringResources.payment_credit_arrears_alternative_suggestion)
                                )
                            )
                            val content = PaymentDetailsAdapter(items, phoneCall, paymentViewModel)
                            // If the activity or its dialog manager is missing, nothing is shown
                            // and the click has no effect.
                            dialogManager?.showComposeSheet(context, content, title, null)
                        }
                    }
                }
            }

            7 -> {
                CreditPaymentFragment.REQUEST_CODE
                // Nothing happens when there is no arrears value.
                host.paymentViewModel.creditViewState.arrearsError.value?.let {
                    host.handleArrearsAction(it)
                }
            }

            8 -> {
                CreditPaymentFragment.REQUEST_CODE
                host.getAnalyticsService().track(
                    AnalyticsEvent.PaymentInteractionEvent(
                        AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.CHANGE_ADDRESS
                    )
                )

                val deliveryOption = host.cartService.getDeliveryOption()
                // This stays null when there is no delivery option; the fallback branch treats
                // null as false.
                val isClickAndCollect = deliveryOption?.isClickAndCollect
                // The remote flag is checked first; the blocking check only runs when it is on
                val isNextDayClickAndCollectEnabled =
                    if (RemoteConfigManager.isFeatureEnabled("feature_next_day_click_and_collect")) {
                        // runBlocking holds the click handler until the suspending availability
                        // check returns.
                        runBlocking(EmptyCoroutineContext) {
                            RemoteConfigManager.getInstance().isNextDayClickAndCollectAvailable()
                        }
                    } else {
                        false
                    }
                // All three must hold. For example, click and collect with the flag on but the
                // availability check returning false goes to the plain delivery details, with
                // isClickAndCollect true.
                if (isClickAndCollect == true && isNextDayClickAndCollectEnabled && deliveryOption != null) {
                    val requiresExpress = deliveryOption.requiresExpressCollectMethod()
                    val cutOffTime = deliveryOption.expressCollectDeliveryDetails?.getExpressCollectCutOffTime()
                    val collectionDateText =
                        DeliveryDateFormatter.formatCollectionDate(host.requireContext(), deliveryOption.collectionDate)

                    val deliveryInfoConfig =
                        RemoteConfigManager.getInstance().getDeliveryInfo(isExpressDelivery = requiresExpress)
                    // A title from remote config wins; without one, a local string is used, chosen
                    // by whether express collection is required.
                    val deliveryDetails = deliveryInfoConfig?.getTitle()
                        ?: if (requiresExpress) {
                            host.getString(StringResources.next_day_cc_express_title)
                        } else {
                            host.getString(StringResources.next_day_cc_standard_title)
                        }
                    // This is null when the activity is gone, and is still passed into the
                    // formatted text below.
                    val deliveryDetailsText = host.checkoutActivity?.buildDeliverySubtitle(
                        isExpressCheckout = requiresExpress,
                        expressCollectFallbackDate = null,
                        expressCollectCutOffTimeOverride = cutOffTime,
                        parseApi = false
                    )

                    // The resource is filled in order with the title, the formatted collection
                    // date and the subtitle.
                    val deliveryMethodText = host.resources.getString(
                        StringResources.next_day_cc_delivery_details,
                        deliveryDetails,
                        collectionDateText,
                        deliveryDetailsText
                    )
                    // The shop address is built from the cart's current live value.
                    val collectFromText =
                        AddressApi.AddressFactory.buildShopAddress(host.cartService.checkoutCartLive.value, true, true)

                    host.checkoutActivity?.let { listener ->
                        val onConfirmCollectionPointClick = { host.onCollectionPointConfirmed(deliveryOption) }
                        // The first row is tagged 1 and the second 0; TextItemAdapter receives the
                        // confirm action alongside them.
                        val items = listOf(
                            TextItem(
                                1,
                                listener.getString(StringResources.change_details_delivery_method),
                                deliveryMethodText
                            ),
                            TextItem(
                                0,
                                listener.getString(StringResources.next_day_cc_collect_from),
                                collectFromText
                            )
                        )

                        val adapter = TextItemAdapter(items) {
                            onConfirmCollectionPointClick()
                        }

                        // The activity serves as both context and string source for the sheet.
                        listener.dialogManager
                            .showComposeSheet(
                                listener,
                                adapter,
                                listener.getString(StringResources.change_details_title),
                                null
                            )
                    }
                } else {
                    host.checkoutActivity?.showDeliveryDetails(showMethod = true, isClickAndCollect = isClickAndCollect ?: false)
                }
            }

            9 -> {
                // The flag is cleared before the throttle check, so it ends up false even when no
                // refresh follows.
                host.isPaymentInProgress = false
                if (Throttle.isIntervalElapsed()) {
                    // A refresh needs both an elapsed throttle interval and isLoading exactly
                    // false; a null loading value skips it.
                    if (host.checkoutViewModel.isLoading.value == false) {
                        host.paymentViewModel.refreshCartTotals()
                    }
                }
            }

            10 -> {
                CreditPaymentFragment.REQUEST_CODE
                // A visible card is restarted through the INIT_CARD payment step; otherwise
                // initPaymentCard is called directly, which is what branch 11 always does.
                if (host.paymentViewModel.cardViewState.isCardVisible.value == true) {
                    host.publishPaymentStep(PaymentViewModel2.PaymentStep.INIT_CARD)
                } else {
                    host.initPaymentCard()
                }
            }

            11 -> {
                CreditPaymentFragment.REQUEST_CODE
                host.initPaymentCard()
            }

            12 -> {
                CreditPaymentFragment.REQUEST_CODE
                // Branches 12 and 13 do the same thing.
                host.checkoutActivity?.navigator?.navigateToMain()
            }

            13 -> {
                CreditPaymentFragment.REQUEST_CODE
                host.checkoutActivity?.navigator?.navigateToMain()
            }

            14 -> {
                CreditPaymentFragment.REQUEST_CODE
                // The displayMyDel value is passed as is, including when it is null; branch 15
                // passes the same value to hideSpinner.
                host.showPandpDialog(host.paymentViewModel.creditViewState.displayMyDel.value)
            }

            15 -> {
                CreditPaymentFragment.REQUEST_CODE
                host.hideSpinner(host.paymentViewModel.creditViewState.displayMyDel.value)
            }

            16 -> {
                // Unlike branch 9, the flag is set to true and totals are refreshed with no
                // throttle or loading check.
                host.isPaymentInProgress = true
                host.paymentViewModel.refreshCartTotals()
            }

            else -> {
                CreditPaymentFragment.REQUEST_CODE
                val context = host.context
                val dialogManager = host.checkoutActivity?.dialogManager
                val title = host.getString(StringResources.promotion_applied)
                // The promo text is read from the input field as typed at the moment of the click.
                val promoDesc = host.binding.promoCodeLayout.promoInput.text.toString()
                host.creditAccountSheet.run {
                    // Both the context and the dialog manager must be present, or nothing is
                    // shown.
                    if (context != null && dialogManager != null) {
                        dialogManager.showTextSheet(context, promoDesc, title)
                    }
                }
            }
        }
    }
}
