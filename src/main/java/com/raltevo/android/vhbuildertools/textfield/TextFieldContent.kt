/*
 * Draws one controlled, single-value text field with an optional placeholder layered on top of it.
 * The caller owns the text. Each edit goes to onValueChange, and the field shows whatever text
 * comes back on the next recomposition. The keyboard's action button either clears focus or moves
 * focus to the next field. This lets a form of these fields be stepped through from the keyboard.
 */
package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
internal fun TextFieldContent(
    text: String?,
    imeAction: ImeAction,
    width: Dp?,
    onValueChange: (String) -> Unit,
    placeholder: (@Composable () -> Unit)? = null
) {
    // Read during composition so the keyboard callbacks below can clear or move focus.
    val focusManager = LocalFocusManager.current
    // Null becomes "", so BasicTextField always gets a string. The placeholder check then treats
    // null and "" the same way.
    val displayText = text ?: ""

    Box(
        modifier = Modifier.padding(16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // No filtering happens here: raw input goes straight to onValueChange. The imeAction
        // chooses which callback fires. Only Done and Next are handled, so other actions do
        // nothing here.
        BasicTextField(
            value = displayText,
            onValueChange = onValueChange,
            // A fixed width when one is given, otherwise the full available width
            modifier = (if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
                .align(Alignment.Center)
                .wrapContentHeight(Alignment.CenterVertically),
            textStyle = TextStyle(fontSize = ThemeColors.fieldTextSize),
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
                onNext = { focusManager.moveFocus(FocusDirection.Next) }
            ),
        )

        // The placeholder is drawn after the field in the same Box, so it sits on top of it. It
        // shows only while the text is empty. For example, null or "" shows it, but "3" hides it.
        if (placeholder != null && displayText.isEmpty()) {
            // Gives placeholder text the field's font size in the placeholder colour, so it lines
            // up with the typed text.
            ProvideTextStyle(TextStyle(color = ColorPalette.placeholderColor, fontSize = ThemeColors.fieldTextSize)) {
                placeholder()
            }
        }
    }
}
