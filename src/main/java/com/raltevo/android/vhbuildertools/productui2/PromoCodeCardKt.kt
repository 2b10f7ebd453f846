/*
 * Shows a promo card laid out as two rows spaced 8dp apart. The first row puts the offer
 * description on the left and the promo code in bold on the right. The second row holds a tappable
 * "terms apply" link and a compact button. The card keeps no state of its own. Both taps are
 * forwarded to the caller's callbacks, so the caller decides what the terms link and the button
 * do.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.snackbar.FontSizes
import com.raltevo.android.vhbuildertools.snackbar.MainBlue
import com.raltevo.android.vhbuildertools.plp.StringResources

@Composable
fun PromoCodeCard(
    promoCode: String,
    description: String,
    onTermsApplyClick: () -> Unit,
    onCopyCodeClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = 16.dp, horizontal = 28.dp), verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // `SpaceBetween` with full width pushes the two texts to opposite edges of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(description, fontSize = FontSizes.Regular, lineHeight = 24.sp)
            Text(promoCode, fontSize = FontSizes.Regular, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The positional arguments after the string fill the modifier, color and font size
            // parameters in that order.
            Text(stringResource(StringResources.terms_apply),
                Modifier.clickable {
                    onTermsApplyClick()
                },
                MainBlue, FontSizes.Small, fontWeight = FontWeight.Bold, lineHeight = 16.sp
            )
            // The button forwards its click to `onCopyCodeClick`.
            Button(
                onClick = {
                    onCopyCodeClick()
                },
                modifier = Modifier.height(32.dp),
                contentPadding = PaddingValues(vertical = 2.dp)
            ) {
                // The label is held to one line, and `Visible` overflow draws any excess glyphs
                // past the bounds instead of clipping or adding an ellipsis.
                Text(
                    text = stringResource(StringResources.see_all_offers),
                    maxLines = 1,
                    overflow = TextOverflow.Visible
                )
            }
        }
    }
}
