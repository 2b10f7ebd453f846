package com.raltevo.android.vhbuildertools.pdpscreen

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.legacysizeguide.ColourBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.PdpProductDetailsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.RecommendedPdpBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.pdpevents.AddToBagLambda
import com.raltevo.android.vhbuildertools.productui.ZaldeNexButtonContent
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes
import com.raltevo.android.vhbuildertools.pdpevents.ItemAddedToBagMessage
import com.raltevo.android.vhbuildertools.pdpevents.LoadingState
import com.raltevo.android.vhbuildertools.pdpevents.MessageEvent
import com.raltevo.android.vhbuildertools.pdpevents.PdpLoadedState
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.productui.ProductTab
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.sizeguide.feature.SizeGuideActivity

/**
 * The product page, start destination of the PDP graph (PdpScreenDestination). It shows the page
 * state of [viewModel] (built by ProductPageCollector) and opens the graph's sheets through
 * [navigator]: colours, sizes, size guide, product details and reviews. The sheets' results come
 * back through the recipients, in the order PdpScreenDestination passes them: a chosen colour, a
 * chosen size, "select a size" from the size guide sheet and from the size guide, and a link
 * clicked in the product details.
 */
@Composable
fun PdpScreen(
    navigator: DestinationsNavigator,
    viewModel: PdpViewModel,
    colourTokenResultRecipient: ResultRecipient<ColourBottomSheetDestination, ProductDetails.Colour?>,
    sizeResultRecipient: ResultRecipient<SizeBottomSheetDestination, SizeResult?>,
    booleanResultBottomSheetRecipient: ResultRecipient<SizeGuideBottomSheetDestination, Boolean?>,
    booleanResultRecipient: ResultRecipient<SizeGuideDestination, Boolean?>,
    productDetailsResultRecipient: ResultRecipient<PdpProductDetailsBottomSheetDestination, String?>,
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val sizeMissing by viewModel.errorFlow.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val host = context.findActionsHost()
    val state = uiState as? PdpLoadedState
    // The gallery reports the image it closed on; the page keeps showing the first.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Each loaded product is recorded as recently viewed, as the legacy page does on bind.
    LaunchedEffect(state?.product?.sku5) {
        state?.product?.let { RecentlyViewedProductDataSource.instance.addProduct(it.sku5.value) }
    }
    // Same flag ProductPageCollector reads for the size sheet's fit option.
    val zaldenexEnabled = viewModel.remoteConfigService.isFeatureEnabled("feature_zaldenex_enabled")
    // The fit advice screen's add to bag puts the variant it chose in the bag.
    val fitAdviceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val sku7 = fitAdviceSku7(result)
        if (sku7 != null && state != null && host != null) {
            scope.launch {
                viewModel.AddToBagLambda(state.product, sku7, true, state.selectedColour, state.defaultDisplayVariant, false, host) {}
            }
        }
    }

    val openSizes = { loaded: PdpLoadedState ->
        val sizes = loaded.product.sizesFor(loaded.selectedColour).toTypedArray()
        navigator.navigate(SizeBottomSheetDestination.createRoute(loaded.product.sku5, sizes, zaldenexEnabled))
    }

    colourTokenResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) viewModel.lookProductsFlow.value = result.value
    }
    sizeResultRecipient.onNavResult { result ->
        val sku7 = (result as? NavResult.Value)?.value?.selectedSku7
        if (sku7 != null && state != null && host != null) {
            // A chosen size only selects the variant; adding to bag is the button's job.
            scope.launch {
                viewModel.AddToBagLambda(state.product, sku7, false, state.selectedColour, state.defaultDisplayVariant, false, host) {}
            }
        } else if (sku7 != null) {
            viewModel.selectedSkuFlow.value = sku7
        }
    }
    // "Select a size" in a size guide leads on to the size sheet.
    booleanResultBottomSheetRecipient.onNavResult { result ->
        if (result is NavResult.Value && result.value == true && state != null) openSizes(state)
    }
    booleanResultRecipient.onNavResult { result ->
        if (result is NavResult.Value && result.value == true && state != null) openSizes(state)
    }
    productDetailsResultRecipient.onNavResult { result ->
        val link = (result as? NavResult.Value)?.value
        if (!link.isNullOrEmpty()) uriHandler.openUri(link)
    }

    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ItemAddedToBagMessage -> scaffoldState.snackbarHostState.showSnackbar(context.getString(StringRes.added_to_bag))
                is MessageEvent -> if (event.message.isNotEmpty()) scaffoldState.snackbarHostState.showSnackbar(event.message)
                else -> Unit
            }
        }
    }

    Scaffold(scaffoldState = scaffoldState) { padding ->
        if (state == null) {
            Column(
                modifier = Modifier.padding(padding).fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (uiState is LoadingState || uiState !is PdpLoadedState) CircularProgressIndicator(modifier = Modifier.padding(32.dp))
            }
            return@Scaffold
        }
        val product = state.product
        val variant = state.selectedVariant ?: state.defaultDisplayVariant
        val isSaved = viewModel.wishlistRepository.containsItem(product.sku5)
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            AsyncImage(
                model = variant.allImages.first(),
                contentDescription = product.name,
                modifier = Modifier.fillMaxWidth().height(320.dp).clickable {
                    (host as? BaseActivity)?.nbNavigator?.openImageGallery(variant.allImages, 0, galleryLauncher)
                },
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = product.name, style = MaterialTheme.typography.h6, modifier = Modifier.weight(1f))
                IconButton(onClick = { context.shareProduct(viewModel, product.sku5.value) }) {
                    Icon(painter = painterResource(DrawableRes.ic_share), contentDescription = stringResource(StringRes.share_description))
                }
            }
            Text(
                text = PriceFormatter(context).formatPrice(variant.price.toFloat()),
                style = MaterialTheme.typography.subtitle1,
                modifier = Modifier.padding(top = 4.dp),
            )
            Divider(modifier = Modifier.padding(vertical = 8.dp))
            if (product.colourOptions.orEmpty().size > 1) {
                OptionRow(
                    title = stringResource(StringRes.colour),
                    value = state.selectedColour?.name ?: variant.colour,
                ) {
                    navigator.navigate(ColourBottomSheetDestination.buildRoute(product.colours()))
                }
            }
            OptionRow(
                title = stringResource(StringRes.select_a_size),
                value = state.selectedVariant?.size,
            ) { openSizes(state) }
            // The ZaldeNex button opens the fit advice for the chosen colour, on the published fit page.
            val fitUrl = viewModel.remoteConfigService.getString("zaldenex_fit_url")
            if (zaldenexEnabled && fitUrl.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth().clickable {
                    val colour = state.selectedColour?.name ?: variant.colour
                    fitAdviceLauncher.launch(fitAdviceIntent(context, fitUrl, product, colour))
                }.padding(vertical = 12.dp)) {
                    ZaldeNexButtonContent(editMode = false)()
                }
            }
            if (sizeMissing) {
                Text(
                    text = stringResource(StringRes.select_a_size),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption,
                )
            }
            // The option rows come from ProductPageCollector: details, size guide and reviews.
            state.options.forEach { option ->
                // The reviews row shows the average rating beside the count, rounded as the reviews sheet's score.
                val rating = state.reviews?.averageRating?.takeIf { option.productOptionType == ProductTab.REVIEWS }
                val value = rating?.let { BigDecimal(it.toString()).setScale(1, RoundingMode.HALF_UP).toString() } ?: option.subTitle
                OptionRow(title = option.title, value = value, enabled = option.isClickable) {
                    when (option.productOptionType) {
                        ProductTab.DESCRIPTION -> navigator.navigate(
                            PdpProductDetailsBottomSheetDestination.buildRoute(
                                PdpViewModel.buildDetailsComponents(context, product, variant.sku7),
                            ),
                        )
                        // The new size guide sheet when its flag is on, else the size guide screen (as the legacy page).
                        ProductTab.SIZE_GUIDE -> if (!viewModel.sizeGuideEnabled) {
                            context.startActivity(Intent(context, SizeGuideActivity::class.java))
                        } else Sku.parse(product.sku5.value)?.let { sku ->
                            val sizes = product.sizesFor(state.selectedColour).map { it.name }.toTypedArray()
                            navigator.navigate(SizeGuideBottomSheetDestination.buildRoute(sku, sizes, zaldenexEnabled))
                        }
                        ProductTab.REVIEWS -> state.reviews?.let { reviews ->
                            navigator.navigate(ReviewsBottomSheetDestination.createRoute(reviews))
                        }
                        else -> Unit
                    }
                }
            }
            Button(
                onClick = {
                    if (host != null) {
                        viewModel.trackProductAction(
                            host,
                            product,
                            state.selectedVariant,
                            state.selectedColour,
                            state.defaultDisplayVariant,
                            viewModel.visibilityFlow.value,
                        ) { navigator.navigate(RecommendedPdpBottomSheetDestination) }
                    }
                },
                enabled = !variant.isOos,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(text = stringResource(StringRes.add_to_bag))
            }
            TextButton(
                onClick = {
                    // The same two calls the PDP's wishlist toggle makes (PdpEventHandler).
                    if (isSaved) viewModel.addSku(product.sku5) else viewModel.selectSku(product.sku5, product.offerNumber, true)
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(StringRes.add_to_saved_items))
            }
        }
    }
}

