/*
 * Renders a product listing page in Compose. ProductListHost builds a navigation host that has a
 * bottom-sheet navigator and a single route showing ProductListRoute. ProductListRoute collects
 * the view model's state flows and wires its handlers into ProductListScreen. ProductListScreen
 * shows a loaded grid, a no-results message or a spinner, depending on the UI state. The loaded
 * grid asks for the next page once its last item comes into view, can show a full-width promo
 * banner and a footer, and draws a pinned banner copy and a sort/filter bar over itself.
 */
@file:JvmName("ProductListScreenKt")

package com.raltevo.android.vhbuildertools.plp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlin.math.floor
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.utils.Sku
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.components.ProductTile
import com.raltevo.android.vhbuildertools.components.PromoBanner
import com.raltevo.android.vhbuildertools.components.SortFilterTabs
import com.raltevo.android.vhbuildertools.pdpevents2.TaggstarMessagingEvent
import com.raltevo.android.vhbuildertools.productlist2.PlpPromoBannerCallback
import com.raltevo.android.vhbuildertools.productcard.ProductCardSize
import com.raltevo.android.vhbuildertools.promo.PromoBannerData
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.TextSizes

/**
 * The NavHost start destination and its only composable destination both use this route, so the
 * two must stay equal.
 */
private const val PRODUCT_LIST_ROUTE = "product_list"

@Composable
fun ProductCard(
    columnCount: Int,
    product: Product,
    isTaggstarTagVisible: Boolean,
    isWishlistEnabled: Boolean,
    brandName: String,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    taggstarAnalyticsEvent: (String, String, String, String) -> Unit,
) {
    // Passes every argument on to ProductTile unchanged and in the same order.
    ProductTile(
        columnCount,
        product,
        isTaggstarTagVisible,
        isWishlistEnabled,
        brandName,
        onProductClick,
        onAddToWishlist,
        onRemoveFromWishlist,
        taggstarAnalyticsEvent,
    )
}

@Composable
private fun NoMoreItems() {
    // The 96dp bottom padding leaves space below the message, where PlpSortFilterBar is drawn over
    // the bottom of the grid.
    Text(
        text = stringResource(R.string.no_more_items),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 96.dp),
        fontSize = TextSizes.body,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
    )
}

/**
 * Inside the Box, later children draw on top of earlier ones, so the grid comes first and the
 * promo overlay and sort/filter bar sit above it.
 */
