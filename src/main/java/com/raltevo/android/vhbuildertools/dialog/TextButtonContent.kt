/*
 * Returns button-row content that renders the given label as bold Material 3 text.
 */
package com.raltevo.android.vhbuildertools.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal fun textButtonContent(label: String): @Composable RowScope.() -> Unit = {
    Text(text = label, fontWeight = FontWeight.Bold)
}
