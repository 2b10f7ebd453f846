/*
 * Bundles many unrelated zero-argument actions into one function object: kind selects a branch
 * when it is invoked, and that branch casts receiver and argument to the types it needs. Branches
 * pass a value to a callback, update Compose or view-model state, navigate, track analytics, call
 * repositories or network services and return their result, or save an environment setting and
 * restart the app. The three fields are set at construction and never change, so an instance
 * always runs the same branch on the same objects. Some kinds hand receiver and argument to other
 * classes in this package instead of acting directly.
 */
package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.raltevo.android.vhbuildertools.address.AddressListViewModel
import com.raltevo.android.vhbuildertools.address.ChangeAddressUiState
import com.raltevo.android.vhbuildertools.addressrepository.AddressLookupRepository
import com.raltevo.android.vhbuildertools.address3.AddressService as CustomerAddressService
import com.raltevo.android.vhbuildertools.address5.AddCustomerAddressRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest
import com.raltevo.android.vhbuildertools.address5.UpdateCustomerAddressRequest
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository
import com.raltevo.android.vhbuildertools.checkout.PayViaCreditRepository
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.composables.HtmlNode
import com.raltevo.android.vhbuildertools.composables.HtmlNodeConsumer
import com.raltevo.android.vhbuildertools.composables.HtmlNodes
import kotlinx.coroutines.runBlocking
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState
import com.raltevo.android.vhbuildertools.debug.DebugCompat
import com.raltevo.android.vhbuildertools.debug.DebugUiState
import com.raltevo.android.vhbuildertools.debug.DebugUtilsViewModel
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.environment.EnvironmentRepository
import com.raltevo.android.vhbuildertools.address4.LoqateApiKeyProvider
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressUiState
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressViewModel
import com.raltevo.android.vhbuildertools.navhost.NavHostOwner
import com.raltevo.android.vhbuildertools.navigation.AppNavigator
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.pdpevents2.PdpInteractionEvent
import com.raltevo.android.vhbuildertools.pdpevents2.TaggstarMessagingEvent
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.pdpevents.handleNavigation
import com.raltevo.android.vhbuildertools.preferences.PreferencesStore
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailLambda
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.productlist.ProductListFragment
import com.raltevo.android.vhbuildertools.productlist.ProductListItem
import com.raltevo.android.vhbuildertools.productlist.ProductListLambda
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import com.raltevo.android.vhbuildertools.repository.ProductRepository
import com.raltevo.android.vhbuildertools.reviews.ReviewsFilter
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideUiState
import com.raltevo.android.vhbuildertools.startup.RestartCleanupTask
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.raltevo.android.vhbuildertools.zaldenex.ZaldeNexViewBinder
import com.raltevo.android.vhbuildertools.wishlistactions.WishlistActions
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

/**
 * Shared no-argument action; [kind] selects which action runs on [receiver] with [argument].
 */
