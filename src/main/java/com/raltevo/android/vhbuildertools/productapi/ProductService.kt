package com.raltevo.android.vhbuildertools.productapi

import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * The product detail service: the full request URL (single product or comma-joined base
 * products) is built by the caller.
 */
interface ProductService {
    @GET
    fun getProducts(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @HeaderMap headers: Map<String, String>
    ): Call<ProductDetailsList>
}
