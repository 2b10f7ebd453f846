/*
 * Retrofit declarations for the wishlist service. Every call suspends, returns a WishlistResponse
 * and sends the AllowAnonymousUser: true header. The read takes query parameters, while the writes
 * put the wishlist id in the path and, apart from merge, carry a request body.
 */
package com.raltevo.android.vhbuildertools.wishlistops

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistResponse
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.AddItemToWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.RemoveItemsFromWishlistRequest
import uk.co.ralvavio.nbrownapp.wishlist.data.requests.UpdateItemInWishlistRequest

interface WishlistApi {
    @GET("wishlist-service/wishlist")
    @Headers("AllowAnonymousUser: true")
    suspend fun getWishlist(
        @Query("wishlistId") wishlistId: String?,
        @Query("siteId") siteId: String
    ): WishlistResponse

    @POST("wishlist-service/wishlist")
    @Headers("AllowAnonymousUser: true")
    suspend fun addItemToWishlist(
        @Body request: AddItemToWishlistRequest
    ): WishlistResponse

    @PUT("wishlist-service/wishlist/{wishlistId}")
    @Headers("AllowAnonymousUser: true")
    suspend fun updateItemInWishlist(
        @Path("wishlistId") wishlistId: String,
        @Body request: UpdateItemInWishlistRequest
    ): WishlistResponse

    /**
     * Removal is a PUT with a body to the /delete sub-path rather than an HTTP DELETE.
     */
    @PUT("wishlist-service/wishlist/{wishlistId}/delete")
    @Headers("AllowAnonymousUser: true")
    suspend fun removeItemsFromWishlist(
        @Path("wishlistId") wishlistId: String,
        @Body request: RemoveItemsFromWishlistRequest
    ): WishlistResponse

    /**
     * Merge sends only the two path parameters and no body.
     */
    @PUT("wishlist-service/wishlist/{wishlistId}/site/{siteId}/merge")
    @Headers("AllowAnonymousUser: true")
    suspend fun mergeWishlistSite(
        @Path("wishlistId") wishlistId: String,
        @Path("siteId") siteId: String
    ): WishlistResponse
}
