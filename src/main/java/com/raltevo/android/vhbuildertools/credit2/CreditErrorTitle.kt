/*
 * Shows the localised credit error title as a Text with default styling.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

@Composable
fun CreditErrorTitle() {
    val titleText = stringResource(Strings.credit_error_title)

    Text(text = titleText)
}
