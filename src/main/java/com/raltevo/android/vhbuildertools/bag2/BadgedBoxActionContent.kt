/*
 * Shows a close-icon button that passes each click straight to the caller's dismiss callback,
 * holding no state of its own.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.BadgedBoxActionContent(onDismissRequest: () -> Unit) {
    // `onDismissRequest` is passed as-is rather than wrapped, so the caller fully decides what a
    // tap does.
    IconButton(
        onClick = onDismissRequest,
        content = {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        },
    )
}
