package com.raltevo.android.vhbuildertools.address4

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.d
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.t

interface LoqateService {
    /**
     * Paths carry the endpoint version in the URL, so a version change means editing the path
     * string, not a parameter.
     */
    @f("Find/v1.10/json3.ws")
    fun findAddress(
        @t("Text") text: String,
        @t("Container") container: String,
        @t("Key") key: String,
        @t("IsMiddleware") isMiddleware: Boolean,
        @t("Origin") origin: String,
        @t("Countries") countries: String,
        @t("Limit") limit: Int,
        @t("Language") language: String
    ): d<o0>

    /**
     * The Id passed here is expected to come from a findAddress result.
     */
    @f("Retrieve/v1.00/json3.ws")
    fun retrieveAddress(
        @t("Id") id: String,
        @t("Key") key: String
    ): d<o0>
}