@Composable
private fun ProductListContent(
    state: PlpUiState.LoadedState,
    isLoading: Boolean,
    isLoadingMoreProductsFlow: Flow<Boolean>,
    isTaggstarTagVisible: Boolean,
    isWishlistEnabled: Boolean,
    brandName: String,
    onPagination: () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    onPromoTermsApplyClick: (PromoBannerData) -> Unit,
    onPromoCopyCodeClick: (PromoBannerData) -> Unit,
    onSortTabClick: () -> Unit,
    onFilterTabClick: () -> Unit,
    taggstarAnalyticsEvent: ((String, String, String, String) -> Unit)?,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Number of product cards that fit on one row of the grid
    val columnCount = remember(screenWidth) {
        // For example, a 400dp screen with a 180dp card width gives floor(2.22) = 2. PromoOverlay
        // uses this value to decide when the first row has left the screen.
        floor(screenWidth / ProductCardSize.width.value).toInt()
    }
    val gridState = rememberLazyGridState()
    // True once the end of the loaded products has been scrolled into view
    val shouldLoadMore = remember(isLoading, state) {
        // The derivedStateOf reads the grid's layout info, so it reruns on every scroll but only
        // notifies readers when the boolean flips. The remember keys rebuild it when isLoading or
        // state change, so the lambda never sees stale values.
        derivedStateOf {
            // If nothing is visible, this falls back to 0. totalItemsCount counts the promo and
            // footer items too. With a promo and 20 products and no footer, there are 21 items, so
            // the last visible index must reach 20.
            val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            !isLoading && state.plpList.isNotEmpty() &&
                lastVisibleIndex >= gridState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the boolean, so the effect runs again only when it changes, not on every scroll
    // frame.
    LaunchedEffect(shouldLoadMore.value) {
        // The effect suspends for the flow's first value and skips the page request while that
        // value is true.
        if (shouldLoadMore.value && !isLoadingMoreProductsFlow.first()) {
            onPagination()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Adaptive cells fit as many columns as allow each to be at least the card width, after
        // the padding and spacing.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(ProductCardSize.width),
            state = gridState,
            contentPadding = PaddingValues(4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // When the state carries a promotion in sortOption, it becomes grid item 0 and spans
            // the whole row, which shifts all products down by one grid index.
            state.sortOption?.let { promotion ->
                fullWidthItem {
                    PromoItem(promotion, onPromoTermsApplyClick, onPromoCopyCodeClick)
                }
            }
            // This index is the product's position in plpList, starting at 0. It is not affected
            // by the promo item placed before it.
            itemsIndexed(state.plpList) { index, product ->
                ProductCard(
                    columnCount = columnCount,
                    product = product,
                    isTaggstarTagVisible = isTaggstarTagVisible,
                    isWishlistEnabled = isWishlistEnabled,
                    brandName = brandName,
                    // The tile does not know its position; the grid index is passed on.
                    onProductClick = { _, _ -> onProductClick(product, index) },
                    onAddToWishlist = onAddToWishlist,
                    onRemoveFromWishlist = onRemoveFromWishlist,
                    taggstarAnalyticsEvent = taggstarAnalyticsEvent ?: { _, _, _, _ -> },
                )
            }
            // The footer shows a spinner while loading, or NoMoreItems when hasMore is false. When
            // more pages remain and nothing is loading, there is no footer.
            if (isLoading) {
                fullWidthItem {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        LoadingIndicator()
                    }
                }
            } else if (!state.hasMore) {
                fullWidthItem {
                    NoMoreItems()
                }
            }
        }
        // Reading the index through derivedStateOf recomposes this scope only when the first
        // visible index changes, not on every scroll offset.
        val firstVisibleItemIndex by remember {
            derivedStateOf { gridState.firstVisibleItemIndex }
        }
        // Drawn after the grid, so the pinned banner sits over the top of the list.
        PromoOverlay(
            state,
            firstVisibleItemIndex,
            columnCount,
            onPromoTermsApplyClick,
            onPromoCopyCodeClick,
        )
        // Added last, so it overlays everything else, bottom-centred in the Box.
        PlpSortFilterBar(onSortTabClick, onFilterTabClick)
    }
}

/**
 * Centres an icon, an apology line, the search term in the accent colour, and a spelling hint.
 */
@Composable
private fun BoxScope.NoResults(searchTerm: String) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Text(
            text = stringResource(R.string.sorry_we_couldn_t_find_anything_for),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = searchTerm,
            color = ColorPalette.accent,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = stringResource(R.string.please_check_the_spelling),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun BoxScope.LoadingIndicator() {
    // Needs a BoxScope for centring. That is why the grid footer wraps it in a full-width Box.
    CircularProgressIndicator(
        modifier = Modifier
            .size(64.dp)
            .align(Alignment.Center),
    )
}

/**
 * Holds no state of its own. It takes all data and handlers as parameters, and it always turns
 * wishlist buttons on for the loaded grid.
 */
@Composable
fun ProductListScreen(
    uiState: PlpUiState,
    plpTitle: String,
    isLoading: Boolean,
    isLoadingMoreProductsFlow: StateFlow<Boolean>,
    isTaggstarTagVisible: Boolean,
    brandName: String,
    onPagination: () -> Unit,
    onBackClick: () -> Unit,
    onAccountClick: () -> Unit,
    onProductClick: (Product, Int) -> Unit,
    onAddToWishlist: (Product) -> Unit,
    onRemoveFromWishlist: (Product) -> Unit,
    onPromoTermsApplyClick: (PromoBannerData) -> Unit,
    onPromoCopyCodeClick: (PromoBannerData) -> Unit,
    onSortTabClick:()-> Unit,
    onFilterTabClick:()-> Unit,
    taggstarAnalyticsEvent: ((String, String, String, String) -> Unit)?
) {
    Scaffold(
        topBar = {
           TopBarContent(plpTitle, onBackClick, onAccountClick)
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Any state other than LoadedState or NoResults shows the centred spinner.
            when (uiState) {
                is PlpUiState.LoadedState -> ProductListContent(
                    state = uiState,
                    isLoading = isLoading,
                    isLoadingMoreProductsFlow = isLoadingMoreProductsFlow,
                    isTaggstarTagVisible = isTaggstarTagVisible,
                    isWishlistEnabled = true,
                    brandName = brandName,
                    onPagination = onPagination,
                    onProductClick = onProductClick,
                    onAddToWishlist = onAddToWishlist,
                    onRemoveFromWishlist = onRemoveFromWishlist,
                    onPromoTermsApplyClick = onPromoTermsApplyClick,
                    onPromoCopyCodeClick = onPromoCopyCodeClick,
                    onSortTabClick=onSortTabClick,
                    onFilterTabClick=onFilterTabClick,
                    taggstarAnalyticsEvent = taggstarAnalyticsEvent
                )
                is PlpUiState.NoResults -> NoResults(uiState.searchTerm)
                else -> LoadingIndicator()
            }
        }
    }
}

@Composable
fun ProductListRoute(
    viewModel: SearchViewModel,
    onSortTabClick:()-> Unit,
    onFilterTabClick:()-> Unit
) {
    // collectAsState recomposes the route each time the view model's state or query flow emits.
    val state by viewModel.uiState.collectAsState()
    val plpTitle by viewModel.pendingQuery.collectAsState()
    val analytics = LocalAnalyticsService.current
    // The PLP fragment hosting this screen: it opens products and handles the promo buttons as
    // the view-based list does.
    val view = LocalView.current
    // Kept as a lambda, so the fragment is looked up when a click happens rather than during
    // composition. findFragment throws if the view is not inside a fragment.
    val fragment = { FragmentManager.findFragment<Fragment>(view) }
    // A product click first reports to the view model, then opens the product's SKU only if the
    // hosting activity is a BaseActivity. Sort and filter taps run the view model handler before
    // the caller's. Taggstar events drop the fourth argument and are tracked only when the product
    // id parses as a Sku.
    ProductListScreen(
        uiState = state,
        plpTitle = plpTitle,
        isLoading = viewModel.searchFailed.value,
        isLoadingMoreProductsFlow = viewModel.searchFailed,
        isTaggstarTagVisible = viewModel.taggstarEnabled,
        brandName = viewModel.brand.brandName,
        onPagination = viewModel::onPagination,
        onBackClick = OnBackClickReference(viewModel),
        onAccountClick = OnAccountClickReference(viewModel),
        onProductClick = { product, position ->
            viewModel.onProductClick(product, position)
            (fragment().activity as? BaseActivity)?.navigateToSku(Sku.toSku5(product.sku))
        },
        onAddToWishlist = { product -> viewModel.onAddToWishlist(product, analytics) },
        onRemoveFromWishlist = { product -> viewModel.onRemoveFromWishlist(product, analytics) },
        onPromoTermsApplyClick = { promotion -> PlpPromoBannerCallback(fragment()).onInfoButtonClick(promotion.promoTerms) },
        onPromoCopyCodeClick = { promotion -> PlpPromoBannerCallback(fragment()).onCopyButtonClick(promotion.promoCode) },
        onSortTabClick = {
            viewModel.onSortTabClick()
            onSortTabClick()
        },
        onFilterTabClick = {
            viewModel.onFilterTabClick()
            onFilterTabClick()
        },
        taggstarAnalyticsEvent = { category, productId, message, _ ->
            Sku.parse(productId)?.let { analytics.track(TaggstarMessagingEvent(message, category, it)) }
        }
    )
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun ProductListHost(viewModel: SearchViewModel = hiltViewModel()) {
    // hiltViewModel is resolved outside the NavHost, so the view model belongs to the enclosing
    // store owner rather than to the back stack entry.
    val navController = rememberNavController()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The bottom-sheet navigator must be added to the controller before NavHost uses it.
    // ModalBottomSheetLayout then hosts any sheet destinations.
    navController.navigatorProvider.addNavigator(bottomSheetNavigator)
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        NavHost(navController = navController, startDestination = PRODUCT_LIST_ROUTE) {
            composable(PRODUCT_LIST_ROUTE) {
                // The empty lambdas mean sort and filter taps here run only the view model's
                // handlers.
                ProductListRoute(viewModel = viewModel, {}, {})
            }
        }
    }
}

@Composable
private fun PromoItem(
    promotion: PromoBannerData,
    onPromoTermsApplyClick: (PromoBannerData) -> Unit,
    onPromoCopyCodeClick: (PromoBannerData) -> Unit,
) {
    // Binds the promotion into both click lambdas, so PromoBanner's callbacks need no arguments.
    PromoBanner(
        promotion.promoDescription,
        promotion.promoCode,
        { onPromoTermsApplyClick(promotion) },
        { onPromoCopyCodeClick(promotion) },
    )
}

// Shows the promotion on top of the grid once its first row has scrolled away
@Composable
private fun PromoOverlay(
    state: PlpUiState.LoadedState,
    firstVisibleItemIndex: Int,
    columnCount: Int,
    onPromoTermsApplyClick: (PromoBannerData) -> Unit,
    onPromoCopyCodeClick: (PromoBannerData) -> Unit,
) {
    // With 2 columns, lines start at grid indices 0, 1 and 3, so the overlay appears once index
    // 3's line is first. By then the promo and the first product row are off screen.
    if (state.sortOption != null && firstVisibleItemIndex >= columnCount) {
        Card(elevation = 2.dp) {
            // The let gives a non-null promotion to pass to PromoItem.
            state.sortOption?.let { promotion ->
                PromoItem(promotion, onPromoTermsApplyClick, onPromoCopyCodeClick)
            }
        }
    }
}

@Composable
fun BoxScope.PlpSortFilterBar(
    onSortTabClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // Bottom-centred within the caller's Box, with 24dp side and 12dp bottom insets.
    SortFilterTabs(
        onSortTabClick,
        onFilterClick,
        Modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
            .align(Alignment.BottomCenter),
    )
}

// Adds an item that spans the whole row of the grid
private fun LazyGridScope.fullWidthItem(content: @Composable LazyGridItemScope.() -> Unit) {
    // maxLineSpan is the number of columns in the current line, so the item fills the row whatever
    // the column count.
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}
