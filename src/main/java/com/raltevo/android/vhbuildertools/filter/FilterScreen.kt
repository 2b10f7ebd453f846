/*
 * Builds the filter bottom sheet, whose own navigation host moves between a list of filter groups
 * and the facets of one group. FilterRoute owns the nav controller and takes the sheet title from
 * the "groupName" argument of the current back stack entry. FilterScreen and FilterGroupSection
 * both read SearchViewModel.uiState and draw content only while it is a LoadedState. Tapping a
 * group navigates to FilterListDestination with its name, and FilterGroupSection then finds that
 * group again in the latest state.
 */
package com.raltevo.android.vhbuildertools.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.plp.PlpUiState
import com.raltevo.android.vhbuildertools.plp.R
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.plpnavigation.FilterListDestination
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.raltevo.android.vhbuildertools.plpnavigation.FilterGroupsDestination
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.rememberNavHostEngine
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.Filter
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.FilterGroup

/**
 * Start destination of the sheet's graph, so the group list shows first when the sheet opens.
 */
@Destination<RootGraph>(start = true)
@Composable
internal fun FilterScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    // Recomposes on every new uiState, so the group list follows each reloaded search.
    val uiState by viewModel.uiState.collectAsState()

    // Loading or error states leave the sheet body blank.
    when (val state = uiState) {
        is PlpUiState.LoadedState -> {
            FilterGroupList(
                groups = state.filterGroups,
                onSeeAllClick = { group ->
                    navigator.navigate(FilterListDestination(groupName = group.name))
                },
                onFilterClick = remember(viewModel) { { _: FilterGroup -> } },
            )
        }

        else -> {}
    }
}

@Composable
fun FilterGroupList(
    groups: List<FilterGroup>,
    onSeeAllClick: (FilterGroup) -> Unit,
    onFilterClick: (FilterGroup) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Rows are keyed by position only; each row opens that group's own page.
        items(groups) { group ->
            Text(
                text = group.name,
                modifier = Modifier.clickable { onSeeAllClick(group) },
            )
        }
    }
}

@Destination<RootGraph>
@Composable
fun FilterGroupSection(
    viewModel: SearchViewModel = hiltViewModel(),
    groupName: String,
) {
    val uiState by viewModel.uiState.collectAsState()

    // The group is looked up by name in the current state, so a state change that drops or renames
    // it leaves the section empty.
    when (val state = uiState) {
        is PlpUiState.LoadedState -> {
            // Renders nothing when no group has this name. A facet's click goes to
            // SearchViewModel.onFilterClick, which reloads the list with it.
            val group = state.filterGroups.firstOrNull { it.name == groupName }
            if (group != null) {
                FilterGroupItem(
                    group = group,
                    onFilterClick = remember(viewModel) { { filter: Filter -> viewModel.onFilterClick(filter) } },
                )
            }
        }

        else -> {}
    }
}

/**
 * Draws the group name as a header row, followed by one row per facet in the group's order.
 */
@Composable
fun FilterGroupItem(
    group: FilterGroup,
    onFilterClick: (Filter) -> Unit,
) {
    LazyColumn {
        item {
            Text(
                text = group.name,
            )
        }
        // Each facet value with its count; a chosen one is bold, and choosing it again clears it.
        items(group.filters) { filter ->
            Text(
                text = "${filter.name} (${filter.numProducts})",
                modifier = Modifier.clickable { onFilterClick(filter) },
                fontWeight = if (filter.isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * With no view model there is no "Clear all" row, and no destination calls are registered on the
 * nav host.
 */
@Composable
fun FilterRoute() = FilterRoute(null)

@Composable
fun FilterRoute(viewModel: SearchViewModel?) {
    // The engine and controller are remembered here so the title, back arrow and nav host all
    // share one back stack.
    val engine = rememberNavHostEngine()
    val navController = engine.rememberNavController()

    val backStackEntry by navController.currentBackStackEntryAsState()
    // Only FilterListDestination carries "groupName", so on the group list this is null and the
    // title falls back to the filter string.
    val filterName = backStackEntry?.arguments?.getString("groupName")

    // Inside a group the group name is the title and a back arrow is shown.
    val screenTitle = filterName ?: stringResource(R.string.filter)
    val showBackArrow = filterName != null

    // onClose pops one level, from a group back to the group list.
    BottomSheetWithTitle(
        title = screenTitle,
        showCloseButton = showBackArrow,
        onClose = { navController.navigateUp() },
    ) {
        // Once a facet is chosen, "Clear all" restores the search's own list.
        val state = viewModel?.uiState?.collectAsState()?.value as? PlpUiState.LoadedState
        // Shown when any facet in any group is selected; for example a single selected size in one
        // group is enough.
        if (viewModel != null && state != null && state.filterGroups.any { group -> group.filters.any { it.isSelected } }) {
            Text(stringResource(R.string.clear_all), Modifier.clickable { viewModel.onClearFilters() })
        }
        DestinationsNavHost(
            navGraph = NavGraphs.root,
            engine = engine,
            navController = navController,
        ) {
            // The sheet's screens work on the product list's own view model.
            if (viewModel != null) {
                // Passes the sheet's view model in explicitly instead of the hiltViewModel
                // default, so both pages share one state.
                composable(FilterGroupsDestination) { FilterScreen(viewModel, destinationsNavigator) }
                // The group name comes from the route's typed nav arguments, the same value the
                // title reads.
                composable(FilterListDestination) { FilterGroupSection(viewModel, navArgs.groupName) }
            }
        }
    }
}

@Composable
internal fun FilterDestination(viewModel: SearchViewModel) {
    FilterRoute(viewModel)
}
