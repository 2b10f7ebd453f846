package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.destination.ArgsDestination
import com.raltevo.android.vhbuildertools.destination.BaseDestination
import com.raltevo.android.vhbuildertools.destination.DestinationId
import com.raltevo.android.vhbuildertools.destination.DestinationRoute
import com.raltevo.android.vhbuildertools.flow.FlowChunks
import com.raltevo.android.vhbuildertools.navigation.NavArgumentSpec
import com.raltevo.android.vhbuildertools.navutils.consumeSavedState
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider

/**
 * Navigation entry for the declined screen; it takes no arguments, so its route is just the base
 * route and it has no deep links.
 */
public object CreditApplicationDeclinedScreenDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val baseRoute: String = "credit/credit_application_declined_screen"

    override val arguments: List<NavArgumentSpec>
        get() = emptyList()

    override val route: String
        get() = baseRoute

    override val deepLinks: List<Nothing>
        get() = emptyList()

    public override fun argsFrom(savedStateHandle: SavedStateHandle) {
        // Nothing is read from the handle; it is only consumed here.
        savedStateHandle.consumeSavedState()
    }

    public override fun argsFrom(bundle: Bundle?) {
    }

    @Composable
    override fun AppComponentProvider.Content() {
        // The declined screen is given null rather than any navigator or result.
        FlowChunks.declinedScreen(null)
    }

    override fun toString(): String = "CreditApplicationDeclinedScreenDestination"

    override fun getType(): DestinationId = DestinationId.SheetKindDefault

    // This destination takes no arguments, so it is its own route.
    override fun invoke(navArgs: Unit): DestinationRoute = this
}
