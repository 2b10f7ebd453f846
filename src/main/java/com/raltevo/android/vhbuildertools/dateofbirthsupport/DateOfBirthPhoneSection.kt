/*
 * Renders a tappable helpline row that shows the number in bold text followed by a phone icon.
 * Tapping passes the number and the current analytics service to phoneSupport. Spaces are stripped
 * from the number for the click label and the text's accessibility description, while the visible
 * text keeps them.
 */
package com.raltevo.android.vhbuildertools.dateofbirthsupport

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.creditapplication2.Drawables
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

// topMargin is not applied; the top padding is always 16.dp
@Composable
fun phoneNumberRow(phoneNumber: String, topMargin: Dp = 16.dp, imeMargin: Dp = 16.dp) {
    // On click the context is cast to Activity; if it is not one, the tap does nothing.
    val context = LocalContext.current
    val analyticsService: AnalyticsService = LocalAnalyticsService.current
    // For example, "0123 456 7890" becomes "01234567890"; only space characters are removed, not
    // other separators.
    val numberShort = phoneNumber.replace(" ", "")

    // Padding comes after clickable in the modifier chain, so the padded area is also part of the
    // touch target; the bottom padding comes from imeMargin.
    Row(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = {
                    (context as? Activity)?.let {phoneSupport(it, phoneNumber, analyticsService)}
                },
                onClickLabel = stringResource(
                    Strings.date_of_birth_phone_content_description,
                    numberShort
                )
            )
            .padding(
                top = 16.dp,
                bottom = imeMargin
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = phoneNumber,
            modifier = Modifier.semantics(mergeDescendants = false){
                // Screen readers are given the space-free number instead of the spaced display
                // text.
                contentDescription = numberShort
            },
            color = ColorPalette.textColor,
            fontSize = ThemeColors.textSize,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp
        )
        // A null description leaves the icon out of accessibility output, so only the number and
        // the click label are announced.
        Image(
            painter = painterResource(Drawables.ic_phone_blue),
            contentDescription = null
        )
    }
}
