/*
 * Retrofit interface for the customer address endpoints: reading, updating and creating addresses,
 * plus requesting address field definitions. Each method returns an unexecuted Call, which the
 * caller must execute or enqueue. Paths are relative to the Retrofit base URL.
 */
package com.raltevo.android.vhbuildertools.address4

import okhttp3.ResponseBody
import retrofit2.Call
import com.raltevo.android.vhbuildertools.address5.AddCustomerAddressRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldResponse
import com.raltevo.android.vhbuildertools.address5.CustomerAddress2
import com.raltevo.android.vhbuildertools.address5.UpdateCustomerAddressRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface AddressService {

    /**
     * Returns the raw body, so the caller parses the address JSON itself.
     */
    @GET("address")
    fun getAddress(): Call<ResponseBody>

    @PUT("address")
    fun updateAddress(
        @Body requestBody: UpdateCustomerAddressRequest
    ): Call<CustomerAddress2>

    /**
     * Uses POST so the field request can travel as a JSON body.
     */
    @POST("jdwAddressFields")
    fun getAddressFields(
        @Body requestBody: AddressFieldRequest
    ): Call<AddressFieldResponse>

    @POST("address")
    fun createAddress(
        @Body requestBody: AddCustomerAddressRequest
    ): Call<CustomerAddress2>

    // The same create call, answered as the raw body
    @POST("address")
    fun addAddress(
        @Body requestBody: AddCustomerAddressRequest
    ): Call<ResponseBody>
}
