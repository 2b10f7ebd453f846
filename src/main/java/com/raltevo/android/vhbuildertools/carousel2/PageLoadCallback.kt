/*
 * Receives the result of an influencer page request and turns it into state on
 * ProductPageViewModel. On error it clears loading and posts an error event. On success it builds
 * one list and posts it to viewModel.items before clearing loading. The list starts with a single
 * image or a carousel, then a blurb or an asset title with its assets, then product items with
 * quotes spread among them.
 */
package com.raltevo.android.vhbuildertools.carousel2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.InfluencerObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList

class PageLoadCallback(
    private val request: InfluencerObject,
    private val viewModel: ProductPageViewModel,
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        // Loading is switched off before the error is posted, so observers see the spinner stop
        // first.
        viewModel.loadingState.setValue(Event(false))
        // Only the network error code keeps its own value, and every other code is reported as
        // GENERAL_ERROR.
        viewModel.errorState.setValue(
            when (code) {
                ErrorCode.NETWORK_ERROR.code -> Event(ErrorCode.NETWORK_ERROR)
                else -> Event(ErrorCode.GENERAL_ERROR)
            },
        )
        AppLogger.logger.d(
            PageLoadCallback::class.java.canonicalName,
            "influence page load error: $message, $code")
    }

    override fun onSuccess(response: Any?) {
        // The response must be a ProductDetailsList, and anything else, null included, makes the
        // cast throw.
        val data = response as ProductDetailsList
        // products are ordered by the first five characters of the requested part numbers
        val productsSequence = request.products
            ?.map { if (it.length > 5) it.substring(0, 5) else it }
        // When request.products is null, the comparator gets null as its sequence.
        val sortedData = data.products.sortedWith(IndexComparator(productsSequence))
        // Products are dropped when buildProductItem returns null, and all of them are dropped
        // when pageState is null.
        val productList = sortedData.mapNotNull { product ->
            viewModel.pageState?.buildProductItem(product, null)
        }
        val content = viewModel.items
        val carouselItems = mutableListOf<ItemTyped>()
        val rawImages = request.plpCarouselImages
        val baseUrl = viewModel.baseUrl
        // One image becomes an ImageItem and two or more become a CarouselItem; a base of b and an
        // image x.jpg give b/x.jpg.
        if (rawImages?.isNotEmpty() == true) {
            if (rawImages.size == 1) {
                carouselItems.add(ImageItem(imageUrl = "$baseUrl/${rawImages[0]}"))
            } else {
                val urls = rawImages.map { image ->
                    "$baseUrl/$image"
                }
                carouselItems.add(CarouselItem(urls))
            }
        }
        val fabricMessage = request.assetsBlurb
        val assetsTitle = request.assetsTitle
        val assets = request.assets
        // A blurb takes priority over assets; the asset title and list are used only when both are
        // present, and a missing asset name is shown as empty text.
        if (fabricMessage != null) {
            carouselItems.add(
                CarouselLabelItem(
                    title = fabricMessage,
                    msg = null,
                    type = 7,
                ))
        } else if (assetsTitle != null && assets != null) {
            carouselItems.add(
                TitleListItem(
                    title = assetsTitle,
                ))
            carouselItems.addAll(
                assets.map { asset ->
                    CarouselLabelItem(
                        title = asset.name ?: "",
                        msg = asset.value,
                        type = 3,
                    )
                },
            )
        }
        // A quote needs non-empty text and a non-empty image, and a null quote list gives no
        // quotes.
        val quotes = request.quotes?.mapNotNull { quote ->
            if (!quote.text.isNullOrEmpty() && !quote.image.isNullOrEmpty()) {
                QuoteItem(
                    text = quote.text,
                    imageUrl = "$baseUrl/${quote.image}",
                )
            } else {
                null
            }
        } ?: emptyList()
        val items = productList.toMutableList()
        val quotesList = quotes.toMutableList()
        // The spacing falls back to the view model's page size when the request has none.
        val quoteFrequency = request.quoteSpacing ?: viewModel.pageSize
        val result = mutableListOf<ItemTyped>()
        val productIterator = items.iterator()
        val quoteIterator = quotesList.iterator()
        var itemsAdded = 0

        // A quote is added after every 2 × quoteFrequency products while quotes remain; with
        // frequency 2, ten products and one quote, the order is p1–p4, q1, then p5–p10. A
        // frequency of 0 puts every quote before the first product.
        while (productIterator.hasNext()) {
            if (itemsAdded < quoteFrequency * 2) {
                result.add(productIterator.next())
                itemsAdded++
            } else if (itemsAdded == quoteFrequency * 2 && quoteIterator.hasNext()) {
                result.add(quoteIterator.next())
                itemsAdded = 0
            } else {
                result.add(productIterator.next())
                itemsAdded = 1
            }
        }
        if (result.isNotEmpty() && result.last().getItemType() == 2) {
            result.removeAt(result.size - 1)
        }
        // The header entries come first and the interleaved products and quotes follow, replacing
        // the whole content value.
        carouselItems.addAll(result)
        content.setValue(carouselItems)
        // Loading is cleared only after the content is posted.
        viewModel.loadingState.setValue(Event(false))
    }
}
