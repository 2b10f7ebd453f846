package com.raltevo.android.vhbuildertools.debug

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.navigation.DebugNavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost

/**
 * The debug screens of DebugUtilsActivity: the debug graph, which starts on the debug utils screen.
 */
@Composable
internal fun App() {
    MaterialTheme {
        DestinationsNavHost(navGraph = DebugNavGraphs.debugGraph)
    }
}
