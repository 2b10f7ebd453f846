/*
 * Runs one of five unrelated actions, chosen by kind: kind 0 handles the size sheet result on the
 * product page, kind 1 builds the recently viewed carousel of the home feed, kind 2 starts a map
 * subcomposition once, kind 3 switches delivery instruction pages, and kind 4 or any other value
 * handles a shop category tap. The six captured slots are untyped, and each branch casts them to
 * the types it expects. The slot order given at construction must therefore match the branch, or
 * invoke fails with ClassCastException. The two secondary constructors fix that order for kinds 2
 * and 4, and the other kinds go through the primary constructor.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.cache.CallbackDispatcher
import com.raltevo.android.vhbuildertools.categoryevents.CategorySelectedEvent
import com.raltevo.android.vhbuildertools.categoryevents.CategoryViewEvent
import com.raltevo.android.vhbuildertools.checkout.CheckoutHolder
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstructionType
import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.carousel.HomeFeedViewModel
import com.raltevo.android.vhbuildertools.homefeedcomponents.HomeFeedComponent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.raltevo.android.vhbuildertools.credit.ActionLambda
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.ramcosta.composedestinations.result.NavResult
import com.raltevo.android.vhbuildertools.compose2.ResourceIds
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesUiState
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

// Shared callback for several screens; [kind] selects the behaviour and the meaning of the captured values.
class PdpActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kind 2: subcompositionJob goes into the fourth slot and mapClickListeners into the fifth,
     * the reverse of the parameter order, which matches the casts in branch 2.
     */
    constructor(
        parentCompositionScope: CoroutineScope,
        mapUpdaterState: com.raltevo.android.vhbuildertools.qp.j2,
        parentComposition: com.raltevo.android.vhbuildertools.r1.p.b,
        mapClickListeners: com.raltevo.android.vhbuildertools.qp.x,
        subcompositionJob: MutableState<*>,
        currentContent: MutableState<*>,
    ) : this(parentCompositionScope, mapUpdaterState, parentComposition, subcompositionJob, mapClickListeners, currentContent, 2)

    /**
     * Kind 4: the arguments are reordered to context, actions, analytics, uiState, viewModel,
     * title, the slot order that the else branch reads.
     */
    constructor(
        analytics: AnalyticsService,
        context: Context,
        viewModel: ShopSubcategoriesViewModel,
        actions: ActionsCompat,
        title: String,
        uiState: MutableState<*>,
    ) : this(context, actions, analytics, uiState, viewModel, title, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 slots: first PdpViewModel, second ActionsCompat, third AnalyticsService,
                // fourth the PdpState holder, and fifth and sixth the inputs for the recommended
                // product callback.
                val result = arg as NavResult<*>
                val viewModel = first as PdpViewModel
                // Any result that is not a value, such as a dismissed sheet (Canceled), launches
                // AddToBagLambda instead.
                if (result is NavResult.Value<*>) {
                    val sku = (result.value as SizeResult).sku
                    val uiState = fourth as MutableState<PdpState>
                    // A picked size has no effect if the page is not in the loaded state, or,
                    // below, if the result carries no sku.
                    if (uiState.value is PdpLoadedState) {
                        val loaded = uiState.value as PdpLoadedState
                        if (sku != null) {
                            val colour = loaded.colour
                            // Built fresh on every result and passed into ProductViewedLambda as
                            // its recommended product callback.
                            val onRecommendedProduct = ActionLambda(
                                9,
                                fifth as com.raltevo.android.vhbuildertools.v7.b0,
                                sixth as ConsentNavigator,
                            )
                            val action = second as ActionsCompat
                            // The coroutine is launched in the view model scope, so it outlives
                            // this callback but is cancelled together with the view model.
                            viewModel.viewModelScope.launch(
                                block = ProductViewedLambda(
                                    viewModel,
                                    sku,
                                    loaded.product,
                                    loaded.addToBagDetails,
                                    action,
                                    colour,
                                    loaded.defaultDisplayVariant,
                                    loaded.addToBagContext,
                                    onRecommendedProduct,
                                ),
                            )
                            // Runs as soon as launch returns and does not wait for
                            // ProductViewedLambda, so the tracking does not depend on that
                            // coroutine finishing.
                            trackSkuSelection(third as AnalyticsService, sku, loaded.product, false)
                        }
                    }
                } else {
                    viewModel.viewModelScope.launch(block = AddToBagLambda(viewModel))
                }
            }
            1 -> {
                // Kind 1 slots: first HomeFeedViewModel, second the carousel sku list, third the
                // feed sections, fourth the feed components, fifth ProductItemMapper, sixth
                // CallbackDispatcher. The argument is the recently viewed list.
                val sku5s = arg as List<Any?>
                val size = sku5s.size
                val carouselSkus = second as ArrayList<Any?>
                val feedSections = third as ArrayList<Any?>
                val components = fourth as ArrayList<Any?>
                val callbackDispatcher = sixth as CallbackDispatcher
                val viewModel = first as HomeFeedViewModel
                val productItemMapper = fifth as ProductItemMapper
                // Three is the minimum. With 3 items the count is tracked, the items are appended
                // to carouselSkus and the feed is rebuilt with them. With 2 items the carousel
                // component is removed and an empty list is passed.
                if (size >= 3) {
                    viewModel.trackCarouselItemCount(sku5s.size, "recentlyViewedCarousel")
                    // Appends to the caller's list in place, so running this branch twice with the
                    // same slots adds the items twice.
                    carouselSkus.addAll(sku5s)
                    viewModel.updateFeed(feedSections, carouselSkus, components, productItemMapper, callbackDispatcher, sku5s)
                } else {
                    // Too few items for the carousel: drop it from the feed.
                    val withoutCarousel = ArrayList<Any?>()
                    // Builds a new list instead of removing from components, so the caller's list
                    // keeps the carousel entry. Every component must be a HomeFeedComponent for
                    // the cast to succeed.
                    for (component in components) {
                        if ((component as HomeFeedComponent).id != "recentlyViewedCarousel") {
                            withoutCarousel.add(component)
                        }
                    }
                    // carouselSkus is passed unchanged here and still holds whatever it had
                    // before.
                    viewModel.updateFeed(feedSections, carouselSkus, withoutCarousel, productItemMapper, callbackDispatcher, emptyList())
                }
            }
            2 -> {
                // Kind 2 slots follow the secondary constructor: first the scope, second
                // mapUpdaterState, third parentComposition, fourth the job holder, fifth
                // mapClickListeners, sixth the content holder.
                val mapView = arg as MapView
                val parentCompositionScope = first as CoroutineScope
                val mapUpdaterState = second as com.raltevo.android.vhbuildertools.qp.j2
                val parentComposition = third as com.raltevo.android.vhbuildertools.r1.p.b
                val mapClickListeners = fifth as com.raltevo.android.vhbuildertools.qp.x
                val subcompositionJob = fourth as MutableState<Job?>
                val currentContent = sixth as MutableState<*>
                // The stored job blocks a second start. Once it is set, later calls with a MapView
                // do nothing, even after that job has finished, because this code never resets the
                // value.
                if (subcompositionJob.value == null) {
                    // The content may be null and is read only once at launch. The coroutine
                    // starts UNDISPATCHED, so it runs on the calling thread until its first
                    // suspension before the job is stored.
                    val content = currentContent.value as Function2<*, *, *>?
                    subcompositionJob.value = parentCompositionScope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = com.raltevo.android.vhbuildertools.qp.p(
                            mapView,
                            mapClickListeners,
                            parentComposition,
                            mapUpdaterState,
                            content,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }
            // Kind 3 builds a new DeliveryInstructionPageSwitcher from slots two to six on every
            // call and applies it to the chosen DeliveryInstructionType; the first slot is not
            // read.
            3 -> DeliveryInstructionPageSwitcher(second as DeliveryInstructionsDrawerBottomSheetBinding, third as BottomSheetPresenter, fourth as String, fifth as Context, sixth as CheckoutHolder)(arg as DeliveryInstructionType)
            else -> {
                // Kind 4 slots: first Context, second ActionsCompat, third AnalyticsService,
                // fourth the UI state holder, fifth ShopSubcategoriesViewModel, sixth a title
                // string. The selection is tracked before either path below runs.
                val category = arg as ActCategoriesConfig.ShopCategory
                val analytics = third as AnalyticsService
                analytics.trackEvent(CategorySelectedEvent(category.name))
                val additionalCategories = category.additionalCategories
                val viewModel = fifth as ShopSubcategoriesViewModel
                val title = category.name
                // Example: on a level titled Women, tapping Dresses with sub-categories appends
                // (Women, the current list) to breadCrumbs and shows the Dresses list titled
                // Dresses, without navigating. A null or an empty list both take the navigation
                // path.
                if (!additionalCategories.isNullOrEmpty()) {
                    // Show the sub-categories and remember the current level as a bread crumb.
                    val uiState = viewModel.brand
                    val crumb = Pair(uiState.value.title, uiState.value.categories)
                    val current = uiState.value
                    val breadCrumbs = uiState.value.breadCrumbs + crumb
                    uiState.value = current.copy(categories = additionalCategories, title = title, breadCrumbs = breadCrumbs)
                } else {
                    val relativeUrl = category.relativeUrl
                    // An empty url cannot be navigated to. It is logged as a non-fatal with the
                    // category path, and the user sees a short generic error toast.
                    if (relativeUrl.length == 0) {
                        val e = Exception("Empty relativeUrl: " + viewModel.categoryPath(title))
                        CrashLogger.logNonFatal(viewModel.crashReporter, e)
                        val context = first as Context
                        Toast.makeText(context, context.getString(ResourceIds.generic_error_message), Toast.LENGTH_SHORT).show()
                    } else {
                        // Read from the fourth slot, not from the viewModel.brand state used in
                        // the sub-category path.
                        val state = (fourth as MutableState<ShopSubcategoriesUiState>).value
                        analytics.trackView(CategoryViewEvent(viewModel.categoryPath(title), title))
                        // When title.m with the sixth slot's string is true, the current state's
                        // title is used instead of the category name.
                        val pageTitle = if (title.m(sixth as String)) state.title else title
                        // The actions object must also be a BaseActivity, because navigation goes
                        // through that cast.
                        val actions = second as ActionsCompat
                        (actions as BaseActivity).navigateToCategory(pageTitle, relativeUrl)
                    }
                }
            }
        }
    }
}
