/*
 * Picks the header inputs from the current destination and passes them to ShowHeader. The details
 * destination supplies both the title and the subtitle from the back stack entry's arguments.
 * Every other destination, including null, gets the fixed size guides title and no subtitle.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDetailsDestination
import com.raltevo.android.vhbuildertools.ps.ArgsDestination

/** Header of the Size Guides screen, with the title and subtitle taken from the current destination. */
class SizeGuideContentLambda(
    val showBack: Boolean,
    val navController: NavController,
    val uiState: State<ArgsDestination?>,
    val backStackEntry: State<NavBackStackEntry?>,
) {

    @Composable
    operator fun invoke() {
        val current = uiState.value
        val title = if (current is SizeGuideDetailsDestination) {
            val arguments = backStackEntry.value?.arguments
            // The !! requires the back stack entry and its arguments to be present whenever the
            // details destination is current, and throws otherwise.
            current.argsFrom(arguments!!).sizeGuideName
        } else {
            stringResource(StringRes.size_guides)
        }
        val destination = uiState.value
        val subTitle = if (destination is SizeGuideDetailsDestination) {
            val arguments = backStackEntry.value?.arguments
            destination.argsFrom(arguments!!).sizeGuideDescription
        } else {
            null
        }
        // Keyed on navController, so the same callback instance is kept across recompositions and
        // changes only when the controller does.
        val onBackIconClick = remember(navController) { NavigateUpFunction(navController) }
        ShowHeader(
            title,
            subTitle,
            showBack,
            onBackIconClick
        )
    }

}