@Composable
private fun OptionRow(title: String, value: String?, enabled: Boolean = true, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        if (value != null) Text(text = value, style = MaterialTheme.typography.body2)
    }
    Divider()
}

/**
 * One colour per colour name, in variant order; a colour whose variants are all out of stock is
 * offered as out of stock.
 */
private fun ProductDetails.colours(): Array<ProductDetails.Colour> =
    variants.groupBy { it.colour }.map { (name, variants) ->
        val first = variants.first()
        if (variants.all { it.isOos }) {
            ProductDetails.OutOfStockColour(first.sku7, name, first.images.main)
        } else {
            ProductDetails.InStockColour(first.sku7, name, first.images.main)
        }
    }.toTypedArray()

/**
 * Shares the product's web page as plain text through the system chooser, as the page's share
 * event does (PdpEventHandler): `<base>/shop/p/<sku5>` with `is_website_nfe` on, else
 * `<base>/shop/<sku5>/product/details/show.action`.
 */
private fun Context.shareProduct(viewModel: PdpViewModel, sku5: String) {
    val baseUrl = ConfigRepository.instance.baseUrl()
    val url = if (viewModel.remoteConfigService.getBoolean("is_website_nfe")) {
        "$baseUrl/shop/p/$sku5"
    } else {
        "$baseUrl/shop/$sku5/product/details/show.action"
    }
    val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url).setType("text/plain")
    startActivity(Intent.createChooser(intent, null))
}

/** The activity behind the fragment's context: it adds to bag (BaseActivity). */
private fun Context.findActionsHost(): ActionsCompat? = when (this) {
    is ActionsCompat -> this
    is ContextWrapper -> baseContext.findActionsHost()
    else -> null
}
