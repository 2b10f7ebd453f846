/*
 * Declares the navigation destination that opens the date-of-birth bottom sheet. It takes no
 * arguments, so the object itself serves as the Direction to it. Its content hands the sheet a
 * Boolean result back navigator, so the caller learns the outcome when the sheet closes.
 */
package com.raltevo.android.vhbuildertools.credit4

import androidx.compose.runtime.Composable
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
import com.raltevo.android.vhbuildertools.creditsheet.DateOfBirthBottomSheet

object DateOfBirthBottomSheetDestination : BaseRoute(), DirectionDestinationSpec {
    /**
     * With no arguments, the full route and the base route are the same string, so a change to one
     * must be made to the other.
     */
    override val route: String = "credit/date_of_birth_bottom_sheet"
    override val baseRoute: String = "credit/date_of_birth_bottom_sheet"
    override val arguments: List<NamedNavArgument> get() = emptyList()
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Returning the object works because, as a DirectionDestinationSpec, it already is a Direction
     * to its own route.
     */
    override operator fun invoke(navArgs: Unit): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content(): Unit {
        // The Boolean goes back to step one (its date of birth result recipient) through the
        // result back navigator; navArgs is always Unit here.
        DateOfBirthBottomSheet(resultBackNavigator<Boolean>(booleanNavType))
    }

    override fun toString(): String = "DateOfBirthBottomSheetDestination"
}
