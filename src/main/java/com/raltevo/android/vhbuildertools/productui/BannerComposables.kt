/*
 * Draws a product page banner as a row: an icon picked from the banner's icon kind, then a column
 * with a medium-weight headline and, when present, a smaller subtext, sized from ThemeColors.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.banner.BannerIcon
import uk.co.ralvavio.nbrownapp.R
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner

@Composable
fun PdpBanner(pdpBanner: PdpBanner, modifier: Modifier) {
    // Vertical padding comes before the caller's modifier, so anything the caller adds, such as a
    // background or border, sits inside the 16 dp gap rather than around it.
    val rowModifier = Modifier.padding(vertical = 16.dp).then(modifier)
    // Maps the banner's icon kind to a drawable: DELIVERY and CLICK_AND_COLLECT each get their own
    // resource.
    val icon = when (pdpBanner.icon) {
        BannerIcon.DELIVERY -> R.drawable.ic_promote_delivery
        BannerIcon.CLICK_AND_COLLECT -> R.drawable.ic_click_and_collect
        else -> 0
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = rowModifier,
    ) {
        // A null description marks the icon as decorative, so accessibility services read only the
        // texts.
        Icon(painter = painterResource(id = icon), contentDescription = null)
        // The text column fills the remaining width of the row.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = pdpBanner.headline,
                fontSize = ThemeColors.textSize,
                fontWeight = FontWeight.Medium,
            )
            // An empty subtext adds no second Text, so the column holds only the headline and
            // leaves no empty space below it.
            if (pdpBanner.subtext.isNotEmpty()) {
                Text(
                    text = pdpBanner.subtext,
                    fontSize = ThemeColors.subtextSize,
                )
            }
        }
    }
}
