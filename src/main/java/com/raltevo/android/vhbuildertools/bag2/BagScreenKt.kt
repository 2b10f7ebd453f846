/*
 * Builds the bag screen that shows product recommendations. BagItemsContent puts a bag header
 * above the recommendations body and passes every callback down unchanged.
 * BagScreenWithRecommendations stacks a scrolling column (title, subtitle, a horizontal product
 * row, trailing blank space) above a fixed pair of buttons. The product row tells the caller,
 * through onScroll, each time a scroll comes to rest and whether it has reached the end.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.bringintoview.DisplaySizeHelper
import com.raltevo.android.vhbuildertools.button.ButtonComponents
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.compose.isScrolledToEnd
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.Dimensions
import com.raltevo.android.vhbuildertools.snackbar.FontSizes

/**
 * Only wires the header and body into HeaderContentSection; the same onBagClick reaches both the
 * header and the "Go to bag" button.
 */
@Composable
fun BagItemsContent(
    itemsInBag: String,
    onContinueShoppingClick: () -> Unit,
    onBagClick: () -> Unit,
    onProductClick: (productName: String, sku7: String) -> Unit,
    onAddToWishlist: (productView: BagRecommendationCard) -> Unit,
    onRemoveFromWishlist: (productView: BagRecommendationCard) -> Unit,
    onScroll: (isEndReached: Boolean) -> Unit,
    items: List<ProductDetailsObject>
)  {

    HeaderContentSection(
        header = {
            BagItemsHeader(itemsInBag = itemsInBag, onBagClick = onBagClick)
        },
        content = {
            BagScreenWithRecommendations(
                onContinueShoppingClick = onContinueShoppingClick,
                onBagClick = onBagClick,
                onProductClick = onProductClick,
                onAddToWishlist = onAddToWishlist,
                onRemoveFromWishlist = onRemoveFromWishlist,
                onScroll = onScroll,
                items = items
            )
        }
    )
}

@Composable
fun BagScreenWithRecommendations(
    onContinueShoppingClick: () -> Unit,
    onBagClick: () -> Unit,
    onProductClick: (productName: String, sku7: String) -> Unit,
    onAddToWishlist: (productView: BagRecommendationCard) -> Unit,
    onRemoveFromWishlist: (productView: BagRecommendationCard) -> Unit,
    onScroll: (isEndReached: Boolean) -> Unit,
    items:List<ProductDetailsObject>
)  {
    Column(modifier = Modifier) {
        // weight(1f) gives this column all the height left over after the buttons, so the buttons
        // stay at the bottom while only this part scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(StringRes.for_a_style_like_yours),
                modifier =Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 32.dp,
                        bottom = 4.dp
                    ),
                color = ColorPalette.titleColor,
                fontSize = FontSizes.titleSize,
                fontWeight = o0.X,
            )

            Text(
                text = stringResource(StringRes.products_often_bought_with_this_one),
                modifier =Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = ColorPalette.headingColor,
                fontSize = FontSizes.subtitleSize,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Recommendations Row
            val listState = rememberLazyListState()
            val scrolledToEnd = isScrolledToEnd(listState)
            // Holds whether the previous composition saw a scroll in progress, so a scroll stop
            // can be told apart from a row that was never scrolled.
            val wasScrolling = remember { mutableStateOf(false) }

            // Report once a scroll of the row has come to rest
            if (wasScrolling.value && !listState.isScrollInProgress) {
                // Fires only when a scroll has just ended. For compositions seeing
                // isScrollInProgress as true, true, false, onScroll runs once, on the third, with
                // the end state read above.
                onScroll(scrolledToEnd)
            }
            // Updated after the check so the next composition compares against this one; moving it
            // above the check would stop onScroll from ever firing.
            wasScrolling.value = listState.isScrollInProgress


            // The 344.dp height includes the 24.dp bottom padding, so the cards get 320.dp.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(344.dp)
                    .padding(bottom = 24.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = Dimensions.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Fills the row from items and passes along the product-click and wishlist
                // callbacks.
                LazyRowProductsBuilder(
                    items,
                    onProductClick,
                    onAddToWishlist,
                    onRemoveFromWishlist
                )
            }
            val currentContext = LocalContext.current
            val currentSize = DisplaySizeHelper.getDisplaySize(currentContext)
            // Adds blank space as tall as the y value from getDisplaySize, converted from pixels
            // to dp with the current density, so the column can scroll well past the product row.
            Spacer(modifier = Modifier.height(LocalDensity.current.run { currentSize.y.toDp() }))
        }
        // Sits outside the scrolling column, so it never scrolls away.
        ContinueShoppingButtons(
            onContinueShoppingClick = onContinueShoppingClick,
            onBagClick = onBagClick,
            modifier =Modifier
                .fillMaxWidth()
                .background(ColorPalette.backgroundColor, RectangleShape)
                .padding(16.dp)
        )

    }
}

@Composable
fun ContinueShoppingButtons(
    onContinueShoppingClick: () -> Unit,
    onBagClick: () -> Unit,
    modifier: Modifier,
) {
    // Both buttons use weight(1f), so they split the row's width equally.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
            ButtonComponents.badgeButton(
                "Continue shopping",
                Modifier.weight(1f),
                o0.X,
                onClick = onContinueShoppingClick
            )
            PrimaryButton(
                title = "Go to bag",
                modifier =Modifier.weight(1f),
                onClick = onBagClick
            )
    }
}
