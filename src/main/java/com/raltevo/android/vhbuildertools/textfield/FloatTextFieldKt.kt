/*
 * Places a text field inside a panel that can scroll itself into view, keeping the value as a
 * string. FloatTextFieldCore passes the value, width, placeholder, IME action and change callback
 * unchanged to TextFieldContent, which does the editing. It passes leadingIcon to MaskedPanel.show
 * as the title, label as errorText and enabled as masked.
 */
package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.bringintoview.bringIntoViewModifier

@Composable
internal fun FloatTextFieldCore(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    label: String? = null,
    verticalOffset: Dp = 0.dp,
    imeAction: ImeAction = ImeAction.Next,
    enabled: Boolean = false
) {
    // verticalOffset only affects the bring-into-view modifier. A null value is passed on as is,
    // and TextFieldContent shows it as empty text.
    MaskedPanel.show(
        modifier = modifier.bringIntoViewModifier(verticalOffset),
        title = leadingIcon,
        errorText = label,
        masked = enabled,
        content = {
            TextFieldContent(
                text = value,
                imeAction = imeAction,
                width = width,
                onValueChange = onValueChange,
                placeholder = placeholder,
            )
        }
    )
}
