/*
 * Builds the wishlist screen in Jetpack Compose. WishlistRoute reads state flows and a message
 * flow from a Hilt-provided view model, takes navigation actions from the hosting activity, and
 * turns both into callbacks for WishlistScreen. WishlistScreen sets up a Scaffold with a top bar,
 * a snackbar host and pull-to-refresh, then hands the state and every callback to WishlistContent.
 * The other public composables draw an empty wishlist, a retry banner and the list of saved items.
 * A preview entry point drives WishlistScreen with no-op callbacks and an empty message flow.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.categories.AnalyticsKeys
import com.raltevo.android.vhbuildertools.pdpevents2.TaggstarMessagingEvent
import com.raltevo.android.vhbuildertools.button.TintedButton
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.messages.LabeledItem as InlineMessage
import com.raltevo.android.vhbuildertools.messages.AlertType as InlineMessageType
import com.raltevo.android.vhbuildertools.wishlist3.PreviewConstantsHolder as WishlistUiState
import com.raltevo.android.vhbuildertools.wishlist3.PreviewDataHolder as WishlistMessage
import com.raltevo.android.vhbuildertools.theme.FontSizes
import com.raltevo.android.vhbuildertools.theme.SecondaryTextColor
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Draws a scrolling empty state: two fixed English headings, a row of be-inspired items and a
 * button. The list and both callbacks pass through unchanged, and the headings and button are
 * drawn whatever the list's size.
 */
@Composable
public fun EmptyWishlistContent(beInspiredItems: List<BeInspiredItem>, onBeInspiredItemClick: Function1<Int, Unit>, onGetMoreStyleInspirationClick: Function0<Unit>) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            "You haven't got anything saved",
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = FontSizes.title,
            fontWeight = FontWeight.Bold,
        )
        Text(
            "Need some ideas? Tap on a look to see more",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = SecondaryTextColor,
            fontSize = FontSizes.body,
        )
        // ItemsRow gets the whole list and the Int-taking click callback, and it decides which Int
        // reaches onBeInspiredItemClick.
        ItemsRow(beInspiredItems, onBeInspiredItemClick)
        // Kotlin's uppercase() ignores the device locale, so the label's casing is the same
        // everywhere.
        TintedButton(
            "Get More Style Inspiration".uppercase(),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = onGetMoreStyleInspirationClick
        )
    }
}

/**
 * Draws an empty state with a heart image, a localized message and a start-shopping button,
 * centred vertically when the screen is taller than the content.
 */
@Composable
public fun EmptyWishlistStartShopping(onStartShoppingClick: Function0<Unit>) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
    ) {
        // This spacer and the one at the bottom have equal weight, so they split any leftover
        // height evenly and the inner block sits midway.
        Spacer(Modifier.weight(1f))
        // Fixing the height to the children's minimum intrinsic height keeps the block only as
        // tall as its content plus the 32 dp gaps.
        Column(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painterResource(R.drawable.empty_wishlist_heart),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Material Text uses LocalTextStyle as its default, so the message takes this
                // centred, medium-weight title style without its own arguments.
                CompositionLocalProvider(
                    LocalTextStyle provides TextStyle(
                        fontSize = FontSizes.title,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                ) {
                    Text(stringResource(R.string.no_saved_items))
                }
            }
            // The localized start_shopping string is uppercased after lookup, so translations show
            // in capitals as well.
            TintedButton(
                stringResource(R.string.start_shopping).uppercase(),
                Modifier.fillMaxWidth(),
                onClick = onStartShoppingClick
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Shows an error-type inline message with padding, holding the missing-data text and a retry
 * button that calls onRetryMigration.
 */
@Composable
public fun WishlistErrorBanner(onRetryMigration: Function0<Unit>) {
    InlineMessage(InlineMessageType.ERROR, Modifier.padding(16.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.error_wishlist_data_missing))
            TintedButton(
                stringResource(R.string.retry).uppercase(),
                Modifier.fillMaxWidth(),
                onClick = onRetryMigration
            )
        }
    }
}

/**
 * Lays out the saved items lazily, so only visible rows are composed. Every callback goes to
 * WishlistItemRow unchanged, keyed by the String product id that the rows pass back.
 */
@Composable
public fun WishlistItemsContent(items: List<PreviewProduct>, taggstarEnabled: Boolean, productGroupName: String?, onWishlistItemClick: Function1<String, Unit>, onWishlistItemOptionSelected: Function2<String, Sku7, Unit>, onMoveWishlistItemToBagClick: Function1<String, Unit>, onDeleteWishlistItemClick: Function1<String, Unit>, onTaggstarAnalyticsEvent: Function4<String, String, Sku5, Int, Unit>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Each row gets the taggstarEnabled flag and its one-based position along with the item.
        itemsIndexed(items) { index, item ->
            WishlistItemRow(
                item,
                index + 1,
                taggstarEnabled,
                onWishlistItemClick,
                onWishlistItemOptionSelected,
                onMoveWishlistItemToBagClick,
                onDeleteWishlistItemClick,
                onTaggstarAnalyticsEvent,
            )
        }
    }
}

