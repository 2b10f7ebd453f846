/*
 * Dispatches one callback to one of many unrelated actions, chosen by the integer actionType. Each
 * action casts the captured target, and the argument p1, to the types that action expects, so a
 * mismatched pair throws ClassCastException at the cast. Most actions run a side effect and return
 * Unit. The rest compute a value: a matching map marker node, an IntOffset, or a route string.
 * Cases 1 and 3 pass the argument on to PurchaseRevenueHandler and PlpGraphDestinations, and every
 * actionType outside 0 to 12 falls through to the wishlist branch.
 */
package com.raltevo.android.vhbuildertools.callbacks

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.manualcomposablecalls.dialogComposable
import com.ramcosta.composedestinations.scope.DestinationScope
import okhttp3.WebSocket
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType
import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo
import com.raltevo.android.vhbuildertools.plpnavigation.FiltersBottomSheetDestination
import com.raltevo.android.vhbuildertools.plpnavigation.PlpScreenDestination
import com.raltevo.android.vhbuildertools.plpnavigation.SortBottomSheetDestination
import com.raltevo.android.vhbuildertools.loyaltysignin.LoyaltySignInFragment
import com.raltevo.android.vhbuildertools.navigation2.ParcelableNavArgSerializer
import com.raltevo.android.vhbuildertools.savedstate.ColourArraySaver
import com.raltevo.android.vhbuildertools.savedstate.PdpComponentListSaver
import com.raltevo.android.vhbuildertools.savedstate.SizeArraySaver
import com.raltevo.android.vhbuildertools.pdpevents.DeliveryInstructionPageSwitcher
import com.raltevo.android.vhbuildertools.plp.PromoNavComposable
import com.raltevo.android.vhbuildertools.plp.filterSheetContent
import com.raltevo.android.vhbuildertools.plp.sortOptionsSheetContent
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

