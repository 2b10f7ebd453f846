package com.raltevo.android.vhbuildertools.cartapi

import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.basket.MergeCartRequest
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.basket.SessionDetailsRequest
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Cart endpoints of the backend. Most calls pass x-nba-use-app-headers, accept and Content-Type
 * explicitly on every call.
 */
interface CartService {
    //CART TAG
    /**
     * HTTP POST request to create a new cart.
     *
     * @param requestBody The body of the request containing the cart details to be added.
     *
     * @return A [Call] that returns a [ResponseBody] containing the response from the API.
     */
    @POST("cart")
    fun createCart(
        @Body requestBody: AddToCartRequest,
        @Header("AllowAnonymousUser") allowAnonymousUser: Boolean,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP GET request to retrieve an existing cart.
     *
     * @param siteId The identifier for the site whose cart is to be retrieved.
     * @param cartId Optional ID of the cart.
     * @param paymentMadeIndicator Indicates if payment has been made.
     *
     * @return A [Call] that returns a [ResponseBody] containing the cart details.
     */
    @GET("cart")
    fun getCart(
        @Query("siteId") siteId: String,
        @Query("cartId") cartId: String?,
        @Query("paymentMadeIndicator") paymentMadeIndicator: Boolean,
        @Header("source") source: String,
        @Header("AllowAnonymousUser") allowAnonymousUser: Boolean,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to update an existing cart.
     *
     * @param cartId The ID of the cart to be updated.
     * @param requestBody The body containing the updated cart details.
     * @param bffUseAppHeader Header indicating if the app headers should be used.
     * @param accept Content type for the response.
     * @param contentType Content type for the request.
     *
     * @return A [Call] that returns a [ResponseBody] containing the updated cart.
     */
    @PUT("cart/{cartId}")
    fun updateCart(
        @Path("cartId") cartId: String,
        @Body requestBody: UpdateCartRequest,
        @Header("AllowAnonymousUser") allowAnonymousUser: Boolean,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to merge carts.
     *
     * @param cartId The ID of the cart for the merge operation.
     * @param requestBody The body containing details for merging carts.
     * @param bffUseAppHeader Header indicating if the app headers should be used.
     * @param accept Content type for the response.
     * @param contentType Content type for the request.
     *
     * @return A [Call] that returns a [ResponseBody] containing the merged cart.
     */
    @PUT("cart/{cartId}/merge")
    fun mergeCart(
        @Path("cartId") cartId: String,
        @Body requestBody: MergeCartRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to update the delivery speed.
     *
     * @param cartId The ID of the cart to be updated.
     * @param requestBody The body containing the delivery speed details.
     * @param bffUseAppHeader Header indicating if the app headers should be used.
     * @param accept Content type for the response.
     * @param contentType Content type for the request.
     *
     * @return A [Call] that returns a [ResponseBody] containing the updated cart.
     */
    @PUT("cart/{cartId}/delivery-speed")
    fun setDeliverySpeed(
        @Path("cartId") cartId: String,
        @Body requestBody: DeliverySpeedRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to set the shipping address of a cart.
     *
     * @param cartId The ID of the cart to be updated.
     * @param requestBody The body containing the shipping address details.
     * @param bffUseAppHeader Header indicating if the app headers should be used.
     * @param accept Content type for the response.
     * @param contentType Content type for the request.
     *
     * @return A [Call] that returns a [ResponseBody] containing the response from the API.
     */
    @PUT("cart/{cartId}/shipping-address")
    fun addShippingAddress(
        @Path("cartId") cartId: String,
        @Body requestBody: AddShippingAddressRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to update session details tied to a cart.
     *
     * @param cartId The ID of the cart to be updated.
     * @param requestBody The body containing the session details.
     *
     * @return A [Call] that returns a [ResponseBody] containing the response from the API.
     */
    @PUT("cart/{cartId}/session-details")
    fun updateSessionDetails(
        @Path("cartId") cartId: String,
        @Body requestBody: SessionDetailsRequest,
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to apply a promo code to a cart.
     *
     * @param cartId The ID of the cart to be updated.
     * @param requestBody The body containing promo code.
     * @param bffUseAppHeader Header indicating if the app headers should be used.
     * @param accept Content type for the response.
     * @param contentType Content type for the request.
     *
     * @return A [Call] that returns a [ResponseBody] containing the response from the API.
     */
    @PUT("cart/{cartId}/promo-code")
    fun applyPromoCode(
        @Path("cartId") cartId: String,
        @Body requestBody: PromoCodeRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * HTTP PUT request to submit click and collect information within a cart.
     *
     * @param cartId The ID of the cart for which click to collect request is being made.
     * @param requestBody The body of the request containing click to collect details.
     *
     * @return A [Call] that returns a [ResponseBody] containing the result of
     * the click to collect submission.
     */
    @PUT("cart/{cartId}/click-to-collect")
    fun setClickToCollect(
        @Path("cartId") cartId: String,
        @Body requestBody: ClickToCollectRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>
}
