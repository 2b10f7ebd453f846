package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel
import com.raltevo.android.vhbuildertools.credit.TermsAndConditionsBottomSheet
import com.raltevo.android.vhbuildertools.navargument.navArgument
import com.raltevo.android.vhbuildertools.navdestination.ArgsDestination
import com.raltevo.android.vhbuildertools.navdestination.BaseDestination
import com.raltevo.android.vhbuildertools.navdestination.CreditRequest
import com.raltevo.android.vhbuildertools.navdestination.DestinationId
import com.raltevo.android.vhbuildertools.navdestination.DestinationRoute
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navtype.IntNavType
import com.raltevo.android.vhbuildertools.sheetstyle.BottomSheetStyle

/**
 * Sheet that shows one terms document chosen by the mandatory integer path argument documentIndex.
 */
object TermsAndConditionsBottomSheetDestination : BaseDestination(), ArgsDestination<TermsAndConditionsArgs> {
    /**
     * The placeholder name must match the navArgument name and the keys read in argsFrom, or
     * lookup fails.
     */
    override val route: String = "credit/terms_and_conditions_bottom_sheet/{documentIndex}"
    override val baseRoute: String = "credit/terms_and_conditions_bottom_sheet"
    override val arguments: List<Any>
        get() = listOf(
            navArgument("documentIndex") {
                type = IntNavType
            }
        )
    override val deepLinks: List<Any> get() = emptyList()
    override val type: DestinationId = BottomSheetStyle

    /**
     * Builds the concrete route, e.g. index 2 gives "credit/terms_and_conditions_bottom_sheet/2"
     * when IntNavType serializes it as plain digits.
     */
    fun routeFor(documentIndex: Int): CreditRequest =
        CreditRequest(baseRoute + "/" + IntNavType.serializeValue(documentIndex))

    override operator fun invoke(navArgs: TermsAndConditionsArgs): DestinationRoute {
        return routeFor(navArgs.documentIndex)
    }

    @Composable
    override fun AppComponentProvider<TermsAndConditionsArgs>.Content() {
        // The view model is taken from these dependencies and cast, so CreditCheckViewModel must
        // be registered there.
        val dependencies = buildDependencies()
        val documentIndex = navArgs.value.documentIndex
        TermsAndConditionsBottomSheet(
            navigator(),
            dependencies.require(CreditCheckViewModel::class) as CreditCheckViewModel,
            documentIndex
        )
    }

    /**
     * The argument has no default, so a missing key throws instead of falling back to an index.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TermsAndConditionsArgs {
        val documentIndex = IntNavType.get(savedStateHandle, "documentIndex") ?: throw RuntimeException("""'documentIndex' argument is mandatory, but was not present!""")
        return TermsAndConditionsArgs(documentIndex = documentIndex)
    }

    /**
     * Same rule for bundles; a null bundle or absent key ends in the RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): TermsAndConditionsArgs {
        val documentIndex = IntNavType.safeGet(bundle, "documentIndex") ?: throw RuntimeException("""'documentIndex' argument is mandatory, but was not present!""")
        return TermsAndConditionsArgs(documentIndex = documentIndex)
    }

    override fun toString(): String = "TermsAndConditionsBottomSheetDestination"
}