// One callback object whose behaviour is chosen by actionType; target is the captured owner
class ActionHandler(private val target: Any?, private val actionType: Int) :
    (Any?) -> Any? {
    /**
     * What p1 is and what comes back depend only on actionType; side-effect branches return Unit,
     * value branches return their computed result.
     */
    override fun invoke(p1: Any?): Any? {
        val target = this.target
        return when (actionType) {
            0 -> {
                // p1 must be a non-null Boolean here, because a null argument fails the cast.
                val loggedIn = p1 as Boolean
                val navigator = target as AppNavigator
                // A logged-in user goes straight to payment; otherwise the login screen starts
                // through the navigator's result launcher, so its result comes back to whatever
                // callback that launcher was registered with.
                if (loggedIn) {
                    navigator.openMakeAPayment()
                } else {
                    val intent = LoginActivity.createIntent(navigator.activity, 1001)
                    navigator.resultLauncher.launch(intent)
                }
                Unit
            }

            // A new PurchaseRevenueHandler is built around the target on every call, and its
            // result is returned unchanged.
            1 -> PurchaseRevenueHandler(target).invoke(p1)

            2 -> {
                val marker = p1 as com.google.android.gms.maps.model.Marker
                val applier = target as com.google.maps.android.compose.MapApplier
                // Returns the first MarkerNode whose marker equals the given one, or null when no
                // node matches.
                applier.nodes.firstOrNull {
                    it is com.google.maps.android.compose.MarkerNode && it.marker == marker
                } as com.google.maps.android.compose.MarkerNode?
            }

            // A new PlpGraphDestinations is built around the target on every call, and its result
            // is returned.
            3 -> PlpGraphDestinations(target).invoke(p1)

            4 -> {
                val account = p1 as ServiceDataLayerObject
                val fragment = target as LoyaltySignInFragment
                // loggedIn is reset to false first and set back to true only in the wrong-brand
                // branch, so observers may see false and then true.
                fragment.viewModel.loggedIn.setValue(false)
                val accountRef = account.accountRef
                val tradingTitleId = account.accountTradingTitleId
                // Wrong brand means a non-empty trading title that differs from the current brand
                // id; for example "STA" under any other brand id shows a message naming "Staff".
                if (!tradingTitleId.isNullOrEmpty() && tradingTitleId != BrandHelper.getBrandId()) {
                    fragment.viewModel.loggedIn.setValue(true)
                    val context = fragment.context
                    // With no context, string resources can't be read, so a fixed English message
                    // is used instead.
                    val message = if (context == null) {
                        SpannedString.valueOf(SpannableStringBuilder("You need to sign in with an account for this brand"))
                    } else {
                        val brandTitle = if (tradingTitleId == "STA") {
                            "Staff"
                        } else {
                            BrandHelper.getBrandTitle(tradingTitleId)
                        }
                        // When the brand title lookup returns an empty string, the unknown-account
                        // message is shown, filled with the current brand's title instead.
                        val text = if (brandTitle.isEmpty()) {
                            String.format(
                                context.getString(StringResources.signed_in_unknown_account),
                                BrandHelper.getCurrentBrandTitle()
                            )
                        } else {
                            String.format(
                                context.getString(StringResources.signed_in_wrong_account),
                                brandTitle
                            )
                        }
                        SpannedString.valueOf(SpannableStringBuilder(text))
                    }
                    fragment.binding.infoBox.message = message
                } else if (!accountRef.isNullOrEmpty()) {
                    // If there is no base activity or nav controller, the safe calls make this do
                    // nothing.
                    fragment.getBaseActivity()?.navController?.navigateUp()
                }
                Unit
            }

            5 -> {
                // 1001: the WebSocket close code "going away", with no reason.
                (target as WebSocket).close(1001, null)
                Unit
            }

            6 -> {
                val density = p1 as Density
                // The state's value is read as a Number and converted to Float before density
                // conversion. The vertical offset is always 0.
                val offsetX = ((target as State<*>).value as Number).toFloat()
                // Example: a state value of 8 at density 2.0 becomes 8.dp, which is 16 px after
                // rounding, giving IntOffset(16, 0).
                IntOffset(with(density) { offsetX.dp.roundToPx() }, 0)
            }

            7 -> {
                val checkOutCart = p1 as CheckoutCart
                // nominatedDate is null when the cart has no nominated delivery details, and the
                // null is passed on to the availability check as it is.
                val nominatedDate = checkOutCart.nominatedDeliveryDetails?.nominatedDate
                val promoValid = CartService.Companion.isNominatedDateAvailable(nominatedDate, checkOutCart.nominatedDaySlots)
                (target as PaymentViewModel2).promoValidLive.set(promoValid)
                Unit
            }

            8 -> {
                val deliveryInstr = p1 as DeliveryInstructionType
                (target as DeliveryInstructionPageSwitcher).invoke(deliveryInstr)
                Unit
            }

            9 -> {
                val view = p1 as ViewGroup
                // findViewById returns null when the layout has no such view, and the safe call
                // then leaves the text unchanged.
                val returnInfo = view.findViewById<TextView>(ResourceIds.tv_delivery_return_info)
                returnInfo?.text = (target as DeliveryInfo).returnsInfo
                Unit
            }

            // Cases 10 to 12 share one pattern: the saver's serializer must be a
            // ParcelableNavArgSerializer, which turns the item into a route string, and any other
            // serializer type throws at the cast.
            10 -> {
                val component = p1 as PdpProductDetailsBottomSheetComponent
                ((target as PdpComponentListSaver).serializer as ParcelableNavArgSerializer).toRouteString(component)
            }

            11 -> {
                val colour = p1 as ProductDetails.Colour
                ((target as ColourArraySaver).serializer as ParcelableNavArgSerializer).toRouteString(colour)
            }

            12 -> {
                val size = p1 as ProductDetails.Size
                ((target as SizeArraySaver).serializer as ParcelableNavArgSerializer).toRouteString(size)
            }

            else -> {
                // Every unlisted actionType lands here; the !! throws if the application has no
                // wishlist repository. Otherwise the wishlist loading state is cleared.
                val wishlistRepository = (target as MainApplication).wishlistRepo!!.get() as WishlistRepository
                wishlistRepository.loadingState.value = false
                Unit
            }
        }
    }
}
