/*
 * Shows a review score as bold text rounded to one decimal place, then passes the same raw score
 * to a star row.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.ux.FlowChunks
import com.raltevo.android.vhbuildertools.wh.BottomSheetHost
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun DrawScore(score: Float) {
    // Rounding starts from the Float's printed digits, so 4.25f becomes "4.25" and then 4.3, not
    // the nearby binary value.
    Row(

        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Score shown with one decimal place, rounded half up
        Text(
            text = BigDecimal(score.toString()).setScale(1, RoundingMode.HALF_UP).toString(),
            fontSize = BottomSheetHost.textSize(32),
            fontWeight = FontWeight.Bold
        )

        // spacedBy already adds 4dp on each side of this spacer, so the text and stars end up 12dp
        // apart.
        Spacer(modifier = Modifier.width(4.dp))
        // Gets the unrounded score, so the stars and the number may differ slightly.
        FlowChunks.RatingStars(score, 24)
    }
}
