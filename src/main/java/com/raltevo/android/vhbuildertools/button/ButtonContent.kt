package com.raltevo.android.vhbuildertools.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A button's label in the given colour and style, after its icon when it has one. */
@Composable
fun ButtonContent(isPrimary: Boolean, title: String, color: Color, textStyle: TextStyle?, icon: Painter?) {
    if (icon != null) {
        Icon(icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(8.dp))
    }
    Text(title, color = color, style = textStyle ?: LocalTextStyle.current)
}
