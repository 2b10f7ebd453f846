/*
 * Builds the lazy-list content for one review: the item at the index is cast to ProductReview,
 * drawn as a ReviewCard, then followed by a 1 dp divider indented 16 dp.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.reviews2.ReviewCard
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * An item that is not a ProductReview makes the cast throw.
 */
fun ReviewItemRenderer(items: List<*>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val review = items[index] as ProductReview
    ReviewCard(review)
    Divider(color = ColorPalette.divider, thickness = 1.dp, startIndent = 16.dp)
}
