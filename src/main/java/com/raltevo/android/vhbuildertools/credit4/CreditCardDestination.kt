package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.creditcheckui.CreditCheckContainer
import com.raltevo.android.vhbuildertools.creditcheckui.CreditCheckScreen
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditCheckResponseNavType
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Navigation entry for the completion screen shown once the agreement is accepted; its one
 * mandatory segment is the credit check response, which CreditApplicationCompleteViewModel reads.
 */
public object CreditCardDestination : BaseRoute(), TypedDestinationSpec<CreditCheckContainer> {
    override val baseRoute: String = "credit/credit_card"

    override val route: String = "$baseRoute/{creditCheckResponse}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("creditCheckResponse") { type = CreditCheckResponseNavType })

    public override fun argsFrom(bundle: Bundle?): CreditCheckContainer {
        val creditCheckResponseArg = CreditCheckResponseNavType.safeGet(bundle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditCheckContainer(creditCheckResponseArg)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CreditCheckContainer {
        val creditCheckResponseArg = CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditCheckContainer(creditCheckResponseArg)
    }

    public fun buildRequest(creditCheckResponse: CreditCheckResponse): Direction {
        val creditCheckResponseNavArg = CreditCheckResponseNavType.serializeValue(creditCheckResponse)
        return Direction("$baseRoute/$creditCheckResponseNavArg")
    }

    @Composable
    override fun DestinationScope<CreditCheckContainer>.Content() {
        CreditCheckScreen()
    }

    override fun toString(): String = "CreditCardDestination"

    override val style: DestinationStyle = DestinationStyle.Default

    override fun invoke(navArgs: CreditCheckContainer): Direction {
        return buildRequest(navArgs.creditCheckResponse)
    }
}
