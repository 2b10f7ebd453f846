package com.raltevo.android.vhbuildertools.categories

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.analytics3.ScreenEvent
import com.raltevo.android.vhbuildertools.compose2.LoadedShopUiState
import com.raltevo.android.vhbuildertools.compose2.RefreshShopState
import com.raltevo.android.vhbuildertools.compose2.ResourceIds
import com.raltevo.android.vhbuildertools.compose2.ShopUiState
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.datefield.StringIds
import com.raltevo.android.vhbuildertools.shimmer.ShimmerProgress
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

/**
 * The shop screen's app bar: the title from [titleRes] and the given [actions].
 */
@Composable
fun TopBar(@StringRes titleRes: Int, actions: @Composable RowScope.() -> Unit) {
    TopAppBar(title = { Text(stringResource(titleRes)) }, actions = actions)
}

/**
 * The shop list for [uiState] inside the scaffold's [padding]: placeholder categories shimmer while
 * loading, the loaded categories, or the error banner with its retry.
 */
@Composable
fun CategoryListContent(
    uiState: ShopUiState,
    onItemClick: (ActCategoriesConfig.ShopCategory) -> Unit,
    onRetry: () -> Unit,
    padding: PaddingValues,
) {
    Box(Modifier.padding(padding)) {
        ShimmerProgress(uiState is RefreshShopState) {
            when (uiState) {
                is RefreshShopState -> CategoryList(ActCategoriesConfig.ShopCategory.defaultCategories()) {}
                is LoadedShopUiState -> CategoryList(uiState.categories, onItemClick)
                else -> ErrorBanner(onRetry)
            }
        }
    }
}

/**
 * The error banner's content: the shop error message and an underlined "try again" link.
 */
@Composable
fun TryAgainButton(onClick: () -> Unit) {
    Text(stringResource(ResourceIds.error_shop_data_missing), color = ColorPalette.errorColor)
    Text(
        stringResource(ResourceIds.try_again),
        modifier = Modifier.padding(top = 8.dp).clickable(onClick = onClick),
        color = ColorPalette.errorColor,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.Underline,
    )
}

/** Screen events of the shop and wishlist screens. */
object AnalyticsKeys {
    /** The top-level shop categories screen (named after its composable and its "Shop" title). */
    val categories = object : ScreenEvent("CategoriesScreen", "Shop") {}

    /** The wishlist screen (named after its composable and its "Saved items" title). */
    val wishlistScreen = object : ScreenEvent("WishlistScreen", "Saved items") {}
}

/**
 * The account icon of the shop app bar.
 */
@Composable
fun AccountIcon() {
    Icon(
        painterResource(DrawableResources.ic_account),
        stringResource(StringIds.shop_screen_content_text_for_account_icon),
    )
}
