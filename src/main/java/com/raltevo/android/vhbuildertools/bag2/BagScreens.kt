/*
 * Builds the bag bottom sheet and its content. BagScreen takes the bag count from CartService, the
 * product list from the view model and the host activity from the context, wraps the navigation
 * and wishlist actions in remembered lambdas, and passes them all to BagScaffold. BagScaffold puts
 * a clickable count badge in the sheet header and BagLayout in its body. BagLayout shows a titled,
 * horizontally scrolling row of product cards above a fixed pair of footer buttons, and calls
 * onScroll each time a scroll of that row comes to rest.
 */
package com.raltevo.android.vhbuildertools.bag2

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.Dimens
import com.raltevo.android.vhbuildertools.theme.TextSizes
import com.raltevo.android.vhbuildertools.bringintoview.DisplaySizeHelper
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheet
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.button.ButtonCore
import com.raltevo.android.vhbuildertools.plp.ProductCard
import dagger.hilt.android.internal.managers.ViewComponentManager
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * Cards are shown in list order. The index passed to onProductClick is the card's position in
 * items, and onScroll receives whether the last card is visible.
 */
@Composable
fun BagLayout(
    onContinueShoppingClick: () -> Unit,
    onBagClick: () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    onScroll: (Boolean) -> Unit,
    items: List<Product>,
) {
    Column {
        // weight(1f, fill = false) lets this column shrink to its content but never grow past the
        // height left after the footer, so the buttons stay on screen while this part scrolls.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringRes.for_a_style_like_yours),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 4.dp),
                fontSize = TextSizes.title,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(StringRes.products_often_bought_with_this_one),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = ColorPalette.secondaryText,
                fontSize = TextSizes.body,
            )
            Spacer(Modifier.height(20.dp))

            // Scrollable product row
            val rowState = rememberLazyListState()
            // True when the last laid-out card is the final item, e.g. with 10 items and index 9
            // visible. With no items, lastOrNull() is null and the count minus one is -1, so the
            // result is false.
            val isAtEnd = rowState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == rowState.layoutInfo.totalItemsCount - 1
            var wasScrolling by remember { mutableStateOf(false) }

            // Report once, when a scroll gesture has just finished
            if (wasScrolling && !rowState.isScrollInProgress) {
                onScroll.invoke(isAtEnd)
            }
            // This must run after the check above. If it ran first, the flag would be compared
            // with its own new value and the callback would never fire.
            wasScrolling = rowState.isScrollInProgress

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(344.dp)
                    .padding(bottom = 24.dp),
                state = rowState,
                contentPadding = PaddingValues(horizontal = Dimens.spacingLarge.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // ProductCard's own click arguments are ignored. The product and its position in
                // items come from itemsIndexed instead.
                itemsIndexed(items) { index, product ->
                    ProductCard(
                        columnCount = 2,
                        product = product,
                        isTaggstarTagVisible = false,
                        isWishlistEnabled = true,
                        brandName = "",
                        onProductClick = { _, _ -> onProductClick(product, index) },
                        onAddToWishlist = { onAddToWishlist(product) },
                        onRemoveFromWishlist = { onRemoveFromWishlist(product) },
                        taggstarAnalyticsEvent = { _, _, _, _ -> },
                    )
                }
            }

            // Adds a spacer whose height is size.y, taken as pixels and turned into dp with the
            // current density, so the column can scroll that far below the row.
            val size = DisplaySizeHelper.getDisplaySize(LocalContext.current)
            Spacer(Modifier.height(LocalDensity.current.run { size.y.toDp() }))
        }

        // Footer buttons
        BagFooterButtons(
            onContinueShoppingClick = onContinueShoppingClick,
            onBagClick = onBagClick,
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.background, RectangleShape)
                .padding(16.dp)
        )
    }
}

@Composable
fun BagScreen(viewModel: PdpViewModel) {
    // Without a BaseActivity behind the host activity the screen draws nothing, because every
    // callback below needs that activity.
    val activity = unwrapActivityHost(LocalContext.current) ?: return
    // The cart count is read from the LiveData's current value, with null shown as "0". Reading
    // .value does not subscribe, so a new count appears only when this screen recomposes for
    // another reason.
    val quantity = (CartService.getInstance().quantityLiveData.value ?: 0).toString()

    // Each lambda is remembered with the values it captures as keys, so it keeps one instance
    // until activity or viewModel changes.
    BagScaffold(
        itemsInBag = quantity,
        onContinueShoppingClick = remember(activity) {
            { activity.finish() }
        },
        onBagClick = remember(viewModel, activity) {
            { (activity as? MainActivity)?.navigateToBag(true) }
        },
        onProductClick = remember(viewModel, activity) {
            { product: Product, _: Int -> activity.navigateToSku(Sku.toSku5(product.sku)) }
        },
        onAddToWishlist = remember(viewModel) {
            { product: Product -> viewModel.addSku(Sku.toSku5(product.sku)) }
        },
        onRemoveFromWishlist = remember(viewModel) {
            { product: Product -> viewModel.onProductSelected(product) }
        },
        onScroll = remember(viewModel) {
            { viewModel.reload() }
        },
        items = viewModel.skuListState.value,
    )
}

/**
 * Returns null when the context is not a Hilt fragment context or its base context is not a BaseActivity.
 * A sheet's window wraps the fragment's context in its theme, so the wrappers are unwound to it.
 */
private fun unwrapActivityHost(context: Context): BaseActivity? {
    // Example: a theme wrapper around a FragmentContextWrapper around a BaseActivity recurses
    // once, matches the fragment wrapper and returns its base. A chain with no
    // FragmentContextWrapper in it ends at a base that is not a ContextWrapper, and null comes
    // back.
    val wrapper: ContextWrapper? = context as? ViewComponentManager.FragmentContextWrapper
        ?: (context as? ContextWrapper)?.baseContext?.let { return unwrapActivityHost(it) }
    return wrapper?.baseContext as? BaseActivity
}

@Composable
fun BagScaffold(
    itemsInBag: String,
    onContinueShoppingClick: () -> Unit,
    onBagClick: () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    onScroll: (Boolean) -> Unit,
    items: List<Product>,
) {
    // The header holds only the count badge, because the BadgedBox body is empty. Tapping it calls
    // the same onBagClick as the footer's bag button.
    BottomSheet(
        header = {
            BadgedBox(
                badge = { Badge { with(BadgeLabel(itemsInBag)) { content() } } },
                modifier = Modifier.clickable(onClick = onBagClick),
            ) {
            }
        },
        content = {
            BagLayout(
                onContinueShoppingClick = onContinueShoppingClick,
                onBagClick = onBagClick,
                onProductClick = onProductClick,
                onAddToWishlist = onAddToWishlist,
                onRemoveFromWishlist = onRemoveFromWishlist,
                onScroll = onScroll,
                items = items,
            )
        },
    )
}

@Composable
fun BagFooterButtons(
    onContinueShoppingClick: () -> Unit,
    onBagClick: () -> Unit,
    modifier: Modifier
) {
    // Both buttons take weight(1f), which splits the row's width evenly with no gap. Width,
    // background and padding come from the caller's modifier.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        ButtonCore(
            label = stringResource(StringRes.continue_shopping),
            contentColor = MaterialTheme.colors.primary,
            containerColor = MaterialTheme.colors.surface,
            modifier = Modifier.weight(1f),
            icon = null,
            onClick = onContinueShoppingClick,
        )
        PrimaryButton(
            title = stringResource(StringRes.go_to_bag),
            modifier = Modifier.weight(1f),
            onClick = onBagClick,
        )
    }
}
