/*
 * Declares the exit-confirmation destination, shown as a bottom sheet and taking no arguments.
 * Navigating to it uses the object itself as the Direction. Its content passes the confirmation
 * screen a Boolean result back navigator, so the screen that opened it receives the answer.
 */
package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.raltevo.android.vhbuildertools.creditexit.showExitConfirmation

object ExitConfirmationBottomSheetDestination : BaseRoute(), DirectionDestinationSpec {
    override val route: String = "credit/exit_confirmation_bottom_sheet"
    override val baseRoute: String = "credit/exit_confirmation_bottom_sheet"
    override val arguments: List<NamedNavArgument> get() = emptyList()
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * No arguments exist, so every call returns this same object as its Direction.
     */
    override operator fun invoke(navArgs: Unit): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content(): Unit {
        // The Boolean result goes back through the result back navigator, independent of the Unit navArgs.
        showExitConfirmation(resultBackNavigator(booleanNavType))
    }

    /**
     * Both argsFrom overloads ignore their input and yield Unit, a null bundle included, because
     * the route carries nothing to restore.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    /**
     * Gives a readable name in logs instead of the default class-name-and-hash string.
     */
    override fun toString(): String = "ExitConfirmationBottomSheetDestination"
}
