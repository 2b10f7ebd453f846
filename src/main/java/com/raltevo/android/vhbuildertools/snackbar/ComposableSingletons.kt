/*
 * Holds one reusable composable lambda that renders a Snackbar2 snackbar for the given data, with
 * SnackbarColors.background as its background.
 */
package com.raltevo.android.vhbuildertools.snackbar

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.scaffold.Snackbar2
import com.raltevo.android.vhbuildertools.scaffold.SnackbarData

object ComposableSingletons {

    // Renders a snackbar with the app's background colour
    val snackbarContent: @Composable (SnackbarData) -> Unit =
        { data -> Snackbar2.Snackbar(data, backgroundColor = SnackbarColors.background) }
}
