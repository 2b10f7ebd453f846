/*
 * Shows one onboarding page. The item's image fills all the height left above a text block of
 * fixed height, and that block holds the centred title and body. drawableIdForPath turns
 * item.imagePath into a drawable id. contentHeight() sets the text block's height, so the title
 * and body length never change where the image ends.
 */
package com.raltevo.android.vhbuildertools.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.util.contentHeight
import com.raltevo.android.vhbuildertools.util.drawableIdForPath
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem

@Composable
fun OnboardingItemContent(item: OnboardingItem) {
    // The weighted image goes first and the text column has a fixed height, so the image gets
    // whatever height remains after the column is measured.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription means accessibility services skip the image. ContentScale.Fit
        // keeps the whole picture visible inside the weighted area and does not crop it.
        Image(
            painter = painterResource(drawableIdForPath(item.imagePath)),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            contentScale = ContentScale.Fit,
        )
        // The padding is taken out of the fixed height, so 12dp top plus 18dp bottom leaves
        // contentHeight() minus 30dp for the title, spacer and body.
        Column(
            modifier = Modifier
                .height(contentHeight())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The body is capped at four lines, which is 96sp at a 24sp line height; any further
            // text is clipped.
            Text(
                text = item.text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Gray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                maxLines = 4,
            )
        }
    }
}
