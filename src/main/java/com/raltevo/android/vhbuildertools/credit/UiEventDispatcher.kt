/*
 * Turns one incoming value into one of many screen-specific actions, choosing the action by the
 * integer `branch` fixed at construction. Each constructor only stores three untyped slots;
 * `invoke` later casts `p1` and those slots to the types that its branch expects. A mismatch
 * therefore shows up as a ClassCastException when the callback runs, not when it is built.
 * Depending on the branch, one call fills a lazy list or accordion, registers a lifecycle
 * observer, updates views, tracks analytics, launches view-model work or hands off to a separate
 * handler class built from the same three slots. Most branches return Unit. The lifecycle branches
 * return a disposable, branch 23 returns the widget it creates, and the delegating branches return
 * whatever the delegate returns.
 */
package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.accordion.AccordionItem
import com.raltevo.android.vhbuildertools.accordion.AccordionItemBlock
import com.raltevo.android.vhbuildertools.accordion.AccordionScope
import com.raltevo.android.vhbuildertools.account.AccountStore
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import com.raltevo.android.vhbuildertools.activityutil.ActivityHelper
import com.raltevo.android.vhbuildertools.addresses.AddressContentType
import com.raltevo.android.vhbuildertools.addresses.AddressItemContent
import com.raltevo.android.vhbuildertools.addresses.AddressItemType
import com.raltevo.android.vhbuildertools.addresses.AddressListFooter
import com.raltevo.android.vhbuildertools.addresses.AddressListState
import com.raltevo.android.vhbuildertools.bag.BagAdapter
import com.raltevo.android.vhbuildertools.bag.BagFragment
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.bundle.BundleBuilder
import com.raltevo.android.vhbuildertools.carousel.CarouselFragment
import com.raltevo.android.vhbuildertools.category.CategoryFragment
import com.raltevo.android.vhbuildertools.checkout.BagService
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.creditapplication3.UcliAskEveryTime
import com.raltevo.android.vhbuildertools.creditevents.BackTapped
import com.raltevo.android.vhbuildertools.creditevents.ClosedAfterChange
import com.raltevo.android.vhbuildertools.creditevents.ClosedWithoutChange
import com.raltevo.android.vhbuildertools.creditapplication3.ContinueUcli
import com.raltevo.android.vhbuildertools.creditapplication3.UcliKeepItSimple
import com.raltevo.android.vhbuildertools.creditevents.StayedOnScreen
import com.raltevo.android.vhbuildertools.creditlimit.BackClicked
import com.raltevo.android.vhbuildertools.creditlimit.ContinueClicked
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitEvent
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption
import com.raltevo.android.vhbuildertools.creditlimit.SelectionChanged
import com.raltevo.android.vhbuildertools.credit2.CreditCallbackAdapter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoState
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel
import com.raltevo.android.vhbuildertools.binding.FilterToggleBinding
import com.raltevo.android.vhbuildertools.delivery.DeliveryOptionItem
import com.raltevo.android.vhbuildertools.delivery.DeliveryOptionsResponse
import com.raltevo.android.vhbuildertools.deliveryinfo.DeliveryInfoManager
import com.raltevo.android.vhbuildertools.deliveryoptions.DeliveryOptionsAdapter
import com.raltevo.android.vhbuildertools.adapters.DeliveryType
import com.raltevo.android.vhbuildertools.errorbox.ErrorMessageHandler
import com.raltevo.android.vhbuildertools.exitdialog.CloseClicked
import com.raltevo.android.vhbuildertools.exitdialog.ExitDialogEvent
import com.raltevo.android.vhbuildertools.exitdialog.ExitDialogState
import com.raltevo.android.vhbuildertools.exitdialog.StayClicked
import com.raltevo.android.vhbuildertools.focus.FocusHandler
import com.raltevo.android.vhbuildertools.formfield.FormViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.listing.ListingFragment
import com.raltevo.android.vhbuildertools.navigation.FragmentNavigator
import com.raltevo.android.vhbuildertools.optionlist.OptionContentType
import com.raltevo.android.vhbuildertools.optionlist.OptionItemContent
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel
import com.raltevo.android.vhbuildertools.pdpfeature.BeInspiredClick
import com.raltevo.android.vhbuildertools.pdpevents.PdpLoadedState
import com.raltevo.android.vhbuildertools.pdpevents.colourChangeHandler
import com.raltevo.android.vhbuildertools.pdpfeature.PdpTracking
import com.raltevo.android.vhbuildertools.pdpevents.PdpUiState
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.pdpevents.ProductState
import com.raltevo.android.vhbuildertools.registration.RegistrationFormFragment
import com.raltevo.android.vhbuildertools.resources3.ResourceIds as ViewIds
import com.ramcosta.composedestinations.result.NavResult
import com.raltevo.android.vhbuildertools.reviewfilter.ReviewFilterState
import com.raltevo.android.vhbuildertools.reviewlist.ReviewImageProvider
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState
import com.raltevo.android.vhbuildertools.reviewnav.ReviewDestinations
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltevo.android.vhbuildertools.wishlist3.AddToBagAction
import com.raltevo.android.vhbuildertools.saveditems.AddToBagTask
import com.raltevo.android.vhbuildertools.saveditems.SavedItem
import com.raltevo.android.vhbuildertools.saveditems.SavedItemsViewModel
import com.raltevo.android.vhbuildertools.saveditemsevents.SavedItemTapped
import com.raltevo.android.vhbuildertools.sizepicker.SizeContentType
import com.raltevo.android.vhbuildertools.sizepicker.SizeItemContent
import com.raltevo.android.vhbuildertools.sizepicker.SizeItemType
import com.raltevo.android.vhbuildertools.tablist.TabContentType
import com.raltevo.android.vhbuildertools.tablist.TabItemContent
import com.raltevo.android.vhbuildertools.tablist.TabItemType
import com.raltevo.android.vhbuildertools.tabs.TabPage
import com.raltevo.android.vhbuildertools.textinput.InputViewModel
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent
import com.raltevo.android.vhbuildertools.viewmodel.ScreenViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.widgets.WidgetAction
import com.raltevo.android.vhbuildertools.wishlist.WishlistFragment
import com.raltevo.android.vhbuildertools.wishlistui.WishlistIconView
import com.raltevo.android.vhbuildertools.wishlistui.WishlistProduct
import com.raltevo.android.vhbuildertools.wishlistui.WishlistToggleView
import com.zaldenex.sdk.android.ui.TFProductWidget
import uk.co.ralvavio.nbrownapp.helpers.analytics.AnalyticsManager
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus
import java.util.ArrayList

