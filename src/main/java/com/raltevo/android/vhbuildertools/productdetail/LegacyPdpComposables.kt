package com.raltevo.android.vhbuildertools.productdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

/** The PIM description of the product, as text. */
@Composable
fun ProductDescriptionContent(description: String, fragment: ProductDetailsFragment) {
    Text(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
}

/** The product's code and brand, under the description (regionCode: the trading region). */
@Composable
fun ProductInfoContent(fragment: ProductDetailsFragment, product: ProductDetailsObject, regionCode: String) {
    Column {
        product.brands?.firstOrNull()?.let { Text(it) }
        Text(product.productNumber)
    }
}

/** The top of the page: the Taggstar messages of the loaded product, when Taggstar is on. */
@Composable
fun PdpTopContent(fragment: ProductDetailsFragment) {
    val liveData = fragment.viewModel.productLiveData
    var product by remember { mutableStateOf(liveData.value) }
    DisposableEffect(liveData) {
        val observer = Observer<ProductDetailsObject> { product = it }
        liveData.observeForever(observer)
        onDispose { liveData.removeObserver(observer) }
    }
    if (fragment.viewModel.isTaggstarEnabled) {
        Column {
            product?.taggstarTags?.forEach { tag -> Text(tag.message) }
        }
    }
}

/** The details sheet of a PIM product: its description, specification and care sections. */
@Composable
fun ProductDetailsSheetContent(fragment: ProductDetailsFragment, context: android.content.Context, product: ProductDetailsObject) {
    Column {
        listOf(
            com.raltevo.android.vhbuildertools.resources.R.string.description to product.PIMDescription,
            com.raltevo.android.vhbuildertools.resources.R.string.pdp_specifications to product.PIMSpecification,
            com.raltevo.android.vhbuildertools.resources.R.string.care_instructions to product.PIMCareInstructions
        ).forEach { (title, html) ->
            if (!html.isNullOrEmpty()) {
                Text(context.getString(title))
                Text(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())
            }
        }
    }
}

/** The size guide sheet of the product's sizes; closing it dismisses the sheet. */
@Composable
fun SizeGuideSheetContent(fragment: ProductDetailsFragment) {
    val product = fragment.viewModel.productLiveData.value ?: return
    val sku = uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku.parse(product.productNumber) ?: return
    val sizes = product.variants.mapNotNull { it.size }.distinct().toTypedArray()
    val back = remember(fragment) { SizeGuideSheetBack(fragment) }
    com.raltevo.android.vhbuildertools.legacysizeguide.sizeGuideSheet(sku, sizes, fragment.viewModel.isZaldeNexEnabled, back)
}

/** The size guide's way back: the sheet closes. */
class SizeGuideSheetBack(private val fragment: ProductDetailsFragment) :
    com.ramcosta.composedestinations.result.ResultBackNavigator<Boolean?> {
    override fun navigateBack(result: Boolean?) = fragment.sizeGuideSheetHelper.dismiss()
    override fun setResult(result: Boolean?) {}
    override fun navigateBack() = fragment.sizeGuideSheetHelper.dismiss()
}

/**
 * The add-to-bag sheet's body: the recommendations with the bag buttons (bag2's BagScaffold).
 * nextUpIndex is the position after the added item in the recommendations.
 */
class ScrollToRecommendations(private val fragment: ProductDetailsFragment, private val nextUpIndex: Int) :
    (androidx.compose.runtime.Composer, Int) -> Unit {
    private val sheet = androidx.compose.runtime.internal.composableLambdaInstance(-1876028749, true, @Composable {
        RecommendationsSheetContent(fragment)
    })

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        sheet.invoke(composer, changed)
    }
}

@Composable
fun RecommendationsSheetContent(fragment: ProductDetailsFragment) {
    val quantity = (com.raltevo.android.vhbuildertools.cart.CartService.getInstance().quantityLiveData.value ?: 0).toString()
    val items = fragment.viewModel.atcRecommendations.value.orEmpty()
        .filterIsInstance<uk.co.ralvavio.nbrownapp.core.compat.Product>()
    com.raltevo.android.vhbuildertools.bag2.BagScaffold(
        itemsInBag = quantity,
        onContinueShoppingClick = { fragment.bottomSheetHelper.dismiss() },
        onBagClick = { fragment.getMainActivity()?.navigateToBag(true) },
        onProductClick = { product, _ -> fragment.getMainActivity()?.navigateToSku(uk.co.ralvavio.nbrownapp.utils.Sku.toSku5(product.sku)) },
        onAddToWishlist = { fragment.updateSavedProduct(it) },
        onRemoveFromWishlist = { fragment.updateSavedProduct(it) },
        onScroll = {},
        items = items,
    )
}

/** Shows compose content in the page's bottom sheet (the add-to-bag recommendations sheet). */
class ComposeContentPresenter(private val manager: com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager) {
    fun show(
        context: android.content.Context,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        savedStateOwner: androidx.savedstate.SavedStateRegistryOwner,
        onDismiss: (() -> Unit)?,
        content: androidx.compose.runtime.internal.ComposableLambda
    ) = manager.showComposeSheet(context, lifecycleOwner, savedStateOwner, onDismiss) {
        content.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

val ProductDetailsFragment.composeContentPresenter get() = ComposeContentPresenter(bottomSheetHelper)
