/*
 * Retrofit service for the product detail endpoints. Both suspend calls return GetProductsResponse
 * and send the same header, which turns on domain prepending for image paths.
 */
package com.raltevo.android.vhbuildertools.productdetail2

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.pdp.data.product.GetProductsResponse

interface ProductDetailApi {

    @GET("product-detail-service/product/{brand}/{sku}")
    @Headers("x-nba-pds-prepend-domain-to-image-path: true")
    suspend fun fetchProduct(
        @Path("brand") brand: String,
        @Path("sku") sku: String,
        @Query("isPdpVisit") isPdpVisit: Boolean
    ): GetProductsResponse

    /**
     * All SKUs go into the single baseProducts query value, so a caller asking for several must
     * join them into one string first.
     */
    @GET("product-detail-service/products/{brand}")
    @Headers("x-nba-pds-prepend-domain-to-image-path: true")
    suspend fun fetchProductsDetails(
        @Path("brand") brand: String,
        @Query("baseProducts") skus: String,
        @Query("includeTags") includeTags: Boolean
    ): GetProductsResponse

}
