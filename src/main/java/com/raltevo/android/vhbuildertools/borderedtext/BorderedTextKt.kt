/*
 * Two composables on the x2 receiver draw a string as a Text cell inside a rectangular border.
 * Each cell has weight 1 with fill, so sibling cells of equal weight share the space evenly.
 * Padding comes last in each modifier chain, so the text sits inside the border and any
 * background.
 */
package com.raltevo.android.vhbuildertools.borderedtext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.raltevo.android.vhbuildertools.scaffold.m1
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.q0.x2
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.theme.Dimens
import com.raltevo.android.vhbuildertools.w3.h

/**
 * Bordered table cell for a name; the background alternates with [index].
 */
@Composable
fun x2.borderedLabel(
    name: String,
    index: Int,
) {

    Text(
        text = name,
        modifier = Modifier
            .then(c)
            .border(m1.c(), RectangleShape)
            .background(
                color = if (index % 2 == 0) ColorPalette.evenRowBackground else ColorPalette.oddRowBackground,
                shape = RectangleShape
            )
            .b(BorderedTextDimens.cellSize)
            .weight(1f, true)
            .r()
            .padding(Dimens.cellPadding),
        color = e0.g,
        textAlign = h.e
    )

}


/**
 * Bordered table cell for a value.
 */
@Composable
fun x2.borderedValue(
    value: String,
) {
    Text(
        text = value,
        modifier = Modifier
            .then(c)
            .border(m1.c(), RectangleShape)
            .b(BorderedTextDimens.cellSize)
            .weight(1f, true)
            .r()
            .padding(Dimens.cellPadding),
    )
}
