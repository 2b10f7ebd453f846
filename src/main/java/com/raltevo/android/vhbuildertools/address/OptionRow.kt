/*
 * Draws a radio option's title as text, choosing colour and font weight from the selection flag
 * fixed when the row object is built.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.k2.p0
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.radio.RadioOption
import com.raltevo.android.vhbuildertools.theme.BrandPrimary
import com.raltevo.android.vhbuildertools.theme.FontSizes

/**
 * isSelected is fixed per instance, so a change of selection needs a new OptionRow to restyle the
 * text.
 */
class OptionRow(
    private val isSelected: Boolean,
) : @Composable (RadioOption) -> Unit {
    @Composable
    override fun invoke(option: RadioOption) {
        // Selected rows use BrandPrimary and o0.X, unselected ones p0.a and o0.U.
        Text(
            text = option.title,
            modifier = Modifier.clickable { },
            color = if (isSelected) BrandPrimary else p0.a,
            fontSize = FontSizes.body,
            fontWeight = if (isSelected) o0.X else o0.U,
            lineHeight = 24.sp,
        )
    }

}
