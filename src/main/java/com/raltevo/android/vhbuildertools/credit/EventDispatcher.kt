/*
 * Turns one callback into one of several behaviours, chosen by the integer selector fixed at
 * construction. Every invoke casts the untyped constructor slots to the types its branch needs, so
 * the same slot holds a different kind of object per selector; a mismatched pairing fails with
 * ClassCastException only when an event arrives. Selectors 0, 1 and 4 hand the event to a separate
 * handler object, 2 and 3 register a navigation destination, and the rest handle a shop category
 * click.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.creditapplication.acceptCreditAgreement
import android.content.Context
import android.widget.Toast
import com.raltevo.android.vhbuildertools.navgraph.BindingAdapters
import com.raltevo.android.vhbuildertools.shop.R
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

/**
 * Event and callback handler shared by several screens.
 *
 * [kind] selects which handler runs and how the captured values are read:
 * 0 handles credit application step one events, 1 credit agreement events,
 * 2 and 3 add a destination to a navigation graph, 4 handles a size selection
 * and any other value handles a click on a shop category.
 */
class EventDispatcher(
    val state: Any?,
    val host: Any?,
    val eventSink: Any?,
    val navigator: Any?,
    val presenter: Any?,
    val kind: Int,
) : (Any) -> Unit
{

    // Fixes the selector at 1; the typed arguments are passed to the primary constructor in its
    // own slot order, not in the order declared here.
    constructor(
        state: com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState,
        navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
        presenter: com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel,
        eventSink: com.raltevo.android.vhbuildertools.analytics3.AnalyticsService,
        host: CreditApplicationActivity,
    ) : this(state, host, eventSink, navigator, presenter, 1)

    // Fixes the selector at 5, which reaches the default branch; the Context lands in state for
    // the error toast and the ShopMenu in host for error reporting.
    constructor(
        eventSink: com.raltevo.android.vhbuildertools.analytics3.AnalyticsService,
        state: Context,
        host: com.raltevo.android.vhbuildertools.shop.ShopMenu,
        presenter: com.raltevo.android.vhbuildertools.catalogue.CatalogueNavigator,
        navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    ) : this(state, host, eventSink, navigator, presenter, 5)

    override fun invoke(event: Any) {
        when (kind) {
            // A fresh handler is built for each event, so this class keeps no per-event state
            // between calls.
            0 -> StepOneEventHandler(state, host, eventSink, navigator, presenter).invoke(event)

            1 -> AgreementEventHandler(
                state as com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState,
                navigator as com.ramcosta.composedestinations.navigation.DestinationsNavigator,
                presenter as com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel,
                eventSink as com.raltevo.android.vhbuildertools.analytics3.AnalyticsService,
                host as CreditApplicationActivity,
            ).invoke(event)

            // The event is the target the destination is added to; the route comes from state.
            2 -> {
                val scaffoldSlot = event as com.raltevo.android.vhbuildertools.v7.a0
                val hostComp = state as com.raltevo.android.vhbuildertools.routes.Route
                // The same state object must be both a Route and a GraphRoute, since it is cast to
                // each.
                val route = hostComp as com.raltevo.android.vhbuildertools.graphs.GraphRoute
                // The presenter fills in the destination configuration before it is added.
                val configBuilder = com.raltevo.android.vhbuildertools.navconfig.DestinationConfigBuilder(route.spec)
                (presenter as (com.raltevo.android.vhbuildertools.navconfig.DestinationConfigBuilder) -> Unit).invoke(configBuilder)
                // Read only after the presenter has run, so any arguments, deep links or
                // transitions it set are carried into the config.
                val scaffoldSlots = com.raltevo.android.vhbuildertools.navconfig.DestinationConfig(
                    configBuilder.arguments,
                    configBuilder.deepLinks,
                    configBuilder.transitions
                )
                BindingAdapters.addDestination(scaffoldSlot, hostComp, host as com.raltevo.android.vhbuildertools.routes.ComposableDestinationScope, eventSink as com.raltevo.android.vhbuildertools.v7.b0, navigator as Function3<*, *, *, *>, scaffoldSlots)
            }

            3 -> {
                val launchSlot = event as com.raltevo.android.vhbuildertools.v7.a0
                // Unlike selector 2, the config arrives prebuilt in the presenter slot and host is
                // a DestinationScope rather than a ComposableDestinationScope.
                BindingAdapters.addDestination(launchSlot, state as com.raltevo.android.vhbuildertools.routes.Route, host as com.raltevo.android.vhbuildertools.routes.DestinationScope, eventSink as com.raltevo.android.vhbuildertools.v7.b0, navigator as Function3<*, *, *, *>, presenter as com.raltevo.android.vhbuildertools.navconfig.DestinationConfig)
            }

            4 -> SizeSelectionHandler(state, host, eventSink, navigator, presenter).invoke(event)

            else -> {
                val cat = event as ActCategoriesConfig.ShopCategory
                val catRoute = com.raltevo.android.vhbuildertools.shopanalytics.CategorySelectedEvent(cat.name)
                val eventSinkRef = eventSink as com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
                // Tracked before the branch below, so a selection is recorded even when it ends in
                // the error path.
                eventSinkRef.trackAction(catRoute)

                val additional = cat.getAdditionalCategories()
                val url = cat.getRelativeUrl()
                val name = cat.name

                // A non-empty subcategory list takes priority over the URL: a category with two
                // additional entries and an empty URL opens the subcategory screen, not the error;
                // a null or empty list falls through to the URL checks.
                if (additional != null && (additional as Collection<*>).isNotEmpty()) {
                    // The list elements are assumed to be ShopCategory values; the cast is
                    // unchecked.
                    val catsRoute = com.raltevo.android.vhbuildertools.shopnav.CategoryRoutes.subCategoryDestination(
                        (additional as Collection<ActCategoriesConfig.ShopCategory>).toTypedArray(),
                        name,
                        url
                    )
                    (navigator as com.ramcosta.composedestinations.navigation.DestinationsNavigator).navigate(catsRoute, null, null)
                } else if (url.isEmpty()) {
                    // An empty URL leaves nothing to search, so the problem is reported against
                    // the menu's base route and the user sees a generic message.
                    com.raltevo.android.vhbuildertools.reporting.ErrorReporter.report(
                        (host as com.raltevo.android.vhbuildertools.shop.ShopMenu).baseRoute,
                        Exception("Empty relativeUrl: $name")
                    )
                    val ctx = state as Context
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.generic_error_message),
                        0
                    ).show()
                } else {
                    // The category name fills both fields of the navigation event, and the search
                    // then uses the name with the relative URL.
                    eventSinkRef.track(com.raltevo.android.vhbuildertools.shopanalytics.CategoryNavigationEvent(name, name))
                    (presenter as BaseActivity).searchCatalogue(name, url)
                }
            }
        }
    }
}
