/*
 * Shows a shop category list and handles moving back through category levels. CategoriesScreen
 * collects the view model's state, gets the host's actions and the analytics service, and passes
 * items, title and callbacks to CategoryContent. CategoryContent draws a top bar and a clickable
 * list. An item tap goes to the view model. The toolbar arrow and system back both call
 * popBreadcrumb, which either restores the previous breadcrumb level or pops the navigation back
 * stack. ViewAllLink is a separate row with an arrow and a divider.
 */
package com.raltevo.android.vhbuildertools.categories

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import uk.co.ralvavio.nbrownapp.R as IconsR
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import uk.co.ralvavio.nbrownapp.R
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesUiState
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel
import com.raltevo.android.vhbuildertools.theme.AppColors
import com.raltevo.android.vhbuildertools.theme.FontSizes

@Composable
fun ViewAllLink(text: String, onClick: () -> Unit) {
    Column {
        // The clickable modifier comes before background and padding, so the whole 48dp row,
        // padding included, responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .background(AppColors.Background)
                .padding(horizontal = 16.dp)
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the 24dp icon, which pushes the
            // arrow to the row's end.
            Text(text = text, modifier = Modifier.weight(1f), fontSize = FontSizes.Body)
            Icon(
                painterResource(IconsR.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        // The 1dp divider sits under the row, outside the clickable Row.
        Divider(color = AppColors.Divider, thickness = 1.dp)
    }
}

@Composable
fun CategoriesScreen(
    navigator: DestinationsNavigator,
    viewModel: ShopSubcategoriesViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function on each emitted state, so the click lambdas below
    // capture the uiState from the latest composition.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // This requires a host whose context is a Hilt fragment wrapper with a base context that
    // implements ActionsCompat; any other host makes either cast throw ClassCastException.
    val actions = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as ActionsCompat
    val router = LocalAnalyticsService.current
    // The label is resolved here because stringResource can only be called during composition, not
    // inside the click lambda.
    val viewAll = stringResource(R.string.view_all)
    CategoryContent(
        uiState.categories,
        uiState.title,
        onItemClick = { viewModel.onCategoryClick(it, uiState, viewAll, router, context, actions) },
        onAccountClick = { actions.openAccount() },
        onBackClick = { popBreadcrumb(navigator, uiState, viewModel) }
    )

    // Intercepts system back so it walks the breadcrumbs the same way the toolbar arrow does,
    // instead of leaving the screen at once.
    BackHandler {
        popBreadcrumb(navigator, uiState, viewModel)
    }
}

@Composable
fun CategoryContent(
    items: List<ActCategoriesConfig.ShopCategory>,
    title: String,
    onItemClick: (ActCategoriesConfig.ShopCategory) -> Unit,
    onAccountClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The Scaffold's content padding is applied to the list so the first rows are not drawn under
    // the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onAccountClick) {
                        Icon(Icons.Filled.Person, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(AppColors.Background)
        ) {
            // Each row shows only the category name, and the text's own bounds are the tap target.
            items(items) {
                Text(
                    text = it.name,
                    modifier = androidx.compose.ui.Modifier.clickable { onItemClick(it) })
            }
        }
    }
}

// Goes one level up the breadcrumb trail, or leaves the screen when already at the top level.
fun popBreadcrumb(
    navigator: DestinationsNavigator,
    uiState: ShopSubcategoriesUiState,
    viewModel: ShopSubcategoriesViewModel
) {
    // The emptiness check and the pop below both use the live value, so they agree and last() never
    // sees an empty list.
    if (viewModel.uiState.value.breadCrumbs.isEmpty()) {
        // With no breadcrumbs left, this is the top level, so navigation leaves this screen.
        navigator.popBackStack()
    } else {
        val state = viewModel.uiState.value
        // Each crumb is a pair, and its parts are passed to the new state in reverse order, second
        // then first.
        val last = state.breadCrumbs.last()
        // Replacing the whole state value makes collectors recompose. For example, crumbs [A, B,
        // C] yield a state built from C with crumbs [A, B].
        viewModel.uiState.value = ShopSubcategoriesUiState(
            last.second,
            last.first,
            state.breadCrumbs.dropLast(1)
        )
    }
}
