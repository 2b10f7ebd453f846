package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * A padded box holding one numeric text field. Its keyboard Done and Next actions both act on
 * focusManager.
 */
@Composable
internal fun TextFieldRow(
    value: Int?,
    focusManager: FocusManager,
    imeAction: ImeAction,
    width: Dp?,
    maxLines: Int,
    onValueChange: (String) -> Unit,
    placeholder: (@Composable () -> Unit)?,
) {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.CenterStart) {
        // A null value leaves the field empty, and that is also the state in which the
        // placeholder appears.
        val text = value?.toString() ?: ""
        val textSize = ThemeColors.fieldTextSize
        // Each handler is remembered per focus manager, so a new manager rebuilds both handlers.
        val onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 0) }
        val onNext = remember(focusManager) { KeyboardActionHandler(focusManager, 1) }
        // The change handler is keyed on both maxLines and onValueChange. maxLines is the longest
        // text passed on; only digits (or an empty field) get through (digitsRegex).
        val onChange = remember(maxLines, onValueChange) {
            { newText: String ->
                if (newText.length <= maxLines && (newText.isEmpty() || digitsRegex.matches(newText))) {
                    onValueChange(newText)
                }
            }
        }
        BasicTextField(
            value = text,
            onValueChange = onChange,
            // Without a fixed width, the field fills the available width.
            modifier = if (width != null) Modifier.width(width) else Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = textSize),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = { onDone(this) }, onNext = { onNext(this) }),
        )
        // The placeholder is only drawn while no value is set.
        if (placeholder != null && value == null) {
            ProvideTextStyle(TextStyle(color = ColorPalette.placeholderColor, fontSize = textSize)) {
                placeholder()
            }
        }
    }
}
