/*
 * Draws the Material filled Close icon for the bottom-sheet wrapper, leaving tint and size at
 * their defaults.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
internal fun BottomSheetWrapperIcon() {
    Icon(
        Icons.Filled.Close,
        contentDescription = ""
    )
}
