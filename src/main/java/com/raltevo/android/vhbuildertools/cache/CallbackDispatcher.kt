/*
 * Acts as a one-argument function whose `kind`, fixed at construction, picks the behaviour applied
 * to each call, with `captured` as the fixed target. Branches 0 to 28 handle specific work, and
 * any other value goes to the `else` branch. The work falls into a few groups: marking journal
 * errors, building HTML text nodes, screen and adapter click handling, navigation, SQLDelight
 * cursor reading and statement binding, a map camera move and a toolbar title. Some branches build
 * a fresh helper callable around `captured` on every call and return its result. Both values are
 * cast with unchecked `as`, so a wrong type for the chosen kind throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.cache

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsUiState
import com.raltevo.android.vhbuildertools.analyticsdebug.EventContentType
import com.raltevo.android.vhbuildertools.analyticsdebug.EventItemContent
import com.raltevo.android.vhbuildertools.carousel.HomeFeedViewModel
import com.raltevo.android.vhbuildertools.carousel.CarouselItem
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.checkoutdelivery.CheckoutDeliveryCallbacks
import com.raltevo.android.vhbuildertools.composables.HtmlElement
import com.raltevo.android.vhbuildertools.composables.TextNode
import com.raltevo.android.vhbuildertools.database.TransactionBody
import com.raltevo.android.vhbuildertools.checkoutdelivery.NextDayCcOptionsAdapter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.refinements.FilterOptionAndGroup
import com.raltevo.android.vhbuildertools.filters.RefineOptionsAdapter
import com.raltevo.android.vhbuildertools.refinements.SortOptionsAdapter
import com.raltevo.android.vhbuildertools.home.BasketTabArgs
import com.raltevo.android.vhbuildertools.home.HomeFragment
import com.raltevo.android.vhbuildertools.shopcategories.InnerLevelCategoriesFragment
import com.raltevo.android.vhbuildertools.keyvalue.RowMapper
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.google.maps.android.compose.CameraPositionState
import com.raltevo.android.vhbuildertools.menu.AccountMenuFragment
import com.raltevo.android.vhbuildertools.menu.MenuEntry
import com.raltevo.android.vhbuildertools.navhost.NavControllerDisposable
import com.raltevo.android.vhbuildertools.optioncallbacks.OptionClickCallback
import com.raltevo.android.vhbuildertools.productoptions.ClickedOption
import com.raltevo.android.vhbuildertools.queries.KeyValueQueries
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsUiState
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel
import com.raltevo.android.vhbuildertools.legacysizeguide.FullSingleReviewBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.FullSingleReviewBottomSheetDestinationNavArgs
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.selection.IndexSelectedCallback
import com.raltevo.android.vhbuildertools.shopcategories.ShopCategoriesAdapter
import com.raltevo.android.vhbuildertools.wishlist3.PreviewProduct
import com.raltevo.android.vhbuildertools.wishlist3.StatusErrorEmitter
import com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel
import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.zalbetia.digital.mobilesdk.b3
import com.zalbetia.digital.mobilesdk.c3
import com.zalbetia.digital.mobilesdk.c4
import com.zalbetia.digital.mobilesdk.n
import com.zalbetia.digital.mobilesdk.o
import com.zalbetia.digital.mobilesdk.p0
import com.zalbetia.digital.mobilesdk.w2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryView
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus
import java.io.IOException

// Single-argument callback whose behaviour is chosen by `kind`;
// `captured` is the object the chosen callback works on.
class CallbackDispatcher(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Most branches return Unit. Kind 3 returns a Boolean and kind 9 returns a
     * NavControllerDisposable. Kind 18 returns QueryResult.Unit, and kinds 19 to 21 return
     * whatever the delegate returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The exception is only type-checked. If the argument is not an IOException, the cast
            // throws before the flag is set.
            p1 as IOException
            (captured as JournalCache).hasJournalErrors = true
            Unit
        }
        1 -> {
            val text = p1 as String
            // Empty and whitespace-only strings add no node to the tree.
            if (!text.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                val root = captured as Ref.ObjectRef<HtmlElement>
                // `root.element` is the element currently being filled. The new node takes it as
                // parent and is appended to its children.
                val element = root.element
                // Line breaks and runs of whitespace collapse to single spaces
                val normalized = text.replace(Regex("\r|\n|\r\n", RegexOption.MULTILINE), " ")
                    .replace(Regex("\\s+", RegexOption.MULTILINE), " ")
                // For example, "a\r\n  b" first becomes "a" plus four spaces plus "b", because the
                // alternation matches \r and \n separately. The second pass then collapses that to
                // "a b".
                val node = TextNode(element, normalized)
                root.element.children.add(node)
            }
            Unit
        }
        2 -> {
            val event = p1 as Event<*>
            // A null result skips all tab handling.
            val args = event.getContentIfNotHandled() as BasketTabArgs?
            if (args != null) {
                val fragment = captured as HomeFragment
                // When the second tab is chosen, `args.tabIndex` is stored in selectedTabIndex.
                // Otherwise tab 0 is selected and selectedTabIndex keeps its old value. The safe
                // call skips selection if the tab does not exist.
                if (args.selectSecondTab) {
                    val tab = fragment.binding.tabLayout.getTabAt(1)
                    tab?.select()
                    fragment.selectedTabIndex = args.tabIndex
                } else {
                    val tab = fragment.binding.tabLayout.getTabAt(0)
                    tab?.select()
                }
            }
            Unit
        }
        3 -> {
            val entry = p1 as FilterOptionAndGroup
            // Works as a predicate: it is true only when the entry's group equals the captured
            // facet's name.
            entry.group == (captured as SearchServiceResponse.Facet).name
        }
        4 -> {
            // The adapter's listener must be an InnerLevelCategoriesFragment, or the cast throws.
            val category = p1 as ActCategoriesConfig.ShopCategory
            ((captured as ShopCategoriesAdapter).listener as InnerLevelCategoriesFragment).onCategorySelected(category)
        }
        5 -> {
            val option = p1 as SearchServiceResponse.RefineOption
            val adapter = captured as RefineOptionsAdapter
            // Passes the adapter's own facet along with the clicked option, so the receiver knows
            // which facet the option belongs to.
            adapter.onOptionClicked.invoke(adapter.facet, option)
            Unit
        }
        6 -> {
            val selected = p1 as CatalogueSearchResponseObject.SortOptionObject
            val adapter = captured as SortOptionsAdapter
            // Every option is cleared before the clicked one is marked, which leaves at most one
            // marked in the list when the clicked option belongs to it. The adapter is redrawn
            // before the listener is told.
            adapter.sortOptions.forEach { it.selected = false }
            selected.selected = true
            adapter.notifyDataSetChanged()
            adapter.onOptionClickListener.invoke(selected)
            Unit
        }
        7 -> {
            // Opens the product page on the captured activity using the preview's sku.
            val product = p1 as PreviewProduct
            (captured as BaseActivity).navigateToSku(product.sku)
            Unit
        }
        // A new WishlistFailureEmitter is built around `captured` on every call.
        8 -> WishlistFailureEmitter(captured).invoke(p1)
        9 -> {
            // The effect scope is only type-checked. The returned NavControllerDisposable is what
            // the effect uses as its disposal result.
            p1 as DisposableEffectScope
            val controller = captured as NavController
            NavControllerDisposable(controller)
        }
        10 -> ReviewRatingFilterToggle(captured).invoke(p1)
        11 -> FullReviewSheetOpener(captured).invoke(p1)
        // The list is handed to setHomeItems without being changed.
        12 -> {
            @Suppress("UNCHECKED_CAST")
            val items = p1 as List<Nothing>
            (captured as HomeFeedViewModel).setHomeItems(items)
            Unit
        }
        13 -> {
            val index = p1 as Int
            val activity = captured as ImageGalleryActivity
            val intent = Intent()
            // The result intent carries the chosen index and a request code of 1 under RESULT_OK.
            // The activity is not finished here.
            intent.putExtra("EXTRA_INDEX", index)
            intent.putExtra("EXTRA_REQUEST_CODE", 1)
            activity.setResult(Activity.RESULT_OK, intent)
            Unit
        }
        // If the gallery has no listener set, the click is ignored.
        14 -> {
            val index = p1 as Int
            (captured as ImageGalleryView).onItemClickListener?.invoke(index)
            Unit
        }
        // If the carousel has no listener set, the click is ignored.
        15 -> {
            val item = p1 as CarouselItem
            (captured as ImageCarouselView).onItemClickListener?.invoke(item)
            Unit
        }
        16 -> {
            val scope = p1 as LazyListScope
            val uiState = captured as DebugAnalyticsUiState
            val events = uiState.analyticsEvents
            // Adds one lazy item per analytics event, with null keys and a content type derived
            // from the events. Each item is rendered by EventItemContent through a tracked
            // composable lambda.
            scope.items(
                events.size,
                null,
                EventContentType(events),
                composableLambdaInstance(-1091073711, true, EventItemContent(events, uiState)) as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        17 -> ParcelShopMapsLauncher(captured).invoke(p1)
        18 -> {
            // Collects the first column of every row as a table name
            val cursor = p1 as SqlCursor
            @Suppress("UNCHECKED_CAST")
            val tableNames = captured as ArrayList<String>
            // Reads rows until `next()` reports false. A null first column still adds an entry, so
            // the list grows by exactly the number of rows.
            while (cursor.next().value) {
                tableNames.add(cursor.getString(0) ?: "")
            }
            QueryResult.Unit
        }
        19 -> {
            // The transaction is only type-checked. The captured body runs inside it, and its
            // return value becomes the transaction's result.
            p1 as TransactionWithReturn<*>
            (captured as TransactionBody).invoke()
        }
        20 -> {
            val cursor = p1 as SqlCursor
            (captured as RowMapper).invoke(cursor.getString(0)!!, cursor.getString(1)!!)
        }
        21 -> {
            // Does the same as kind 20: it passes the first two non-null string columns to the
            // mapper.
            val cursor = p1 as SqlCursor
            (captured as RowMapper).invoke(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
            )
        }
        22 -> {
            val statement = p1 as SqlPreparedStatement
            val query = captured as KeyValueQueries.SelectByKeyQuery
            // Binds the query key to parameter index 0 of the prepared statement.
            statement.bindString(0, query.key)
            Unit
        }
        23 -> {
            // Binds each key at its list position, so keys [a, b, c] fill parameters 0, 1 and 2. A
            // key that is not a String throws.
            val statement = p1 as SqlPreparedStatement
            (captured as KeyValueQueries.SelectByKeysQuery).keys.forEachIndexed { index, key -> statement.bindString(index, key as String) }
            Unit
        }
        24 -> {
            // Forwards the clicked option unchanged to the captured callback.
            val option = p1 as ClickedOption
            (captured as OptionClickCallback).invoke(option)
            Unit
        }
        25 -> {
            // Forwards the index unchanged to the captured callback.
            val value = p1 as Int
            (captured as IndexSelectedCallback).invoke(value)
            Unit
        }
        26 -> {
            @Suppress("UNCHECKED_CAST")
            val unqualifiedItems = p1 as List<Nothing>
            val adapter = captured as NextDayCcOptionsAdapter
            // The adapter's callback must be CheckoutDeliveryCallbacks, which supplies the
            // checkout fragment.
            val callbacks = adapter.callback as CheckoutDeliveryCallbacks
            val checkout = callbacks.fragment
            val hostActivity = checkout.getCheckoutActivity()
            // If the fragment has no checkout activity, nothing is shown. Otherwise it passes the
            // current delivery response, which may be null, together with false.
            hostActivity?.showUnqualifiedItems(
                unqualifiedItems,
                checkout.viewModel.deliveryResponseLive.value as CheckoutDeliveryResponse?,
                false,
            )
            Unit
        }
        27 -> {
            val center = captured as LatLng
            val target = p1 as CameraPositionState
            // Builds a position centred on the captured point with zoom 15, tilt 0 and bearing 0.
            val position = CameraPosition(center, 15.0f, 0.0f, 0.0f)
            // Moves the map when it is attached, otherwise keeps the position until it is
            target.position = position
            Unit
        }
        28 -> {
            val entry = p1 as MenuEntry
            val fragment = captured as AccountMenuFragment
            // When mainActivity() is null, both steps are skipped. Otherwise the entry's title is
            // set first and title display is then enabled on the action bar.
            fragment.mainActivity()?.setToolbarTitle(entry.title(), false)
            fragment.mainActivity()?.supportActionBar?.setDisplayShowTitleEnabled(true)
            Unit
        }
        else -> StartupReadyCallback(captured).invoke(p1)
    }
}