public class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    /**
     * Fixes kind 6 and stores the save callback as receiver and the view model as argument, which
     * are the slots branch 6 reads.
     */
    public constructor(viewModel: ManualAddressViewModel, onAddressSaved: (Address) -> Unit) : this(6, onAddressSaved, viewModel)

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? {
        // Copies the fields into locals once. Each branch then casts them, so a receiver or
        // argument of the wrong type throws ClassCastException only when invoke runs, not at
        // construction.
        val argument = argument
        val receiver = receiver
        // The chosen branch's value is returned: Unit for the UI branches, the call's result for
        // kinds 7, 13, 14 and 24 onward, and whatever the delegated class returns for 12, 15, 16,
        // 23 and 25.
        return when (kind) {
            0 -> {
                (receiver as (SearchResultCard) -> Unit).invoke(argument as SearchResultCard)
                Unit
            }
            1 -> {
                // Takes the node out of the ObjectRef, passes it through HtmlNodes.normalize and
                // hands the result to the consumer.
                val node = HtmlNodes.normalize((argument as Ref.ObjectRef<HtmlNode>).element)
                (receiver as HtmlNodeConsumer).invoke(node)
                Unit
            }
            2 -> {
                // Reads the flag from the Compose state given as argument and writes its negation
                // into the view model's state, so true becomes false and false becomes true. The
                // other fields are kept by copy.
                val expanded = !((argument as MutableState<*>).value as ChangeAddressUiState).shouldShowAllAddresses
                val uiState = (receiver as AddressListViewModel).uiState
                uiState.value = (uiState.value as ChangeAddressUiState).copy(shouldShowAllAddresses = expanded)
                Unit
            }
            3 -> {
                (receiver as (SortOption) -> Unit).invoke(argument as SortOption)
                Unit
            }
            4 -> {
                (receiver as (SizeGuideUiState.Loaded.Measurement) -> Unit).invoke(argument as SizeGuideUiState.Loaded.Measurement)
                Unit
            }
            5 -> {
                // Acts as a one-way latch: a true receiver sets the argument to true, and a false
                // receiver leaves it untouched, so this branch never resets it to false.
                if ((receiver as MutableState<*>).value as Boolean) {
                    (argument as MutableState<Boolean>).value = true
                }
                Unit
            }
            6 -> {
                val uiState = (argument as ManualAddressViewModel).state
                // Marks the form as submitted before the validity check, so this happens even when
                // the address is invalid.
                uiState.value = (uiState.value as ManualAddressUiState).copy(userHasSubmitted = true)
                val value = uiState.value as ManualAddressUiState
                var address: Address? = null
                // Only a valid state builds an Address, copied field by field. Otherwise address
                // stays null and the callback is skipped.
                if (value.isValid) {
                    val current = value.address
                    address = Address(
                        addressLine1 = current.addressLine1,
                        addressLine2 = current.addressLine2,
                        addressLine3 = current.addressLine3,
                        town = current.town,
                        county = current.county,
                        postcode = current.postcode,
                        isoCountryCode = current.isoCountryCode
                    )
                }
                if (address != null) {
                    (receiver as (Address) -> Unit).invoke(address)
                }
                Unit
            }
            7 -> {
                val api = (receiver as ProductRepository).api
                // Returns the getProducts result for the current brand code and the caller's query
                // map.
                api.getProducts(BrandHelper.brandCode(), argument as HashMap<String, String>)
            }
            8 -> {
                val navigator = argument as AppNavigator
                // Kinds 8 and 9 both end in handleNavigation. Kind 9 first asks the NavHostOwner
                // for its controller.
                handleNavigation(receiver as androidx.navigation.c, navigator)
                Unit
            }
            9 -> {
                handleNavigation((receiver as NavHostOwner).navController(), argument as AppNavigator)
                Unit
            }
            10 -> {
                val fragment = receiver as ProductDetailsFragment
                val product = argument as ProductDetails
                val messages = product.taggstarMessages
                if (messages != null) {
                    val sku = Sku.parse(product.sku)
                    // Tracking needs a SKU that parses, Taggstar enabled on the view model and at
                    // least one message. Any message after the second is ignored.
                    if (sku != null && fragment.viewModel.isTaggstarEnabled && messages.isNotEmpty()) {
                        val first = messages.firstOrNull()
                        val second = messages.getOrNull(1)
                        if (first != null) {
                            val prefix = first.prefix
                            // A non-empty prefix is joined to the text with one space, so prefix
                            // "Hurry" and text "3 left" give "Hurry 3 left". A null or empty
                            // prefix gives the text alone, with no leading space.
                            val message = if (prefix != null && prefix.length > 0) {
                                "${first.prefix} ${first.text}"
                            } else {
                                first.text
                            }
                            val viewModel = fragment.viewModel
                            viewModel.analytics.track(TaggstarMessagingEvent(message, first.type, sku))
                        }
                        // The second message, when present, is built the same way and tracked as
                        // its own event with the same SKU.
                        if (second != null) {
                            val prefix = second.prefix
                            val message = if (prefix != null && prefix.length > 0) {
                                "${second.prefix} ${second.text}"
                            } else {
                                second.text
                            }
                            val viewModel = fragment.viewModel
                            viewModel.analytics.track(TaggstarMessagingEvent(message, second.type, sku))
                        }
                    }
                }
                Unit
            }
            11 -> {
                (receiver as (Int?) -> Unit).invoke((argument as CreditApplicationStepThreeUiState.DropdownField).selectedIndex)
                Unit
            }
            12 -> DocumentItemClick(receiver, argument).invoke()
            13 -> {
                val service = AddressLookupRepository.service()
                // Fetches the Loqate key on every call and sends it with the search text passed as
                // argument.
                val apiKey = LoqateApiKeyProvider.getLoqateApiKey()
                service.find(argument as String, apiKey)
            }
            // The receiver is the caller's address service (address3.AddressService).
            14 -> (receiver as CustomerAddressService).customerAddresses(argument as AddCustomerAddressRequest)
            15 -> UpdateAddressCall(receiver, argument).invoke()
            16 -> ValidateAddressCall(receiver, argument).invoke()
            17 -> {
                val fragment = receiver as ProductListFragment
                val wishlistRepository = fragment.wishlistRepository
                val item = argument as ProductListItem
                // Only the first five characters of productCode form the Sku5, so a productCode
                // shorter than five characters makes substring throw.
                val sku = Sku5(item.productCode.substring(0, 5))
                val size = item.size
                // A null size is sent as 0. Add-to-wishlist tracking runs only when toggleWishlist
                // returns false.
                if (!WishlistActions.toggleWishlist(
                        wishlistRepository,
                        sku,
                        if (size != null) size.toInt() else 0,
                        ProductListLambda(fragment, 13),
                        4
                    )
                ) {
                    val addedSku = Sku5(item.productCode.substring(0, 5))
                    val name = item.name
                    val images = item.images
                    // A missing image list or brand becomes an empty string, so the tracking call
                    // gets no null image URL or brand.
                    val firstImage = if (images != null) images.firstOrNull() else null
                    val imageUrl = firstImage ?: ""
                    val price = item.price
                    val brand = item.brand ?: ""
                    fragment.trackAddToWishlist(addedSku.value, name, imageUrl, price, brand)
                }
                // Clears the pending item whatever the toggle returned.
                fragment.viewModel.pendingWishlistItem = null
                Unit
            }
            18 -> {
                val interactionValue = StringRes.go_to_bag.toString()
                val viewModel = receiver as PdpViewModel
                // Tracks the tap before navigating.
                viewModel.analyticsService.track(PdpInteractionEvent(interactionValue))
                val activity = ((argument as ActionsCompat) as BaseActivity).nbNavigator.activity
                // Inside MainActivity the bag is opened in place. From any other activity, a new
                // MainActivity is started from its own intent.
                if (activity is MainActivity) {
                    activity.navigateToBag(true)
                } else {
                    activity.startActivity(MainActivity.createIntent(activity))
                }
                Unit
            }
            19 -> {
                (receiver as ProductDetailLambda).invoke((argument as ZaldeNexViewBinder).zaldenexOverlayLauncher)
                Unit
            }
            20 -> {
                // The route carries the reviewData from the current reviews UI state.
                val destination = ReviewsBottomSheetDestination.createRoute(
                    ((argument as MutableState<*>).value as ReviewsUiState).reviewData
                )
                (receiver as com.ramcosta.composedestinations.navigation.DestinationsNavigator).navigate(destination)
                Unit
            }
            21 -> {
                (receiver as (ReviewsFilter) -> Unit).invoke(argument as ReviewsFilter)
                Unit
            }
            22 -> {
                val viewModel = receiver as DebugUtilsViewModel
                // Stores the selected environment's string form under the "environment" key before
                // the process is torn down.
                val environment = (viewModel.uiState.value as DebugUiState).environment
                val repository = viewModel.environmentRepository as EnvironmentRepository
                (repository.preferences as PreferencesStore).putString("environment", environment.toString())
                val application = (argument as Activity).application
                val context: Context = (application as DebugCompat) as MainApplication
                // runBlocking holds this thread until the cleanup task finishes, so cleanup
                // completes before the relaunch is scheduled and the process exits.
                runBlocking(block = RestartCleanupTask(null))
                // Relaunch the app through the startup screen shortly after the process exits
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    66,
                    Intent(context, NbStartupActivity::class.java),
                    335544320
                )
                // The alarm is set 500 ms after the current wall-clock time to open
                // NbStartupActivity through the pending intent. The !! throws if no AlarmManager
                // is returned.
                context.getSystemService(AlarmManager::class.java)!!.set(1, System.currentTimeMillis() + 500, pendingIntent)
                // exitProcess never returns, so this branch yields no value.
                exitProcess(0)
            }
            23 -> AnnotatedTextEmitter(receiver, argument).invoke()
            // Kinds 24 to 28 and the fallback call payment services and return their responses
            // unchanged.
            24 -> (receiver as PayViaCreditRepository).service.payViaCredit(argument as PayViaCreditRequest)
            25 -> MidDetailsCall(receiver, argument).invoke()
            26 -> (receiver as CheckoutRepository).services.digitalAuth(argument as DigitalAuthRequest)
            // Kind 27, kind 28 and the fallback pass the same flag and the same two media-type
            // strings.
            27 -> (receiver as CheckoutRepository).services.payerAuthEnrollment(
                argument as PayerAuthEnrollmentRequest,
                true,
                "application/json;version=2",
                "application/json"
            )
            // Any kind not matched before the fallback reaches payerAuthValidation, including
            // negative values and values above 28. In that case argument must be a
            // PayerAuthValidationRequest or the cast throws.
            28 -> (receiver as CheckoutRepository).services.generateJwt(
                argument as JWTRequest,
                true,
                "application/json;version=2",
                "application/json"
            )
            else -> (receiver as CheckoutRepository).services.payerAuthValidation(
                argument as PayerAuthValidationRequest,
                true,
                "application/json;version=2",
                "application/json"
            )
        }
    }
}
