package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

/**
 * Form field of the address screens: an optional title above an outlined field whose label is
 * marked with " *" when the field is required. A non-null supportingText puts the field in error
 * and is shown under it (an empty one marks the error without a message).
 */
@Composable
internal fun FloatTextFieldCore(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    title: ComposableLambda? = null,
    label: ComposableLambda? = null,
    supportingText: String? = null,
    isRequired: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
) = FormTextField(value ?: "", onValueChange, modifier, width, title, label, supportingText, isRequired,
    KeyboardOptions(imeAction = imeAction))

/** Number form of FloatTextFieldCore: a null value shows an empty field. */
@Composable
internal fun TextFieldCore(
    value: Int?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    title: ComposableLambda? = null,
    label: ComposableLambda? = null,
    supportingText: String? = null,
    isRequired: Boolean = false,
    imeAction: ImeAction = ImeAction.Next,
) = FormTextField(value?.toString() ?: "", onValueChange, modifier, width, title, label, supportingText, isRequired,
    KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction))

@Composable
private fun FormTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    width: Dp?,
    title: ComposableLambda?,
    label: ComposableLambda?,
    supportingText: String?,
    isRequired: Boolean,
    keyboardOptions: KeyboardOptions,
) {
    Column(modifier = if (width != null) modifier.width(width) else modifier) {
        title?.invoke(currentComposer, 0)
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            label = label?.let { content ->
                {
                    Row {
                        content.invoke(currentComposer, 0)
                        if (isRequired) Text(" *")
                    }
                }
            },
            supportingText = supportingText?.let { message -> { Text(message) } },
            isError = supportingText != null,
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
    }
}
