/*
 * Builds product-listing tile pieces: ProductTile sizes a tile and hands its arguments on to
 * ProductItem, and ColourAvailability shows optional colour and rating lines for a product.
 * ProductTile draws nothing itself and passes its callbacks and optional content slot straight
 * through. Click and wishlist handling therefore live in the caller and in ProductItem.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.snackbar.TextSizes
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.plp.R
import com.raltevo.android.vhbuildertools.promobanner.BannerSizes
import com.raltevo.android.vhbuildertools.promobanner.ProductItem
import com.raltevo.android.vhbuildertools.ux.RatingBar
import uk.co.ralvavio.nbrownapp.core.compat.Product

@Composable
fun ProductTile(
    product: Product,
    position: Int,
    isVerticalTile: Boolean,
    isFromRecommendedSection: Boolean,
    content: (@Composable (Product, Int) -> Unit)?,
    name: String?,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit
) {
    val contentModifier = Modifier.fillMaxWidth()
    // The banner width is the base of the tile's minimum height; for example, a 150.dp width gives
    // 220.dp, or 256.dp for a vertical tile.
    val bannerConfig = BannerSizes.bannerWidth
    // Minimum tile height grows when the vertical tile layout is used
    val tileModifier = Modifier
        .heightIn(min = bannerConfig + 70.dp + (if (isVerticalTile) 36.dp else 0.dp))
        .fillMaxWidth()
    // Arguments are positional, so their order must match ProductItem's parameter list. Reordering
    // either side would silently swap values of the same type, such as the two Boolean flags or
    // the wishlist callbacks.
    ProductItem(
        tileModifier,
        contentModifier,
        product,
        position,
        name,
        isVerticalTile,
        isFromRecommendedSection,
        content,
        onProductClick,
        onAddToWishlist,
        onRemoveFromWishlist
    ) { ProductTileContentBlock(product).invoke(currentComposer, 0) }
}

@Composable
fun ColourAvailability(rating: Float, hasMoreColours: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (hasMoreColours) {
            Text(
                text = stringResource(R.string.more_colour_available),
                color = ThemeColors.colourAvailabilityText,
                fontSize = TextSizes.colourAvailability,
                lineHeight = 16.sp
            )
        }
        // A rating of zero or below hides the stars, so an unrated product shows only the colour
        // line, if any; spacedBy adds space only between children that are present.
        if (rating > 0f) {

            Row(horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RatingBar(rating, 0f)
            }
        }

    }
}
