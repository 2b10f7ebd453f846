/*
 * A suspend function object that fetches product details for tagged items. It joins the items'
 * string forms with commas and sends them with the repository's brand code and the tag flag.
 */
package com.raltevo.android.vhbuildertools.productsource

import com.raltevo.android.vhbuildertools.productdetail2.ProductDetailApi

class TagsListLambda(
    private val repository: ProductDataRepository,
    private val includeTags: Boolean
) : suspend (List<ProductDetailApi.Tagged>) -> ProductDetailApi.ProductsDetailsResponse {
    override suspend fun invoke(it: List<ProductDetailApi.Tagged>): ProductDetailApi.ProductsDetailsResponse {
        return repository.productService.fetchProductsDetails(
            brand = repository.brand.code(),
            offerCodes = it.joinToString(","),
            showTags = includeTags)
    }
}
