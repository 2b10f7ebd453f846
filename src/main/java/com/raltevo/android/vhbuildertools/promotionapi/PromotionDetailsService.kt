package com.raltevo.android.vhbuildertools.promotionapi

import com.raltevo.android.vhbuildertools.coroutinebridge.ServiceCall
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoRequest
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsRequest
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse
import com.raltevo.android.vhbuildertools.http.BodyParam
import com.raltevo.android.vhbuildertools.http.GetRequest
import com.raltevo.android.vhbuildertools.http.Header
import com.raltevo.android.vhbuildertools.http.PostRequest
import com.raltevo.android.vhbuildertools.http.QueryParam

internal interface PromotionDetailsService {
     /**
      * promotions and promotionDescription take the same three headers, which callers pass on
      * every call.
      */
     @PostRequest("promotions")
     fun promotions(@Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
                    @Header("accept") accept: String,
                    @Header("Content-Type") contentType: String,
                    @BodyParam requestBody: PromotionDetailsRequest): ServiceCall<PromotionDetailsResponse>

     /**
      * Sends only the request body, with none of the custom headers.
      */
     @PostRequest("delivery-subscription-information")
     fun deliveryInformation(@BodyParam requestBody: DeliverySubscriptionInfoRequest): ServiceCall<DeliverySubscriptionInfoResponse>

     /**
      * The three query values are sent under the names promotionCode, tradingTitle and channel.
      */
     @GetRequest("promotion-description")
     fun promotionDescription(@Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
                              @Header("accept") accept: String,
                              @Header("Content-Type") contentType: String,
                              @QueryParam("promotionCode") promotionCode: String,
                              @QueryParam("tradingTitle") tradingTitle: String,
                              @QueryParam("channel") channel: String): ServiceCall<PromotionDescriptionResponse>

}
