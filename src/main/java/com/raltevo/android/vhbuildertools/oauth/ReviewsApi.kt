package com.raltevo.android.vhbuildertools.oauth

import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.raltevo.android.vhbuildertools.s10.d
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.t

interface ReviewsApi {

    @f("data/reviews.json")
    fun getReviews(
        @t("apiversion") apiversion: String,
        @t("passkey") passkey: String,
        @t("Filter") filter: String,
        @t("Include") include: String,
        @t("Stats") stats: String,
        @t("limit") limit: Int,
        @t("Offset") offset: Int,
        @t("attributes") attributes: String
    ): d<ReviewResponse>
}