/**
 * Hosts the whole screen. The caller owns all state and actions, and each user action comes back
 * through one of the callbacks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun WishlistScreen(uiState: WishlistUiState, isEnabled: Boolean, messages: Flow<WishlistMessage>, taggstarEnabled: Boolean, productGroupName: String? = "", onWishlistItemClick: Function1<String, Unit>, onWishlistItemOptionSelected: Function2<String, Sku7, Unit>, onMoveWishlistItemToBagClick: Function1<String, Unit>, onDeleteWishlistItemClick: Function1<String, Unit>, onBeInspiredItemClick: Function1<Int, Unit>, onGetMoreStyleInspirationClick: Function0<Unit>, onStartShoppingClick: Function0<Unit>, onViewBagClick: Function0<Unit>, onAccountClick: Function0<Unit>, onRefresh: Function0<Unit>, onTaggstarAnalyticsEvent: Function4<String, String, Sku5, Int, Unit> = { _, _, _, _ -> }) {
    // The same scaffoldState goes to the message handler and to Scaffold, so anything the handler
    // does to it shows in this Scaffold's snackbar host.
    val scaffoldState = rememberScaffoldState()
    // refreshing comes from the isEnabled flag and not from internal state. The spinner stays
    // visible until the caller sets it to false, and onRefresh fires when a pull is released past
    // the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing = isEnabled, onRefresh = onRefresh)
    // The message flow is wired to the scaffold state and the view-bag callback before Scaffold is
    // built, on each composition of this screen.
    messages.HandleScaffoldLifecycle(scaffoldState, onViewBagClick)
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            WishlistTopBar(onAccountClick = onAccountClick)
        },
        snackbarHost = { SnackbarHost(it) },
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding).pullRefresh(pullRefreshState),
        ) {
            // Arguments go in by position in WishlistContent's order, and onRefresh is passed on
            // as well as driving the pull gesture.
            WishlistContent(
                uiState,
                taggstarEnabled,
                productGroupName,
                onWishlistItemClick,
                onWishlistItemOptionSelected,
                onMoveWishlistItemToBagClick,
                onDeleteWishlistItemClick,
                onTaggstarAnalyticsEvent,
                onBeInspiredItemClick,
                onGetMoreStyleInspirationClick,
                onStartShoppingClick,
                onRefresh,
            )
            // Declared after the content inside the Box, so the indicator draws on top of it at
            // the top centre.
            PullRefreshIndicator(isEnabled, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Connects the view model and the host's ActionsCompat to WishlistScreen. The hosting context must
 * be a Hilt fragment wrapper whose base context implements ActionsCompat, or the cast throws
 * ClassCastException.
 */
@Composable
public fun WishlistRoute(viewModel: WishlistViewModel = hiltViewModel()) {
    // collectAsState recomposes the screen on each new emission of the ui state and of the
    // refreshing flag.
    val uiState by viewModel.uiState.collectAsState()
    val isLoading by viewModel.isRefreshing.collectAsState()
    val context = LocalContext.current
    // The composition context is the Hilt fragment wrapper around the hosting activity.
    val actionsCompat = (context as ViewComponentManager.FragmentContextWrapper).baseContext as ActionsCompat
    val analytics = LocalAnalyticsService.current
    // The brand name goes into WishlistScreen's productGroupName slot.
    val productName = viewModel.brand.brandName
    // Lambdas go in by position in WishlistScreen's parameter order. The last lambda drops the Int
    // position, so only message, category and sku reach TaggstarMessagingEvent.
    WishlistScreen(
        uiState,
        isLoading,
        viewModel.messages,
        viewModel.taggstarEnabled,
        productName,
        { productId ->
            actionsCompat.openProduct(productId)
        },
        { productId, variant ->
            viewModel.onWishlistItemOptionSelected(productId, variant)
        },
        { productId ->
            // The add_to_cart event is tracked by AddToBagAction (viewModel.sendAnalyticsEvent)
            // once the item's option is added to the bag.
            viewModel.moveToBag(productId, actionsCompat)
        },
        { productId ->
            viewModel.trackDelete(productId)
            // The delete is requested only after trackDelete has been called with the same product
            // id.
            viewModel.deleteWishlistItem(productId)
        },
        actionsCompat::openBeInspiredItem,
        {
            actionsCompat.openStyleInspiration()
        },
        actionsCompat::startShopping,
        actionsCompat::openBag,
        actionsCompat::openAccount,
        {
            viewModel.refresh()
        },
        { message, category, sku, _ ->
            analytics.track(TaggstarMessagingEvent(message, category, sku))
        },
    )
    // Reports the wishlist screen key to analytics as part of this route's composition.
    TrackScreen(AnalyticsKeys.wishlistScreen)
}

/**
 * Passes false as the refreshing flag, so the indicator stays idle. Its own isEnabled parameter
 * goes into the taggstarEnabled slot, and productGroupName and onTaggstarAnalyticsEvent keep their
 * defaults.
 */
@Composable
public fun WishlistScreenPreview(uiState: WishlistUiState, isEnabled: Boolean = false) {
    WishlistScreen(
        uiState,
        false,
        flowOf(),
        isEnabled,
        onWishlistItemClick = {},
        onWishlistItemOptionSelected = { _, _ -> },
        onMoveWishlistItemToBagClick = {},
        onDeleteWishlistItemClick = {},
        onBeInspiredItemClick = {},
        onGetMoreStyleInspirationClick = {},
        onStartShoppingClick = {},
        onViewBagClick = {},
        onAccountClick = {},
        onRefresh = {},
    )
}
