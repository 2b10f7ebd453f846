/*
 * Wraps a label string so it can be drawn as a Text inside any RowScope content, such as a badge.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class BadgeLabel(private val label: String) {

    @Composable
    fun RowScope.content() {
        Text(text = label)
    }
}
