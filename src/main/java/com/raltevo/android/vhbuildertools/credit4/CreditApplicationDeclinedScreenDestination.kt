/*
 * Registers a navigation destination that takes no arguments and shows the declined screen by
 * calling FlowChunks.declinedScreen with null. Its route is just its base route, so the object can
 * stand in as its own Direction when navigating.
 */
package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.raltevo.android.vhbuildertools.flow.FlowChunks

public object CreditApplicationDeclinedScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "credit/credit_application_declined_screen"

    /**
     * This list is empty because the route has no placeholders; adding an argument here would also
     * need a matching segment in route and a real implementation of invoke.
     */
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val route: String
        get() = baseRoute

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    public override fun argsFrom(savedStateHandle: SavedStateHandle) {
        // Nothing is read from the handle.
    }

    /**
     * Like the handle overload, this returns Unit without reading anything, so a null bundle is
     * accepted.
     */
    public override fun argsFrom(bundle: Bundle?) {
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        FlowChunks.declinedScreen(null)
    }

    override fun toString(): String = "CreditApplicationDeclinedScreenDestination"

    override val style: DestinationStyle = DestinationStyle.Default

    // This destination takes no arguments, so it is its own route.
    override fun invoke(navArgs: Unit): Direction = this
}
