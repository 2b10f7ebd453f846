package com.raltevo.android.vhbuildertools.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.components2.AsyncImage
import com.raltevo.android.vhbuildertools.datefield.StringIds
import com.raltevo.android.vhbuildertools.plp.StringResources
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.theme.TextSizes
import com.raltevo.android.vhbuildertools.ux.FlowChunks
import uk.co.ralvavio.nbrownapp.core.compat.Product

/**
 * One product of the Compose product list: image with the wishlist toggle, the Taggstar tag when
 * shown, prices, name, the more-colours line and the star rating. The tile does not know its list
 * position; callers that need it wrap onProductClick and taggstarAnalyticsEvent (position 0 / "0"
 * here).
 *
 * taggstarAnalyticsEvent gets (message category, product id, message shown, position) once per
 * shown tag.
 */
@Composable
fun ProductTile(
    columnCount: Int,
    product: Product,
    isTaggstarTagVisible: Boolean,
    isWishlistEnabled: Boolean,
    brandName: String,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    taggstarAnalyticsEvent: (String, String, String, String) -> Unit,
) {
    val tag = if (isTaggstarTagVisible) product.tag else null
    // Same text as the wishlist's Taggstar line: the title, when there is one, before the message.
    val tagText = tag?.let { if (!it.title.isNullOrEmpty()) "${it.title} ${it.message}" else it.message }
    if (tag != null && tagText != null) {
        LaunchedEffect(product.sku) {
            taggstarAnalyticsEvent(tag.category, product.sku.value, tagText, "0")
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onProductClick(product, 0) },
        shape = RoundedCornerShape(2.dp),
        elevation = 2.dp,
    ) {
        Column {
            Box {
                AsyncImage(
                    model = product.imageUrl,
                    contentDescription = product.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(222.dp),
                )
                if (isWishlistEnabled) {
                    // While the wishlist call runs, a spinner stands in the button's place.
                    if (product.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(12.dp)
                                .size(24.dp)
                                .align(Alignment.TopEnd),
                        )
                    } else {
                        IconButton(
                            onClick = {
                                if (product.isSaved) onRemoveFromWishlist(product) else onAddToWishlist(product)
                            },
                            modifier = Modifier.align(Alignment.TopEnd),
                        ) {
                            Icon(
                                painter = painterResource(
                                    if (product.isSaved) DrawableIds.ic_heart_solid_filled else DrawableIds.ic_add_to_wishlist
                                ),
                                contentDescription = stringResource(
                                    if (product.isSaved) StringIds.wishlist_button_remove else StringIds.wishlist_button_save
                                ),
                            )
                        }
                    }
                }
            }
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                if (tagText != null) {
                    Text(text = tagText, fontSize = TextSizes.label, maxLines = 2)
                }
                Text(text = product.price, fontWeight = FontWeight.Bold, fontSize = TextSizes.medium)
                product.wasPrice?.let {
                    Text(text = it, fontSize = TextSizes.label, textDecoration = TextDecoration.LineThrough)
                }
                product.savingPrice?.let {
                    Text(text = it, fontSize = TextSizes.label)
                }
                Text(
                    text = product.name,
                    fontSize = TextSizes.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The more-colours line and the stars, as the view-based tile shows them (no stars at 0).
                if (product.hasMultipleColours) {
                    Text(text = stringResource(StringResources.more_colour_available), fontSize = TextSizes.label)
                }
                product.averageRating?.takeIf { it > 0f }?.let { FlowChunks.RatingStars(it) }
            }
        }
    }
}
