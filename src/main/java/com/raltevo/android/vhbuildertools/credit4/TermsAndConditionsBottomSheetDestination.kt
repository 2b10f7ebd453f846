/*
 * Declares a bottom-sheet destination for one terms-and-conditions document, chosen by an integer
 * index carried in the route. createRequest, and invoke through it, turn the index into a concrete
 * route, and the argsFrom overloads read it back from the saved state or bundle. Content passes
 * the index, the destinations navigator and the credit check view model from the dependencies to
 * navigatorScreen.
 */
package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel
import com.raltevo.android.vhbuildertools.credit.navigatorScreen

object TermsAndConditionsBottomSheetDestination : BaseRoute(), TypedDestinationSpec<TermsAndConditionsNavArgs> {
    /**
     * The {documentIndex} placeholder must match the navArgument name and the keys read in both
     * argsFrom overloads, or the index cannot be found and argsFrom throws.
     */
    override val route: String = "credit/terms_and_conditions_bottom_sheet/{documentIndex}"
    override val baseRoute: String = "credit/terms_and_conditions_bottom_sheet"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("documentIndex") {
                // The index is stored and parsed as an Int; for example, the segment "3" becomes
                // documentIndex 3.
                type = intNavType
            }
        )
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Builds the concrete route, e.g. index 2 gives "credit/terms_and_conditions_bottom_sheet/2".
     */
    fun createRequest(documentIndex: Int): Direction =
        Direction(baseRoute + "/" + intNavType.serializeValue(documentIndex))

    /**
     * Typed navigation goes through createRequest, so both ways of building a request give the
     * same route.
     */
    override operator fun invoke(navArgs: TermsAndConditionsNavArgs): Direction {
        return createRequest(navArgs.documentIndex)
    }

    @Composable
    override fun DestinationScope<TermsAndConditionsNavArgs>.Content() {
        // The view model is the credit graph's one, from the nav host's dependencies.
        val dependencies = buildDependencies()
        val documentIndex = navArgs.documentIndex
        navigatorScreen(
            destinationsNavigator,
            dependencies.require<CreditCheckViewModel>(),
            documentIndex
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): TermsAndConditionsNavArgs {
        // A missing index is an error rather than a default, so opening the sheet without one
        // fails here instead of showing some other document.
        val documentIndex = intNavType.get(savedStateHandle, "documentIndex") ?: throw RuntimeException("""'documentIndex' argument is mandatory, but was not present!""")
        return TermsAndConditionsNavArgs(documentIndex)
    }

    override fun argsFrom(bundle: Bundle?): TermsAndConditionsNavArgs {
        // The bundle may be null; whenever safeGet yields null, the same RuntimeException is
        // thrown.
        val documentIndex = intNavType.safeGet(bundle, "documentIndex") ?: throw RuntimeException("""'documentIndex' argument is mandatory, but was not present!""")
        return TermsAndConditionsNavArgs(documentIndex)
    }

    override fun toString(): String = "TermsAndConditionsBottomSheetDestination"
}
