/*
 * Packs many unrelated callbacks into one Function1: kind picks a branch, owner and payload are
 * cast to what that branch needs, and p1 is the value the callback receives. A handler built with
 * an owner or payload of the wrong class fails with ClassCastException only when invoked. Most
 * branches return Unit. Kinds 5 and 6 return a disposable built around the observer they create,
 * kind 9 returns what RunOnContentLoaded returns, and any kind outside 0 to 11 takes the final
 * page-opening branch.
 */
package com.raltevo.android.vhbuildertools.homepage

import android.location.Location
import android.os.Looper
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.appconfig.PageConfig
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.categoryevents.CategorySelectedEvent
import com.raltevo.android.vhbuildertools.categoryevents.CategoryViewEvent
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.Throttle
import com.raltevo.android.vhbuildertools.loyaltyholders.GPayButtonClickListener
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import com.raltevo.android.vhbuildertools.navigation3.ClickActions
import com.raltevo.android.vhbuildertools.navigation3.ItemActions
import com.raltevo.android.vhbuildertools.navigation3.NavDestinationObserver
import com.raltevo.android.vhbuildertools.navigation3.NavObserverDisposable
import com.raltevo.android.vhbuildertools.navigation3.NestedNavObserver
import com.raltevo.android.vhbuildertools.navigation3.NestedNavObserverDisposable
import com.raltevo.android.vhbuildertools.parentpage.ParentPageFragment
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewSummaryBinder
import com.raltevo.android.vhbuildertools.scroll.ScrollHost
import com.raltevo.android.vhbuildertools.shopcategories.CategoryObject
import com.raltevo.android.vhbuildertools.shopcategories.InnerLevelCategoriesFragment
import com.google.android.gms.location.LocationRequest
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

