package com.raltevo.android.vhbuildertools.checkbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * A checkbox with its label beside it; [errorMessage], when given, is shown under them.
 */
@Composable
fun TextWithCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    errorMessage: String? = null,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            Text(text = text, modifier = Modifier.padding(start = 8.dp))
        }
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = ColorPalette.errorColor,
                fontSize = ThemeColors.errorTextSize,
            )
        }
    }
}
