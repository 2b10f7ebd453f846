/*
 * Draws a full-width black band holding a horizontally scrolling row of products, with an optional
 * title turned on its side at the start. showCarousel remembers one LazyListState and shares it
 * between the row and the title check. For each row index it calls a CarouselItemContent, which
 * draws the product and forwards clicks and wishlist actions to the caller's callbacks. Once the
 * list state reports it is scrolled, the next recomposition drops the title.
 */
package com.raltevo.android.vhbuildertools.productcarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.lazylist.isScrolled
import com.raltevo.android.vhbuildertools.modifiers.verticalLayout
import com.raltevo.android.vhbuildertools.theme.TextSizes
import uk.co.ralvavio.nbrownapp.core.compat.Product

@Composable
fun showCarousel(
    title: String?,
    products: List<Product>,
    onCarouselProductClick: (Product, Int) -> Unit,
    onCarouselAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit
) {
    // Remembered across recompositions so the scroll position survives, and so the title check
    // reads the same state the row scrolls.
    val listState = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Black)
    ) {
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The vertical title is only shown while the list is not scrolled
            if (title != null && title.isNotEmpty() && !listState.isScrolled()) {
                // Rotated 270 degrees so the title reads from bottom to top along the start edge.
                Text(
                    title,
                    modifier = Modifier
                        .verticalLayout()
                        .rotate(270.0F)
                        .padding(start = 24.dp, top = 32.dp, end = 24.dp),
                    color = Color.White,
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Drawn after the title inside the Box, so it lies on top of it; the 100dp start
            // padding keeps the first product clear of the title area before scrolling.
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(start = 100.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val itemContent = CarouselItemContent(
                    products,
                    onCarouselProductClick,
                    onCarouselAddToWishlist,
                    onRemoveFromWishlist
                )
                // ItemAt returns null for every index, so all cells share a single content type;
                // the lambda's receiver is the LazyItemScope passed on as scope.
                items(products.size, contentType = ItemAt(products)) { index ->
                    itemContent(this, index)
                }
            }
        }
    }
}