class PhotoClickHandler(
    private val kind: Int,
    val owner: Any,
    val payload: Any,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Repeats ImageCarouselViewHolder's tile listener, with the holder as owner, the bound
            // item as payload and the tapped CarouselImageItem as p1.
            0 -> run<Unit> {
                val it = p1 as CarouselImageItem
                val self = owner as ImageCarouselViewHolder
                val item = payload as HomeScreenItem
                val bd = BannerClickData(
                    item.campaignData?.promotionId ?: "",
                    item.campaignData?.promotionName ?: "",
                    item.title ?: "",
                    self.bindingAdapterPosition,
                    it.title ?: "",
                    it.position
                )
                val logEvent = FirebaseAnalyticsEventData(
                    eventName = "home_screen_banner_click",
                    positionInCarousel = it.position + 1,
                    campaignTitle = item.campaignName,
                    startDate = item.startDate,
                    endDate = item.endDate,
                    type = item.itemType,
                    pageTitle = item.children?.get(it.position)?.action
                )
                // With three arguments, self.onItemClick invokes the holder's constructor lambda;
                // the promotion-select log runs after it.
                self.onItemClick(it.item, bd, logEvent)
                FirebaseEventTracker.getInstance().logPromotionSelect(
                    promotionId = item.campaignData?.promotionId ?: "",
                    promotionName = item.campaignData?.promotionName ?: "",
                    creativeName = "${item.itemType}",
                    creativeSlot = item.title ?: "",
                    position = it.position,
                    product = null
                )

            }

            // p1 is the tapped photo index, and payload is a two-argument callback taking the
            // photo URL list and that index.
            1 -> run<Unit> {
                val position = p1 as Int
                val self = owner as ReviewSummaryBinder
                val onItemClick =
                    payload as Function2<List<String>?, Int?, Unit>
                // Nothing is called when there are no photos; otherwise only photos with a
                // non-null normalUrl are passed, and position is forwarded unchanged.
                if (self.photos.isNotEmpty()) {
                    onItemClick(
                        self.photos.filter {
                            it.content.normalUrl != null
                        }.map {
                            it.content.normalUrl
                        }
                        ,
                        position
                    )
                }

            }

            2 -> run<Unit> {
                val permissions = p1 as Map<String, Boolean>
                val onGranted = owner as () -> Unit
                val onDenied = payload as () -> Unit
                // Every permission must be granted: a=true and b=false fold to false and run
                // onDenied.
                if (permissions.values.reduce { acc, granted -> acc && granted }) {
                    onGranted()
                } else {
                    onDenied()
                }
            }

            3 -> run<Unit> {
                val self = owner as CollectionPointViewModel
                val locationRequest = payload as LocationRequest
                // isLoading is raised before the request is made; passing the main Looper delivers
                // locationListener callbacks on the main thread.
                self.uiState.value = self.uiState.value.copy(
                    isLoading = true
                )
                self.fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    self.locationListener,
                    Looper.getMainLooper()
                )

            }

            4 -> run<Unit> {
                val postCode = p1 as String
                val location = payload as Location
                val self = owner as CollectionPointViewModel
                var postCodeToUse = postCode
                // An empty postcode is replaced by the my_location string so the search still
                // carries a label; longitude is passed before latitude.
                if (postCode.isEmpty()) {
                    postCodeToUse = self.context.getString(R.string.my_location)
                }
                self.searchAtLocation(
                    location.longitude,
                    location.latitude,
                    postCodeToUse
                )

            }

            // Passes a NavDestinationObserver for the ItemActions to navController.P.a and returns
            // a NavObserverDisposable holding the controller and the observer, so the caller gets
            // that value rather than Unit.
            5 -> {
                val instance = payload as ItemActions
                val navController = owner as androidx.navigation.c
                val observer = NavDestinationObserver(instance, navController)
                navController.P.a(observer)
                NavObserverDisposable(navController, observer)
            }

            // Same pattern for nested navigation: the observer goes to clickAction.mainNav.P.a,
            // and the returned NestedNavObserverDisposable holds clickAction and the observer.
            6 -> {
                val mainNavState = payload as androidx.compose.runtime.MutableState
                val clickAction = owner as ClickActions
                val observer = NestedNavObserver(clickAction, mainNavState)
                clickAction.mainNav.P.a(observer)
                NestedNavObserverDisposable(clickAction, observer)
            }

            7 -> run<Unit> {
                val self = owner as ScrollHost
                val runnable = payload as Runnable
                // removeCallbacks cancels pending posts of this runnable on the host view; nothing
                // happens if none is queued.
                self.view.removeCallbacks(runnable)

            }

            // p1 is the tapped category and payload is its parent; the tapped name is recorded
            // before any branch, so the breadcrumb below includes it.
            8 -> run<Unit> {
                val category = p1 as CategoryObject
                val parentCategoryName = (payload as CategoryObject).name
                val self = owner as InnerLevelCategoriesFragment
                self.visitedCategoryNames.add(category.name)
                self.analyticsService.trackEvent(CategorySelectedEvent(category.name))
                // Categories with subcategories drill down in place; only leaves can open a
                // product list.
                if (!category.additionalCategories.isNullOrEmpty()) {

                    self.setupSubcategories(category)
                } else {
                    if (!category.relativeUrl.isEmpty()) {
                        // For example, visited names Women and Dresses give the breadcrumb
                        // Women|Dresses.
                        val breadcrumb = self.visitedCategoryNames.joinToString("|")
                        self.analyticsService.trackEvent(CategoryViewEvent(breadcrumb, category.name))
                        val args = PlpNavArgs(
                            searchQuery = CatalogueSearchQuery(
                                searchUrl = category.relativeUrl,
                            ),

                            categoryName = self.viewModel.getPlpTitle(category.name, parentCategoryName)
                        )
                        val mainActivity = self.mainActivity
                        // With no MainActivity attached, nothing opens and no error shows.
                        if (mainActivity != null) {

                            mainActivity.nbNavigator?.openPlp(args)
                        }
                    } else {
                        // A leaf with an empty relativeUrl has nowhere to go, so a general error
                        // snackbar is shown instead.
                        val mainActivity = self.mainActivity
                        if (mainActivity != null) {

                            mainActivity.showSnackbar(
                                ErrorCode.GENERAL_ERROR.message
                            )
                        }
                    }
                }

            }

            // Delegates to RunOnContentLoaded with the activity and the callback, and returns its
            // result.
            9 -> RunOnContentLoaded(owner as MainActivity, payload as () -> Unit).invoke(p1)

            10 -> run<Unit> {
                val isAvailable = p1 as Boolean
                val layout = payload as RelativeLayout
                val self = owner as BasePaymentFragment
                // Both branches keep the layout's clickability, isGPayAvailableLive and the
                // repository in agreement; only the available branch attaches a click handler, and
                // only the unavailable one logs.
                if (isAvailable) {
                    val viewModel = self.viewModel
                    layout.isClickable = true
                    viewModel.isGPayAvailableLive.value = true
                    viewModel.accountRepository.setGPayAvailable(true)
                    layout.setOnClickListener(GPayButtonClickListener(self, layout))
                } else {
                    val viewModel = self.viewModel
                    layout.isClickable = false
                    viewModel.isGPayAvailableLive.value = false
                    viewModel.accountRepository.setGPayAvailable(false)
                    self.viewModel.logGPayUnavailable()
                }

            }

            11 -> run<Unit> {
                // Reads J from the payload and passes it to g on owner.
                val lockOwner = (payload as com.raltevo.android.vhbuildertools.vz.b.a).J
                val mutex = owner as com.raltevo.android.vhbuildertools.vz.b
                mutex.g(lockOwner)

            }

            else -> run<Unit> {
                // Any other kind opens a page by position; taps are ignored unless
                // Throttle.isIntervalElapsed(500) returns true, and pageToGoPosition is stored
                // before openPage is called.
                val position = p1 as Int
                val pages = payload as ArrayList<PageConfig.Page>
                if (Throttle.isIntervalElapsed(500)) {
                    val self = owner as ParentPageFragment
                    self.pageToGoPosition = position
                    self.pageHelper.openPage(
                        pages.get(position),
                        1,
                        self.pageResultLauncher
                    )
                }

            }

        }
    }
}
