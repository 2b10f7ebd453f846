/*
 * Renders one product as a fixed-size, clickable card: the image with a wishlist control or a
 * loading spinner, an optional promo section, then price, name and an optional footer. The card
 * keeps no state of its own. Everything it shows comes from the Product passed in, and taps go
 * back to the caller through callbacks, with the item's index where given. The promo section
 * appears only when showDetails is set and the tag has text or a message, and useAltLayout picks
 * PromoBanner or PromoMessage.
 */
package com.raltevo.android.vhbuildertools.promobanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.common.WishlistButton
import com.raltevo.android.vhbuildertools.common.trackingData
import com.raltevo.android.vhbuildertools.components2.AsyncImage
import com.raltevo.android.vhbuildertools.price.ProductPrice
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.tracking.TrackingParamsFactory
import com.raltevo.android.vhbuildertools.tracking.WishlistSource
import uk.co.ralvavio.nbrownapp.core.compat.Product

@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    product: Product,
    index: Int,
    region: String = "",
    showDetails: Boolean = false,
    useAltLayout: Boolean = true,
    onTagClick: (String, String, String, Int) -> Unit = { _, _, _, _ -> },
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    footer: (@Composable () -> Unit)? = null
) {
    // The fixed size and the click handler are chained after the caller's modifier, so every card
    // gets them whatever the caller passes.
    Card(
        modifier = modifier.then(
            Modifier
                .width(ProductItemDimensions.cardWidth)
                .height(ProductItemDimensions.cardHeight)
                .clickable { onProductClick(product, index) }
        ),
        shape = RoundedCornerShape(2.dp),
        elevation = 2.dp
    ) {
        Column {
            Box {
                // contentModifier applies only to the image, which then gets a fixed 222dp height.
                AsyncImage(
                    model = product.imageUrl,
                    contentDescription = "Image of ${product.name}",
                    modifier = contentModifier.height(222.dp)
                )
                // While the product is loading, the spinner takes the wishlist button's place, so
                // the toggle cannot be tapped again until isLoading clears.
                if (product.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(12.dp)
                            .size(24.dp)
                            .align(Alignment.TopEnd)
                    )
                } else {
                    WishlistButton(
                        modifier = Modifier.align(Alignment.TopEnd),
                        onClick = {
                            // Saved products are removed from the wishlist, others are added
                            if (product.isSaved) {
                                onRemoveFromWishlist(product)
                            } else {
                                onAddToWishlist(product)
                            }
                        },
                        isSaved = product.isSaved
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // tag may be null. message falls back to an empty string so the check below needs no
            // null test, but tagText stays nullable and is passed on as is.
            val tag = product.tag
            val tagText = tag?.data
            val message = tag?.message ?: ""
            if (showDetails) {
                // For example, a tag with null data and an empty message shows no promo, while a
                // message alone is enough to show it.
                if (!tagText.isNullOrEmpty() || message.isNotEmpty()) {
                    // A missing code becomes an empty string. Both layouts build the same tracking
                    // data from region, the PLP source and this code.
                    val code = tag?.code ?: ""
                    if (useAltLayout) {
                        // The item's index goes in as badgeLimit, and onTagClick is forwarded
                        // unchanged.
                        PromoBanner(
                            title = tagText,
                            message = message,
                            category = tag?.category ?: "",
                            sku = product.sku.asString(),
                            code = trackingData(region, WishlistSource.PLP, TrackingParamsFactory.fromCode(code)),
                            modifier = Modifier.padding(horizontal = 8.dp),
                            badgeLimit = index,
                            onTagClick = onTagClick
                        )
                    } else {
                        PromoMessage(
                            tagText,
                            message = message,
                            code = trackingData(region, WishlistSource.PLP, TrackingParamsFactory.fromCode(code)),
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )
                    }
                }
                // This spacer sits outside the content check, so a card with showDetails set keeps
                // the gap even when no promo is drawn.
                Spacer(Modifier.height(8.dp))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // The three prices are passed as already formatted values straight from the
                // product.
                ProductPrice(
                    formattedPrice = product.price,
                    formattedWasPrice = product.wasPrice,
                    formattedSalePrice = product.savingPrice
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = product.name,
                    fontSize = ThemeColors.productNameSize,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The spacer is added only together with a footer, so cards without one end right
                // after the name.
                if (footer != null) {
                    Spacer(Modifier.height(8.dp))
                    footer()
                }
            }
        }
    }
}
