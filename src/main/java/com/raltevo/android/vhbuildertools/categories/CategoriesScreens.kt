/*
 * Shows the shop categories screen in Compose. CategoriesScreen gets its view model from Hilt,
 * collects the view model's state flow, builds remembered click callbacks, and passes them to the
 * stateless CategoriesContent. CategoriesContent puts a top bar with an account button and the
 * list body inside a Scaffold. CategoryList draws the categories lazily as CategoryRow items, and
 * ErrorBanner offers a retry.
 */
package com.raltevo.android.vhbuildertools.categories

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.messages.LabeledItem as AlertBanner
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel
import com.raltevo.android.vhbuildertools.compose2.ShopUiState
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.TextSizes
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

@Composable
fun CategoriesScreen(
    navigator: DestinationsNavigator,
    uiState: CategoriesViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // The delegated state recomposes this screen each time the view model's uiState flow emits.
    val state by uiState.uiState.collectAsState()

    // The hosting activity sits behind Hilt's fragment context wrapper and provides the app actions.
    val actions = (LocalContext.current as FragmentContextWrapper).baseContext as ActionsCompat
    val analytics = LocalAnalyticsService.current

    // Because of the remember keys, the same lambda instance is reused until one of the five keys
    // changes. Click handling, including navigation and analytics, goes to onCategoryClick.
    val onItemClick: (ActCategoriesConfig.ShopCategory) -> Unit =
        remember(navigator, analytics, context, uiState, actions) {
            { category -> uiState.onCategoryClick(category, analytics, context, actions, navigator) }
        }
    // Kept stable by remember in the same way, and keyed on what each lambda captures.
    val onAccountClick = remember(actions) { { actions.openAccount() } }
    val onErrorTryAgainClick = remember(uiState) { { uiState.retry() } }

    CategoriesContent(
        uiState = state,
        categoryId = uiState.categoryId,
        onItemClick = onItemClick,
        onAccountClick = onAccountClick,
        onErrorTryAgainClick = onErrorTryAgainClick
    )
    TrackScreen(AnalyticsKeys.categories)
}

@Composable
fun CategoriesContent(
    uiState: ShopUiState,
    categoryId: Int,
    onItemClick: (ActCategoriesConfig.ShopCategory) -> Unit,
    onAccountClick: () -> Unit,
    onErrorTryAgainClick: () -> Unit
) {
    Scaffold(
        topBar = {
            TopBar(categoryId) {
                IconButton(onClick = onAccountClick) { AccountIcon() }
            }
        },
        content = { padding ->
            CategoryListContent(uiState, onItemClick, onErrorTryAgainClick, padding)
        }
    )
}

@Composable
fun CategoryList(items: List<ActCategoriesConfig.ShopCategory>, onItemClick: (ActCategoriesConfig.ShopCategory) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(ColorPalette.background)
    ) {
        items(
            items = items,
        ) { item ->
            val onClick = remember(onItemClick, item) { { onItemClick(item) } }
            CategoryRow(item, onClick)
        }
    }
}

@Composable
fun ErrorBanner(onRetry: () -> Unit) {
    // Shown as an ERROR alert with 16 dp padding around it. Its content lambda holds a try-again
    // button that calls onRetry.
    AlertBanner(
        AlertType.ERROR,
        Modifier.padding(16.dp)
    ) {
        TryAgainButton(onClick = onRetry)
    }
}

@Composable
fun CategoryRow(
    category: ActCategoriesConfig.ShopCategory,
    onClick: () -> Unit
) = Column {
    // clickable comes before padding in the chain, so the whole 64 dp-tall, full-width row
    // responds to taps, including the 16 dp side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(ColorPalette.background)
            .padding(horizontal = 16.dp)
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all the width left over after the 24 dp arrow, which keeps the
        // arrow at the row's end.
        Text(
            text = category.name,
            modifier = Modifier.weight(1f).shimmer(),
            fontSize = TextSizes.body,
            fontWeight = FontWeight.Medium
        )
        Icon(
            painter = painterResource(DrawableResources.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp).shimmer()
        )
    }
    // Each row ends with a 1 dp divider, so one appears under every item, including the last.
    Divider(color = ColorPalette.divider, thickness = 1.dp)
}
