/*
 * Shows a credit limit and an APR as two centred label/value pairs stacked inside one bordered,
 * full-width box. Both values arrive as ready-made strings and are shown as given, while the
 * labels come from string resources. The box's look depends on the order of its modifiers:
 * horizontal padding comes before the border and vertical padding after it.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.FontSizes
import com.raltevo.android.vhbuildertools.snackbar.StringResourceIds

@Composable
fun CreditLimitAndApr(
    creditLimit: String,
    apr: String
) {
    // Padding before the border insets the box 16dp from each side, and the vertical padding after
    // it spaces the content inside the border, so swapping them moves the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(1.dp, ColorPalette.divider, RoundedCornerShape(4.dp))
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Label and value are read together by accessibility services.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResourceIds.credit_limit),
                color = ColorPalette.primary
            )
            // The value gets the larger title size and medium weight so it stands out from the
            // primary-coloured label above it.
            Text(
                text = creditLimit,
                fontSize = FontSizes.titleSize,
                fontWeight = FontWeight.Medium
            )
        }

        // This gap sits between the two merged groups, so it separates them visually without
        // splitting either label from its value for accessibility.
        Spacer(modifier = Modifier.height(16.dp))

        // Same merged grouping as the credit limit pair, so the APR label and its value form their
        // own single accessibility node.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResourceIds.apr),
                color = ColorPalette.primary
            )
            Text(
                text = apr,
                fontSize = FontSizes.titleSize,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
