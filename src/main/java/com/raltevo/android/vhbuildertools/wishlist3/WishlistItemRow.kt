package com.raltevo.android.vhbuildertools.wishlist3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltevo.android.vhbuildertools.beinspired.ProductVariant
import com.raltevo.android.vhbuildertools.button.TintedButton
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * One saved item: image, price, name and the chosen colour/size (tap to pick another option of
 * the product), then "move to bag" and delete. Callbacks get the item's product id (its Sku5).
 * With Taggstar on, the item's tag is shown and reported once as (message, category, sku,
 * one-based position), the form of TaggstarEffectFactory.
 */
@Composable
fun WishlistItemRow(
    item: PreviewProduct,
    position: Int,
    taggstarEnabled: Boolean,
    onWishlistItemClick: (String) -> Unit,
    onWishlistItemOptionSelected: (String, Sku7) -> Unit,
    onMoveWishlistItemToBagClick: (String) -> Unit,
    onDeleteWishlistItemClick: (String) -> Unit,
    onTaggstarAnalyticsEvent: (String, String, Sku5, Int) -> Unit,
) {
    val productId = item.sku.value
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onWishlistItemClick(productId) }
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        ) {
            AsyncImage(
                model = item.imageUrl,
                contentDescription = stringResource(R.string.product_image),
                modifier = Modifier.size(width = 100.dp, height = 110.dp),
            )
            Column(
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(item.price, fontWeight = FontWeight.Bold)
                item.promoText?.let { Text(it) }
                Text(item.name)
                VariantOption(item.selectedVariant, item.variants) { variant ->
                    onWishlistItemOptionSelected(productId, variant.sku7)
                }
            }
        }
        val tag = item.taggstarTag
        if (taggstarEnabled && tag != null) {
            Text(
                listOfNotNull(tag.title, tag.message).joinToString(" "),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            )
            LaunchedEffect(item.sku, tag) {
                onTaggstarAnalyticsEvent(tag.message, tag.category, item.sku, position)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TintedButton(
                stringResource(R.string.move_to_bag).uppercase(),
                Modifier.weight(1f),
                onClick = { onMoveWishlistItemToBagClick(productId) },
            )
            IconButton(onClick = { onDeleteWishlistItemClick(productId) }) {
                Icon(painterResource(R.drawable.ic_bin), stringResource(R.string.delete_product))
            }
        }
    }
}

/** The chosen "colour / size"; a tap lists the product's other options to pick from. */
@Composable
private fun VariantOption(
    selected: ProductVariant,
    variants: List<ProductVariant>,
    onSelect: (ProductVariant) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Text(
            "${selected.colour} / ${selected.size}",
            modifier = Modifier.clickable(enabled = variants.isNotEmpty()) { expanded = true },
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            variants.forEach { variant ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onSelect(variant)
                }) {
                    Text("${variant.colour} / ${variant.size}")
                }
            }
        }
    }
}
