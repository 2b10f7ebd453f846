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
import com.raltevo.android.vhbuildertools.a3.n
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.h3.b
import com.raltevo.android.vhbuildertools.l0.t1
import com.raltevo.android.vhbuildertools.mz.m
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.w3.h
import com.raltevo.android.vhbuildertools.wh.c
import com.raltevo.android.vhbuildertools.us.b as UiResources
import com.raltevo.android.vhbuildertools.cd0.a as ColorPalette
import com.raltevo.android.vhbuildertools.cd0.h as TextSizes
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingItem

/**
 * Shows one onboarding page: the image takes whatever height the fixed-height text block below
 * leaves over, so the text stays put across pages.
 */
@Composable
fun OnboardingItemContent(item: OnboardingItem) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so it is decorative and screen readers skip it;
        // the weight with fill true makes it fill the leftover height.
        t1.a(
            painter = b.a(UiResources.o(item.imagePath)),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            contentScale = n.b,
        )
        // The text block has a fixed height, so title and body sit at the same place on every page
        // whatever the text length.
        Column(
            modifier = Modifier
                .height(UiResources.m())
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            le.b(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = TextSizes.d,
                fontWeight = o0.X,
                textAlign = h.e,
                lineHeight = c.H(24),
            )
            m.q(modifier = Modifier.height(12.dp))
            // Body text is cut at four lines so it fits the fixed-height block under the title.
            le.b(
                text = item.text,
                modifier = Modifier.fillMaxWidth(),
                color = ColorPalette.f,
                fontSize = TextSizes.b,
                textAlign = h.e,
                lineHeight = c.H(24),
                maxLines = 4,
            )
        }
    }
}
