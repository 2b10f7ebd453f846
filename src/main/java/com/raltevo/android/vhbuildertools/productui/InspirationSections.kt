/*
 * Composes a black inspiration block stacked as a header, a product carousel and a full-width
 * button. The header shows an optional thumbnail beside an optional subtitle and title. Product
 * clicks and wishlist callbacks pass unchanged to showCarousel. The thumbnail and the button both
 * route into moreInspirationClick, so the caller handles both "more inspiration" actions in one
 * place.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.button.ShapedButton
import com.raltevo.android.vhbuildertools.carousel.showCarousel
import com.raltevo.android.vhbuildertools.components2.AsyncImage
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.FontSizes

@Composable
fun showInspirationSection(
    inspirationImage: String?,
    inspirationSubtitle: String?,
    inspirationTitle: String?,
    carouselTitle: String?,
    products: List<ProductUiModel>,
    onCarouselProductClick: (ProductUiModel, Int) -> Unit,
    onCarouselAddToWishlist: (ProductUiModel) -> Unit,
    onRemoveFromWishlist: (ProductUiModel) -> Unit,
    moreInspirationClick: (Boolean) -> Unit
) {
    // The black background and 24dp vertical padding wrap all three parts, which appear top to
    // bottom in call order.
    Column(
        Modifier
            .background(Color.Black, RectangleShape)
            .padding(vertical = 24.dp)
    ) {
        // The image click and the button click report different values to the same callback
        showInspirationHeader(
            inspirationImage,
            inspirationSubtitle,
            inspirationTitle,
            onImageClick = { moreInspirationClick(true) }
        )

        // The nullable title is forwarded as is. Any null handling for it happens inside
        // showCarousel.
        showCarousel(
            title = carouselTitle,
            products = products,
            onProductClick = onCarouselProductClick,
            onAddToWishlist = onCarouselAddToWishlist,
            onRemoveFromWishlist = onRemoveFromWishlist
        )

        // The button is always enabled, and its label comes from a string resource. The 16dp
        // horizontal inset lines it up with the header row.
        ShapedButton(
            title = stringResource(R.string.get_more_style_inspiration),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            cornerRadius = 4.dp,
            enabled = true,
            onClick = { moreInspirationClick(false) })
    }
}

/**
 * Renders a horizontal header with 16dp gaps between its parts. Each of the image, subtitle and
 * title is skipped when its string is null or empty. If all three are empty, the row is still
 * composed but has no children.
 */
@Composable
fun showInspirationHeader(
    inspirationImage: String?,
    inspirationSubtitle: String?,
    inspirationTitle: String?,
    onImageClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (!inspirationImage.isNullOrEmpty()) {
            // The 72dp thumbnail is the only clickable element in the header. Tapping it invokes
            // onImageClick.
            AsyncImage(
                model = inspirationImage,
                contentDescription = stringResource(R.string.be_inspired_thumbnail_image),
                modifier = Modifier
                    .size(72.dp)
                    .clickable { onImageClick() }
            )
        }
        // With fillMaxWidth, the text column takes whatever width is left after the thumbnail and
        // the 16dp gap, or the full row when there is no image.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The subtitle is placed above the title, with 8dp between them when both are present.
            if (!inspirationSubtitle.isNullOrEmpty()) {
                Text(
                    text = inspirationSubtitle,
                    color = ColorPalette.textColor,
                    fontSize = FontSizes.subtitleSize,
                    fontWeight = FontWeight.Medium
                )
            }
            if (!inspirationTitle.isNullOrEmpty()) {
                Text(
                    text = inspirationTitle,
                    color = ColorPalette.textColor,
                    fontSize = FontSizes.titleSize
                )
            }
        }

    }
}
