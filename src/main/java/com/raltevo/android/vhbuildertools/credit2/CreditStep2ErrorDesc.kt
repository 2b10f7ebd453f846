/*
 * Shows the localised step-two error description in the palette's error colour at medium weight;
 * CreditComposables exposes it as step2ErrorDescLambda.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.theme.ColorPalette

@Composable
fun CreditStep2ErrorDesc() {
    val description = stringResource(Strings.credit_step_2_error_desc)

    Text(
        text = description,
        color = ColorPalette.errorColor,
        fontWeight = FontWeight.Medium
    )
}
