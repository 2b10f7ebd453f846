package com.raltevo.android.vhbuildertools.cartapi

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface DeliveryService {

    /**
     * HTTP GET request to retrieve delivery details.
     *
     * @return A [Call] that returns a [ResponseBody] containing the delivery details.
     */
    @GET("delivery-details")
    fun getDeliveryDetails(): Call<ResponseBody>

    /**
     * HTTP GET request to retrieve the cutoff time.
     *
     * @return A [Call] containing the [ResponseBody] with the cutoff time.
     */
    @GET("cutoff")
    fun getCutoff(): Call<ResponseBody>
}
