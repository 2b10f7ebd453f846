/*
 * Declares Retrofit endpoints for promotion details, delivery subscription information and
 * promotion descriptions. Each method only builds a Call; nothing is sent until it is executed or
 * enqueued.
 */
package com.raltevo.android.vhbuildertools.promotionapi

import retrofit2.Call
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoRequest
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsRequest
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PromotionDetailsService {
     /**
      * Header values are set per call; the Boolean header goes out as its string form, true or
      * false, and the body is serialized by the converter Retrofit was built with.
      */
     @POST("promotions")
     fun promotions(@Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
                    @Header("accept") accept: String,
                    @Header("Content-Type") contentType: String,
                    @Body requestBody: PromotionDetailsRequest): Call<PromotionDetailsResponse>

     /**
      * Sends only the body, with none of the per-call headers the other two take.
      */
     @POST("delivery-subscription-information")
     fun deliveryInformation(@Body requestBody: DeliverySubscriptionInfoRequest): Call<DeliverySubscriptionInfoResponse>

     /**
      * The three query parameters are appended to the URL as promotionCode, tradingTitle and
      * channel.
      */
     @GET("promotion-description")
     fun promotionDescription(@Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
                              @Header("accept") accept: String,
                              @Header("Content-Type") contentType: String,
                              @Query("promotionCode") promotionCode: String,
                              @Query("tradingTitle") tradingTitle: String,
                              @Query("channel") channel: String): Call<PromotionDescriptionResponse>

}
