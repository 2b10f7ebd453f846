package com.raltevo.android.vhbuildertools.wishlist3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.beinspired.BeInspiredItemCard
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * The wishlist's app bar: the "saved items" title and the account icon.
 */
@Composable
fun WishlistTopBar(onAccountClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.saved_items)) },
        actions = {
            IconButton(onClick = onAccountClick) {
                Icon(painterResource(R.drawable.ic_account), stringResource(R.string.my_account_description))
            }
        },
    )
}

/**
 * The wishlist body for [uiState]: the saved items, the empty wishlist with looks to be inspired
 * by, the empty wishlist, the error banner (its retry reloads), or a spinner while loading.
 */
@Composable
fun WishlistContent(
    uiState: PreviewConstantsHolder,
    taggstarEnabled: Boolean,
    productGroupName: String?,
    onWishlistItemClick: (String) -> Unit,
    onWishlistItemOptionSelected: (String, Sku7) -> Unit,
    onMoveWishlistItemToBagClick: (String) -> Unit,
    onDeleteWishlistItemClick: (String) -> Unit,
    onTaggstarAnalyticsEvent: (String, String, Sku5, Int) -> Unit,
    onBeInspiredItemClick: (Int) -> Unit,
    onGetMoreStyleInspirationClick: () -> Unit,
    onStartShoppingClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    when (uiState) {
        is ItemsLoaded -> WishlistItemsContent(
            uiState.items,
            taggstarEnabled,
            productGroupName,
            onWishlistItemClick,
            onWishlistItemOptionSelected,
            onMoveWishlistItemToBagClick,
            onDeleteWishlistItemClick,
            onTaggstarAnalyticsEvent,
        )
        is ItemsState -> EmptyWishlistContent(uiState.items, onBeInspiredItemClick, onGetMoreStyleInspirationClick)
        is EmptyState -> EmptyWishlistStartShopping(onStartShoppingClick)
        is ErrorState -> WishlistErrorBanner(onRefresh)
        is LoadingState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> Unit
    }
}

/** Opens the product's page. */
fun ActionsCompat.openProduct(productId: String) = (this as BaseActivity).nbNavigator.openProduct(productId)

/** "Start shopping": back to the main screen (as NavigateToShopFunction). */
fun ActionsCompat.startShopping() = (this as BaseActivity).returnToMain()

/** "View" on the moved-to-bag snackbar: the bag (NavigationController.navigateToMain). */
fun ActionsCompat.openBag() = (this as BaseActivity).nbNavigator.navigateToMain()

/**
 * A look tapped on the empty wishlist: the home screen's Be Inspired tab at that look (as
 * NavigateToBeInspiredFunction; the PDP's shop-the-look image opens it the same way).
 */
fun ActionsCompat.openBeInspiredItem(position: Int) =
    (this as BaseActivity).nbNavigator.openMainScreenWithBasket(true, position)

/** "Get more style inspiration": the home screen's Be Inspired tab. */
fun ActionsCompat.openStyleInspiration() = (this as BaseActivity).nbNavigator.openMainScreenWithBasket(true, null)

/**
 * The looks to be inspired by on the empty wishlist, in a row; a tap reports the look's position
 * (as beinspired/ItemListBuilder's first tab).
 */
@Composable
fun ItemsRow(items: List<BeInspiredItem>, onItemClick: (Int) -> Unit) {
    LazyRow {
        items(items.size) { index ->
            BeInspiredItemCard(items[index], onClick = { onItemClick(index) })
        }
    }
}
