/*
 * Renders a size-selector row in Compose from three values fixed when the object is built, for use
 * wherever (Composer, Int) content is accepted. The content lambda reads showZaldeNex, selectedSku
 * and sizes, so every call draws from those same captured values. It lays out a Row whose text
 * column takes the free width, with any icons placed after it.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.R as DesignR
import com.raltevo.android.vhbuildertools.pdp.R
import com.raltevo.android.vhbuildertools.theme.AppColors
import com.raltevo.android.vhbuildertools.theme.TextSizes
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Draws one size-selector row: the chosen size's label when a SKU is selected, otherwise a prompt,
 * then an optional ZaldeNex icon and an arrow.
 */
class SizeSelectorContent(
    val showZaldeNex: Boolean,
    val selectedSku: Sku7?,
    val sizes: List<ProductDetails.Size>
) : Function2<Composer, Int, Unit> {

    /**
     * Passes the composer and the integer to the stored lambda unchanged; nothing is drawn here
     * directly.
     */
    override fun invoke(
        composer: Composer,
        integer: Int
    ) = content(composer, integer)

    // A composable lambda compiles to a (Composer, Int) function, which is what invoke calls.
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable {
        // Padding comes before fillMaxWidth, so the row spans the full width while its children
        // sit 16dp in from each side and 12dp from top and bottom.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = true) gives this column all width left once the icon and arrow are
            // measured, pushing them to the row's right end; the int shape argument is a
            // percentage corner size.
            Column(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(52))
                    .weight(1f, fill = true)
            ) {
                // The branch tests only whether a SKU is chosen, not whether sizes contains it, so
                // a chosen SKU with no matching size shows the label alone.
                if (selectedSku != null) {
                    Text(
                        text = stringResource(R.string.size),
                        fontSize = TextSizes.label
                    )
                    // Label of the size whose SKU matches the selected one
                    val selectedSize = sizes.firstOrNull { it.sku7 == selectedSku }
                    // The value line is only drawn when a size matches.
                    selectedSize?.name?.let {
                        // For example, with sizes A(sku7 x) and B(sku7 y, name "12") and y
                        // selected, this shows "12"; long names are cut to one line with an
                        // ellipsis.
                        Text(
                            text = it,
                            fontSize = TextSizes.value,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                } else {
                    // Shown whenever no SKU is chosen, even if sizes is empty.
                    Text(
                        text = stringResource(R.string.select_size),
                        color = AppColors.selectSizePrompt,
                    )
                }
            }

            // Without ZaldeNex only the arrow follows the text column.
            if (showZaldeNex) {
                // Drawn at a fixed 16dp; a null contentDescription marks it as decorative for
                // accessibility services.
                Image(
                    painter = painterResource(DesignR.drawable.ic_zaldenex),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }

            // Always drawn, in black, whatever the selection or flag.
            Icon(
                painter = painterResource(DesignR.drawable.ic_arrow_right),
                contentDescription = null,
                tint = Color.Black
            )
        }
    }) as Function2<Composer, Int, Unit>
}
