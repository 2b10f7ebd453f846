package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.creditsheet.DateOfBirthBottomSheet
import com.raltevo.android.vhbuildertools.navdestination.ArgsDestination
import com.raltevo.android.vhbuildertools.navdestination.BaseDestination
import com.raltevo.android.vhbuildertools.navdestination.DestinationId
import com.raltevo.android.vhbuildertools.navdestination.DestinationRoute
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navsupport.getArg
import com.raltevo.android.vhbuildertools.navtype.BooleanNavType
import com.raltevo.android.vhbuildertools.sheetstyle.BottomSheetStyle

/**
 * Navigation destination for the date-of-birth sheet; it takes no typed arguments, so the object
 * itself serves as its own route.
 */
object DateOfBirthBottomSheetDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val route: String = "credit/date_of_birth_bottom_sheet"
    override val baseRoute: String = "credit/date_of_birth_bottom_sheet"
    override val arguments: List<Any> get() = emptyList()
    override val deepLinks: List<Any> get() = emptyList()
    override val type: DestinationId = BottomSheetStyle

    /**
     * No arguments to encode, so every call yields this same object as the route.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute {
        return this
    }

    @Composable
    override fun AppComponentProvider<Unit>.Content(): Unit {
        // The Boolean comes from the back-stack entry via getArg, not from navArgs, which is
        // always Unit here.
        DateOfBirthBottomSheet(getArg(BooleanNavType))
    }

    /**
     * Unit args: nothing is read from the saved state or the bundle, and a null bundle is
     * accepted.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun toString(): String = "DateOfBirthBottomSheetDestination"
}
