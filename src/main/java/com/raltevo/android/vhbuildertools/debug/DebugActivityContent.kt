/*
 * Root content for the debug activity: it exposes the activity's font family through
 * LocalFontFamily, so App() and everything it composes can read it.
 */
package com.raltevo.android.vhbuildertools.debug

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.raltevo.android.vhbuildertools.theme.LocalFontFamily
import uk.co.ralvavio.nbrownapp.debug.feature.DebugUtilsActivity

internal class DebugActivityContent(private val activity: DebugUtilsActivity) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalFontFamily provides activity.fontFamily) {
            App()
        }
    }
}
