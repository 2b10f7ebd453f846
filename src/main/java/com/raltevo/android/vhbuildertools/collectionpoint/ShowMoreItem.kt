/*
 * Renders a "show more" entry as one item of a lazy list. The class is a three-argument function
 * of lazy item scope, composer and change flags, matching the shape of lazy item content. Its
 * invoke draws a horizontally centred column holding a full-width badge button in the primary
 * palette colour, and tapping it calls the supplied callback.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.button.badgeButton
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette

internal class ShowMoreItem(
    val onShowMore: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        scope.run {
            // Padding is set only on start, end and bottom, so the button sits directly under the
            // preceding list item with no top gap.
            Column(
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, bottom = 16.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                badgeButton(
                    stringResource(R.string.show_more),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.primary,
                    onClick = onShowMore
                )
            }
        }
    }
}
