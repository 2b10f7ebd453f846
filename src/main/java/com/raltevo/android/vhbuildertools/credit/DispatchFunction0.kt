/*
 * Packs many unrelated no-argument actions into one Function0. The selector, fixed at
 * construction, picks a branch, and target is cast to the type that branch needs, so a mismatched
 * pair fails with ClassCastException. Some branches act for their side effect and return Unit,
 * such as launching work in a view model's viewModelScope, dismissing a dialog or toggling an
 * adapter. Others compute and return a value such as a byte count, a colour list, a service or a
 * SearchUrl. Any selector outside 0 to 28, negatives included, reaches the else branch, which
 * returns target cast to j00.f.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl
import com.raltevo.android.vhbuildertools.carousel2.InfluencerFragment
import com.raltevo.android.vhbuildertools.clicklisteners.ManualAddressDialog
import com.raltevo.android.vhbuildertools.creditapplication.AgreementEvent
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.errormapping.CheckoutServices
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyFragment
import com.raltevo.android.vhbuildertools.navigation.ScreenNavigator
import com.raltevo.android.vhbuildertools.productfeed.ProductFeedFragment
import com.raltevo.android.vhbuildertools.productservices.ProductDetailsService
import com.raltevo.android.vhbuildertools.productservices.ProductSearchService
import com.raltevo.android.vhbuildertools.reviews.ReviewAdapter
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewSummaryCallback
import com.raltevo.android.vhbuildertools.sortoptions.SortOptionsAccordionAdapter
import com.raltevo.android.vhbuildertools.wishlist3.WishlistClearAction
import com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

class DispatchFunction0(val target: Any?, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                (target as EventDispatcher).invoke(CreditEvent)
                Unit
            }
            1 -> {
                val creditCheckViewModel = target as CreditCheckViewModel
                // launch returns at once, so this branch yields Unit before PendingResultsLambda
                // finishes, and the job is cancelled along with the view model's scope.
                creditCheckViewModel.viewModelScope.launch(block = { PendingResultsLambda(creditCheckViewModel)() })
                Unit
            }
            2 -> {
                // Throws if the dialog is null or not a BottomSheetDialog.
                val dialog = (target as ManualAddressDialog).dialog
                (dialog as BottomSheetDialog).dismiss()
                Unit
            }
            3 -> {
                val body = target as com.raltevo.android.vhbuildertools.ab.l
                val buffer = com.raltevo.android.vhbuildertools.z00.f()
                val countingSink = com.raltevo.android.vhbuildertools.ab.a(buffer)
                val bufferedSink = com.raltevo.android.vhbuildertools.ux.d.m(countingSink)
                // the body is written once only to count its bytes
                body.d(bufferedSink)
                bufferedSink.flush()
                // J is read only after flush(), so it includes whatever the flush passed on to
                // countingSink.
                val byteCount = countingSink.J
                val iterator = (body.a.values as Iterable<*>).iterator()
                // The count is returned only when body.a.values is empty; any element makes this
                // branch throw what g builds from the iterator instead.
                if (iterator.hasNext()) {
                    throw com.raltevo.android.vhbuildertools.r1.o.g(iterator)
                }
                byteCount
            }
            4 -> {
                val productDetails = target as ProductDetails
                // distinctBy keeps the first variant of each colour in list order, so that
                // variant's sku7 and main image stand for the colour. For red (out of stock), red
                // (in stock) and blue (out of stock), the result is InStockColour red with the
                // first red variant's sku7, then OutOfStockColour blue.
                productDetails.variants.distinctBy { it.colour }.map { variant ->
                    // a colour is in stock as soon as one of its variants is
                    if (productDetails.variants.any { it.colour == variant.colour && !it.isOos }) {
                        ProductDetails.InStockColour(variant.sku7, variant.colour, variant.images.main)
                    } else {
                        ProductDetails.OutOfStockColour(variant.sku7, variant.colour, variant.images.main)
                    }
                }
            }
            5 -> {
                val productFeedFragment = target as ProductFeedFragment
                productFeedFragment.viewModel.loadProducts(productFeedFragment.productTileModelMapper)
                Unit
            }
            6 -> {
                (target as EventDispatcher).invoke(AgreementEvent)
                Unit
            }
            // Branches 7, 16 and 23 hand target to their own wrapper classes and return whatever
            // those return.
            7 -> DocumentLoadRetry(target).invoke()
            8 -> {
                // The cast only checks target's type; create() is called on the class and never
                // receives target.
                target as CheckoutServices
                CheckoutServices.create()
            }
            9 -> {
                val wishlistViewModel = target as WishlistViewModel
                wishlistViewModel.viewModelScope.launch(block = WishlistClearAction(wishlistViewModel))
                Unit
            }
            10 -> {
                val factory = target as com.raltevo.android.vhbuildertools.gb.l
                val optimisticCache: com.raltevo.android.vhbuildertools.gb.k =
                    com.raltevo.android.vhbuildertools.hb.f()
                val cache: com.raltevo.android.vhbuildertools.gb.k = factory.b()
                // the factory's cache goes at the end of the chain
                var last = optimisticCache
                // The loop follows a from optimisticCache until a is null, so cache is set on the
                // last object reached rather than overwriting an a already set; the head,
                // optimisticCache, is what the branch returns.
                while (true) {
                    val next = last.a ?: break
                    last = next
                }
                last.a = cache
                optimisticCache as com.raltevo.android.vhbuildertools.hb.f
            }
            11 -> {
                val activity = target as ImageGalleryActivity
                // onBackNavigation() runs before the activity handles the back press.
                BaseActivity.onBackNavigation()
                activity.onBackPressed()
                Unit
            }
            // Branches 12, 14 and 15 each return a service built by the target's serviceFactory;
            // search and details pass different versioned content type strings.
            12 -> (target as CustomerDetailsService).serviceFactory.create()
            13 -> {
                val reviewAdapter = target as ReviewAdapter
                // Reloads the page the adapter is already on, passing true, instead of moving to
                // another page.
                reviewAdapter.loadPage(reviewAdapter.currentPage, true)
                Unit
            }
            14 -> (target as ProductSearchService).serviceFactory
                .buildService(true, "application/json;version=3", "application/json")
            15 -> (target as ProductDetailsService).serviceFactory
                .createService(true, "application/json;version=2", "application/json")
            16 -> CheckoutDialogDismiss(target).invoke()
            17 -> {
                val influencerFragment = target as InfluencerFragment
                influencerFragment.viewModel.loadInfluencer(influencerFragment.influencer.id)
                Unit
            }
            18 -> {
                (target as ReviewSummaryCallback).invoke()
                Unit
            }
            // Returns the list's size as the result.
            19 -> (target as ArrayList<*>).size
            20 -> {
                val sortOptionsAccordionAdapter = target as SortOptionsAccordionAdapter
                sortOptionsAccordionAdapter.expanded = !sortOptionsAccordionAdapter.expanded
                // Runs after the flip so it sees the new expanded value.
                sortOptionsAccordionAdapter.updateExpandedState()
                Unit
            }
            21 -> {
                // Every optional argument is passed as null.
                ScreenNavigator.launch(target as LoginActivity, null, null, null, null)
                Unit
            }
            22 -> {
                (target as LoyaltyFragment).viewModel.refreshRequested.k(true)
                Unit
            }
            23 -> RecentSearchesCleared(target).invoke()
            24 -> {
                val destination = target as com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies<*>
                // Builds the destination's arguments from the current back stack entry's
                // arguments.
                destination.destination.argsFrom(destination.navBackStackEntry.arguments)
            }
            25 -> {
                val searchProductsResponse = target as SearchProductsResponse
                val currentPage = searchProductsResponse.currentPage
                // Example: with currentPage 2 and numPages 5, a pageUrl ending page={n} becomes
                // page=3; at currentPage 5 null is returned. replace changes every {n}, and a
                // pageUrl without one comes back unchanged.
                if (currentPage < searchProductsResponse.numPages) {
                    SearchUrl(searchProductsResponse.pageUrl.replace("{n}", (currentPage + 1).toString()))
                } else {
                    null
                }
            }
            // Wraps the filter's url as it is.
            26 -> SearchUrl((target as SearchProductsResponse.Filter).url)
            27 -> {
                val sortOption = target as SearchProductsResponse.SortOption
                // An already selected option gives null, so only other options produce a
                // SearchUrl.
                if (!sortOption.isSelected) {
                    SearchUrl(sortOption.url)
                } else {
                    null
                }
            }
            28 -> (target as com.raltevo.android.vhbuildertools.qb.p).I.invoke()
                    as com.raltevo.android.vhbuildertools.j00.f
            else -> target as com.raltevo.android.vhbuildertools.j00.f
        }
    }
}
