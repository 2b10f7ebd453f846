/*
 * Wraps an integer-valued field in the same scrolling MaskedPanel as the float variant. The
 * difference is that an Int value, maxLines and the current focus manager are handed to
 * TextFieldRow. Edits still reach the caller as strings through onValueChange. Callers must pass
 * label and enabled, since neither has a default.
 */
package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.bringintoview.bringIntoViewModifier

/**
 * Matches a string made entirely of one or more digits. For example, "42" matches, but "", "-3"
 * and "1.5" do not.
 */
val digitsRegex = Regex("^\\d+$")

@Composable
internal fun TextFieldCore(
    value: Int?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    label: String?,
    maxLines: Int = Int.MAX_VALUE,
    imeAction: ImeAction = ImeAction.Next,
    enabled: Boolean
) {
    // Read here and handed down, so the row's keyboard actions can move or clear focus.
    val focusManager = LocalFocusManager.current

    // Uses a fixed 0.dp offset when bringing the panel into view. Label maps to errorText and
    // enabled to masked, as in the float variant.
    MaskedPanel.show(
        modifier = modifier.bringIntoViewModifier(0.dp),
        title = leadingIcon,
        errorText = label,
        masked = enabled,
        content = {
            TextFieldRow(
                value = value,
                focusManager = focusManager,
                imeAction = imeAction,
                width = width,
                maxLines = maxLines,
                onValueChange = onValueChange,
                placeholder = placeholder,
            )
        }
    )
}