/**
 * Single-argument callback whose behaviour is selected by [branch]; the three captured
 * values are interpreted differently for each branch.
 */
@Suppress("UNCHECKED_CAST")
class UiEventDispatcher : (Any?) -> Any? {

    /**
     * Selects the case in `invoke`. Numbers 0 to 28 have their own cases, and any other value
     * falls through to the input-focus handling at the end.
     */
    @JvmField
    val branch: Int

    /**
     * Its meaning depends on the branch. For example, it holds an Activity in branches 0, 2, 10
     * and 27, a WishlistIconView in 4, 9 and 17, and a MutableFloatState for the vertical offset
     * in 21.
     */
    @JvmField
    val tertiary: Any?

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(
        activity: Activity,
        viewModel: ScreenViewModel,
        lastBlurTime: LongState,
        branch: Int,
    ) {
        // The slots are laid out the way the focus branches read them: primary is the view model
        // whose focus handler is notified, secondary is the blur timestamp, and tertiary is the
        // activity passed to the quick-blur helper.
        this.branch = branch
        this.tertiary = activity
        this.primary = viewModel
        this.secondary = lastBlurTime
    }

    constructor(
        options: DeliveryOptionsResponse,
        items: ArrayList<*>,
        infoManager: DeliveryInfoManager,
        context: Context,
    ) {
        // The branch is pinned to 26, the delivery-options case, which reads primary as the
        // response, secondary as the list it appends to and tertiary as the manager that supplies
        // display names and estimates.
        this.branch = 26
        this.primary = options
        this.secondary = items
        this.tertiary = infoManager
    }

    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        branch: Int,
    ) {
        // The caller must pass the slots in exactly the order and types that the chosen branch
        // casts them to, because nothing is checked here.
        this.branch = branch
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * `p1` is the single argument of the function type. Its type is also fixed per branch, for
     * example a LazyListScope, a Boolean focus flag, a WishlistStatus or a Context.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            // The observer is built with mode 0 and gets the credit-check view model and the
            // activity. Branches 10 and 22 follow the same pattern with modes 2 and 5.
            val observer = LifecycleEventHandler(
                0,
                secondary as CreditCheckViewModel,
                tertiary as Activity,
            )
            val owner = primary as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            // The returned object keeps both the owner and the observer, so whoever holds it has
            // what it needs to detach this observer from that lifecycle.
            LifecycleObserverDisposable(owner, observer)
        }

        1 -> {
            val scope = p1 as AccordionScope
            // The shared item content is wrapped once, outside the loop, and every section block
            // below reuses that same instance.
            val itemContent = composableLambdaInstance(
                1088866531,
                true,
                AccordionItemContent(secondary as Function2<*, *, *>, tertiary as Function1<*, *>),
            )
            // Every element must be an AccordionItem that is also an AccordionSection, otherwise
            // the cast throws. Each element becomes a title paired with a block that knows its own
            // index.
            val entries = (primary as List<*>).mapIndexed { index, element ->
                val item = element as AccordionItem
                (item as AccordionSection).title to
                    composableLambdaInstance(912102916, true, AccordionItemBlock(itemContent, index, item))
            }
            // The new sections are appended, so any sections already in the scope stay in front of
            // them.
            scope.sections.addAll(entries)
            Unit
        }

        2 -> {
            // `p1` is the new focus state. Example: with a recorded time of 1,000 ms, a blur at
            // 1,200 ms gives 200 < 250, so the quick-blur helper runs for the activity if there is
            // one. A blur at 1,300 ms gives 300 and does nothing. Gaining focus always notifies
            // the form's focus handler.
            val focused = p1 as Boolean
            // Focus lost within 250 ms of the recorded time
            if (!focused && System.currentTimeMillis() - (secondary as MutableLongState).longValue < 250L) {
                (tertiary as Activity?)?.let { activity ->
                    ActivityHelper.onQuickBlur(activity)
                }
            } else if (focused) {
                ((primary as FormViewModel).focusHandler as FocusHandler).onFocused()
            }
            Unit
        }

        3 -> {
            val scope = p1 as LazyListScope
            val state = primary as AddressListState
            // The visible list is read once, so the item count, the content type and the item
            // content all index the same list and positions stay in range.
            val addresses = state.visibleAddresses
            scope.items(
                addresses.size,
                null,
                AddressContentType(AddressItemType.INSTANCE, addresses),
                composableLambdaInstance(
                    -632812321,
                    true,
                    AddressItemContent(addresses, state, secondary as Function1<*, *>),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            // The footer is added after all address rows and gets the state plus tertiary as its
            // no-argument action.
            val footer = AddressListFooter(state, tertiary as Function0<*>)
            scope.item(content = composableLambdaInstance(1704371967, true, footer) as @Composable LazyItemScope.() -> Unit)
            Unit
        }

        4 -> {
            val status = p1 as WishlistStatus
            val fragment = primary as ListingFragment
            // The status is shown only when the fragment has a main activity. The icon is still
            // refreshed without one.
            val activity = fragment.mainActivity()
            activity?.showWishlistStatus(status)
            // The wishlist is queried after the status arrives, so the icon shows the stored state
            // for this SKU string rather than trusting the status alone.
            val wishlisted = fragment.wishlist.isWishlisted(secondary as String)
            (tertiary as WishlistIconView).setWishlisted(wishlisted)
            Unit
        }

        5 -> {
            val scope = p1 as LazyListScope
            // The selected tab index comes from the int state. It must be within the page list,
            // otherwise `get` throws IndexOutOfBoundsException.
            val index = (secondary as MutableIntState).intValue
            val items = ((primary as List<*>)[index] as TabPage).items()
            scope.items(
                items.size,
                null,
                TabContentType(TabItemType.INSTANCE, items),
                composableLambdaInstance(-632812321, true, TabItemContent(items, tertiary as Function1<*, *>)) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }

        // The three slots are passed on unchanged to the step-two handler, which does the real
        // work.
        6 -> StepTwoEventHandler(primary, secondary, tertiary).invoke(p1)

        7 -> {
            val result = p1 as NavResult<*>
            // Only a Value result is handled. Any other navigation result leaves the screen
            // untouched.
            if (result is NavResult.Value) {
                val uiState = tertiary as MutableState<Any?>
                // The colour is applied only while the screen is in its loaded state. In any other
                // state the returned colour is ignored.
                if ((uiState.value as PdpUiState?) is PdpLoadedState) {
                    val loaded = uiState.value as PdpLoadedState
                    val colour = result.value as ProductDetails.Colour
                    val product = loaded.product
                    val viewModel = primary as PdpViewModel
                    val scope = viewModel.viewModelScope
                    val variant = loaded.selectedVariant
                    // The colour change runs in the view model's scope and receives the newly
                    // chosen colour, the loaded product and the variant selected before the
                    // change.
                    scope.launch(block = viewModel.colourChangeHandler(colour, product, variant))
                    val sku = (result.value as ProductDetails.Colour).sku7
                    // The tracking call receives the colour's sku7, the loaded product and a fixed
                    // false flag.
                    PdpTracking.trackColourSelected(secondary as AnalyticsService, sku, loaded.product, false)
                }
            }
            Unit
        }

        8 -> {
            val booleanValue = p1 as Boolean
            val item = (tertiary as ProductState).beInspiredState.selectedItem
            // The click bundles secondary as a nullable Int, the Boolean from `p1` and the
            // selected item's title. The title is null when nothing is selected.
            val click = BeInspiredClick(secondary as Int?, booleanValue, item?.title)
            (primary as Function1<Any?, Any?>).invoke(click)
            Unit
        }

        9 -> {
            val status = p1 as WishlistStatus
            val fragment = primary as WishlistFragment
            val activity = fragment.mainActivity()
            activity?.showWishlistStatus(status)
            // This is the same flow as branch 4 for the wishlist fragment. The lookup key here is
            // the product's id rather than a plain string.
            val wishlisted = fragment.wishlist().isWishlisted((secondary as WishlistProduct).productId())
            (tertiary as WishlistIconView).setWishlisted(wishlisted)
            Unit
        }

        10 -> {
            // This is the same registration pattern as branch 0, but with mode 2 and the agreement
            // view model.
            val observer = LifecycleEventHandler(2, secondary as AgreementViewModel, tertiary as Activity)
            val owner = primary as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            LifecycleObserverDisposable(owner, observer)
        }

        // The bag swipe handling lives in its own class and is built from the same slots on each
        // call.
        11 -> BagSwipeResultCallback(primary, secondary, tertiary).invoke(p1)

        12 -> {
            val checked = p1 as Boolean
            val exchange = tertiary as MutableState<Any?>
            val value = primary
            // The shared state is set to primary whether the box was checked or unchecked. Only a
            // check also forwards the value to the callback.
            exchange.value = value
            if (checked) {
                (secondary as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }

        13 -> {
            val item = p1 as SavedItem
            (primary as AnalyticsService).track(SavedItemTapped(item.sku, 1))
            val addToBag = AddToBagAction(tertiary as BagService)
            val viewModel = secondary as SavedItemsViewModel
            // This is a compare-and-set retry loop. If another writer changes the pending list
            // between the read and the set, `compareAndSet` fails and the append is retried on the
            // fresh list, so no concurrent addition is lost.
            while (true) {
                val pending = viewModel.pendingSkus
                val value = pending.value
                if (pending.compareAndSet(value, (value as List<Any?>) + item.sku)) {
                    break
                }
            }
            val product = item.product
            // `first` throws NoSuchElementException if no variant id equals the selection's
            // variant id, and in that case the add-to-bag task is never launched.
            val variant = (product.variants as List<ProductDetails.Variant>).first {
                it.id == item.selection.variantId
            }
            // The task runs in the view model's scope and gets the action, the resolved variant,
            // the product, the view model, the item and a null final argument.
            viewModel.viewModelScope.launch(
                block = AddToBagTask(addToBag, variant, product, viewModel, item, null),
            )
            Unit
        }

        14 -> RatingFilterToggle(primary, secondary, tertiary).invoke(p1)

        15 -> {
            val position = p1 as Int
            // The image ids for the tapped review position are converted to an IntArray. The
            // gallery destination receives that array together with the current response and
            // filter, all taken from the same state snapshot.
            val imageIds = (primary as ReviewImageProvider).imageIdsAt(position)
            val uiState = tertiary as State<*>
            val response = (uiState.value as ReviewsUiState).response
            val ids = (imageIds as Collection<Int>).toIntArray()
            val filter = (uiState.value as ReviewsUiState).filter
            val destination = ReviewDestinations.gallery(response, ids, filter)
            (secondary as FragmentNavigator).navigate(destination, null, null)
            Unit
        }

        16 -> {
            // `getContentIfNotHandled` gives the message only the first time this event is read.
            // Later reads get null and do nothing.
            val message = (p1 as Event<*>).getContentIfNotHandled() as String?
            if (message != null) {
                val viewModel = (secondary as RegistrationFormFragment).viewModel
                // Only checked for presence
                primary as ErrorMessageHandler
                val binding = tertiary as FilterToggleBinding
                val viewGroup = binding.errorContainer
                // Only the first child whose text equals the message is removed. The loop stops
                // right after, because removing a view shifts the indices of the children after
                // it.
                for (i in 0 until viewGroup.childCount) {
                    if ((viewGroup.getChildAt(i) as ErrorBoxContentView).text == message) {
                        viewGroup.removeViewAt(i)
                        break
                    }
                }
                // Once the container is empty, the form's error flag is set to false.
                if (viewGroup.childCount == 0) {
                    viewModel.formState.errorVisible.k(false)
                }
            }
            Unit
        }

        17 -> {
            val status = p1 as WishlistStatus
            val fragment = primary as CarouselFragment
            val activity = fragment.mainActivity()
            activity?.showWishlistStatus(status)
            // This is the same flow as branch 9, but for the carousel fragment's wishlist.
            val wishlisted = fragment.wishlist.isWishlisted((secondary as WishlistProduct).productId())
            (tertiary as WishlistIconView).setWishlisted(wishlisted)
            Unit
        }

        18 -> {
            val scope = p1 as LazyListScope
            // Each size row receives the whole size array, secondary as a string and tertiary as
            // the selection callback.
            val sizes = primary as Array<ProductDetails.Size>
            scope.items(
                sizes.size,
                null,
                SizeContentType(SizeItemType.INSTANCE, sizes),
                composableLambdaInstance(
                    -1043393750,
                    true,
                    SizeItemContent(sizes, secondary as String, tertiary as Function1<*, *>),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }

        19 -> {
            val position = p1 as Int
            val sortList = primary as ArrayList<*>
            // Positions missing from the list are ignored completely, with no toggle, no event and
            // no callback.
            if (sortList.contains(position)) {
                // The star flags live on the shared ReviewFilterState selection, so a toggle here
                // is visible to every reader of that object. Positions 1 to 5 each flip their own
                // flag.
                val selection = ReviewFilterState.selection
                when (position) {
                    1 -> selection.oneStar = !selection.oneStar
                    2 -> selection.twoStar = !selection.twoStar
                    3 -> selection.threeStar = !selection.threeStar
                    4 -> selection.fourStar = !selection.fourStar
                    5 -> selection.fiveStar = !selection.fiveStar
                }
                // A null list of rating counts is treated as empty, which leaves the item count at
                // 0.
                val ratingCounts = (secondary as ReviewSummary).ratingCounts() ?: emptyList<Any?>()
                val filter = ratingCounts.filter {
                    (it as ReviewSummary.RatingCount).rating() == position
                }
                // The last matching entry decides the count; a missing count resets it to 0
                var totalItems = 0
                for (element in filter) {
                    totalItems = (element as ReviewSummary.RatingCount).count() ?: 0
                }
                // Example: tapping position 4 with one count entry (rating 4, count 12) logs
                // "filter_reviews" with rating "4" and item_count "12".
                val analytics = AnalyticsManager.instance()
                val params = BundleBuilder()
                params.put("rating", position.toString())
                params.put("item_count", totalItems.toString())
                analytics.eventLogger.logEvent(params.bundle, "filter_reviews")
                (tertiary as ReviewFilterCallback).invoke()
            }
            Unit
        }

        20 -> {
            val status = p1 as WishlistStatus
            val fragment = primary as CategoryFragment
            val activity = fragment.mainActivity()
            activity?.showWishlistStatus(status)
            // This is the category-screen version of the wishlist refresh. It checks a SKU string
            // and updates a WishlistToggleView.
            val wishlisted = fragment.wishlist.isWishlisted(secondary as String)
            (tertiary as WishlistToggleView).showWishlisted(wishlisted)
            Unit
        }

        21 -> {
            val layer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
            val scale = primary as State<*>
            // Both axes read the same state value, so the scaling is always uniform. A value of
            // 1.5, for example, sets scaleX and scaleY to 1.5.
            layer.scaleX = (scale.value as Number).toFloat()
            layer.scaleY = (scale.value as Number).toFloat()
            // The horizontal offset comes from secondary and the vertical offset from tertiary.
            layer.translationX = (secondary as MutableFloatState).floatValue
            layer.translationY = (tertiary as MutableFloatState).floatValue
            Unit
        }

        22 -> {
            // The screen-tracking observer gets mode 5, the analytics service and the screen
            // event. It is attached and returned the same way as in branch 0.
            val observer = LifecycleEventHandler(
                5,
                secondary as AnalyticsService,
                tertiary as ScreenEvent,
            )
            val owner = primary as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            LifecycleObserverDisposable(owner, observer)
        }

        23 -> {
            val context = p1 as Context
            // This branch works as a view factory: it builds the widget for the given context and
            // returns it.
            val tFProductWidget = TFProductWidget(context)
            tFProductWidget.autoSizeSelectCallback = primary as (String) -> Unit
            // The result callback is tertiary wrapped in a CallbackAdapter created with the number
            // 24.
            tFProductWidget.widgetResultCallback = CallbackAdapter(tertiary as (Any?) -> Unit, 24)
            // Loading starts only after both callbacks are set, so results that arrive during the
            // load already have somewhere to go.
            tFProductWidget.loadWidget((secondary as Sku5).value)
            tFProductWidget
        }

        // The body stands in ZaldeNexWidgetFactory, which the size sheet builds directly.
        24 -> ZaldeNexWidgetFactory(primary, secondary, tertiary)(p1 as Context)

        25 -> {
            val scope = p1 as LazyListScope
            // The options list is passed to the content twice, together with the two callbacks in
            // secondary and tertiary.
            val options = primary as List<*>
            scope.items(
                options.size,
                null,
                OptionContentType(options),
                composableLambdaInstance(
                    -1091073711,
                    true,
                    OptionItemContent(options, secondary as Function1<*, *>, tertiary as Function1<*, *>, options),
                ) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }

        26 -> {
            val root = p1 as ViewGroup
            // The recycler view is found by id inside the inflated root, so the root must contain
            // that id.
            val rvDeliveryOptions = root.findViewById<RecyclerView>(ViewIds.rv_delivery_options)
            val deliveryOptionItems = (primary as DeliveryOptionsResponse).options()
            val calculatedList = secondary as ArrayList<DeliveryOptionItem>
            // A null options list adds nothing, but the adapter and the banner below are still set
            // up.
            deliveryOptionItems?.forEach {
                val optionItem = it as DeliveryOptionItem
                // Only options whose `available()` is exactly true are kept, so a false or null
                // value drops the option.
                if (optionItem.available() == true) {
                    val informationManager = tertiary as DeliveryInfoManager
                    val optionId = optionItem.type()
                    val formatter = informationManager.formatter
                    // The four known delivery types get their name from the formatter. Any other
                    // type gets an empty name and, just below, an empty estimate.
                    val displayDeliveryName = when (optionId) {
                        DeliveryType.STANDARD_DELIVERY.type -> formatter.nameFor(DeliveryType.STANDARD_DELIVERY)
                        DeliveryType.NEXT_DAY_DELIVERY.type -> formatter.nameFor(DeliveryType.NEXT_DAY_DELIVERY)
                        DeliveryType.NOM.type -> formatter.nameFor(DeliveryType.NOM)
                        DeliveryType.CLICK_AND_COLLECT.type -> formatter.nameFor(DeliveryType.CLICK_AND_COLLECT)
                        else -> ""
                    }
                    optionItem.setDeliveryName(displayDeliveryName)
                    val displayEstimateDate = when (optionItem.type()) {
                        DeliveryType.STANDARD_DELIVERY.type -> formatter.estimateFor(DeliveryType.STANDARD_DELIVERY)
                        DeliveryType.NEXT_DAY_DELIVERY.type -> formatter.estimateFor(DeliveryType.NEXT_DAY_DELIVERY)
                        DeliveryType.NOM.type -> formatter.estimateFor(DeliveryType.NOM)
                        DeliveryType.CLICK_AND_COLLECT.type -> formatter.estimateFor(DeliveryType.CLICK_AND_COLLECT)
                        else -> ""
                    }
                    optionItem.setEstimateDate(displayEstimateDate)
                    // Kept options are appended to the list passed in at construction, after any
                    // items that were already in it.
                    calculatedList.add(optionItem)
                }
            }
            val adapter = DeliveryOptionsAdapter(root.context, calculatedList)
            rvDeliveryOptions.layoutManager = LinearLayoutManager(root.context)
            rvDeliveryOptions.adapter = adapter
            val layoutUnlimitedDelivery =
                root.findViewById<ConstraintLayout>(ViewIds.layout_unlimited_delivery)
            val vSeparator = root.findViewById<View>(ViewIds.v_separator)
            // Members with unlimited delivery see no banner and no separator. Other members see
            // both, but the banner's arrow is hidden.
            if (AccountStore.current.hasUnlimitedDelivery()) {
                layoutUnlimitedDelivery.visibility = View.GONE
                vSeparator.visibility = View.GONE
            } else {
                layoutUnlimitedDelivery.visibility = View.VISIBLE
                vSeparator.visibility = View.VISIBLE
                val ivArrow = layoutUnlimitedDelivery.findViewById<AppCompatImageView>(ViewIds.iv_right_arrow)
                ivArrow?.visibility = View.GONE
            }
            Unit
        }

        27 -> {
            val event = p1 as ExitDialogEvent
            val tracker = primary as AnalyticsService
            // A close is tracked as after-change or without-change depending on whether changes
            // were saved, and then the activity is finished. A stay is only tracked.
            if (event is CloseClicked) {
                tracker.track(
                    if ((secondary as ExitDialogState).changesSaved) {
                        ClosedAfterChange.INSTANCE
                    } else {
                        ClosedWithoutChange.INSTANCE
                    },
                )
                (tertiary as Activity).finish()
            } else {
                // Any event that is neither a close nor a stay throws
                // NoWhenBranchMatchedException.
                if (event !is StayClicked) {
                    throw NoWhenBranchMatchedException()
                }
                tracker.track(StayedOnScreen.INSTANCE)
            }
            Unit
        }

        // Link handling is delegated to its own class, which is built from the three slots.
        28 -> LinkClickHandler(primary, secondary, tertiary).invoke(p1)

        else -> {
            // This handles every branch number not matched above. It mirrors branch 2 but notifies
            // the focus handler of an InputViewModel, using the same 250 ms quick-blur window.
            val focused = p1 as Boolean
            // Focus lost within 250 ms of the recorded time
            if (!focused && System.currentTimeMillis() - (secondary as MutableLongState).longValue < 250L) {
                (tertiary as Activity?)?.let { activity ->
                    ActivityHelper.onQuickBlur(activity)
                }
            } else if (focused) {
                ((primary as InputViewModel).focusHandler as FocusHandler).onFocused()
            }
            Unit
        }
    }
}
