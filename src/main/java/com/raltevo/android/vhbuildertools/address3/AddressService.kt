package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.address5.AddCustomerAddressRequest
import com.raltevo.android.vhbuildertools.address5.AddressFieldRequest
import com.raltevo.android.vhbuildertools.address5.UpdateCustomerAddressRequest
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import okhttp3.ResponseBody
import retrofit2.Call
import com.raltevo.android.vhbuildertools.address4.AddressService as AddressApiService

/**
 * The customer's address book on the address management service (authenticated calls), run
 * through CartResponseHelper's event and error handling.
 */
class AddressService(
    private val api: AddressApiService = createApi()
) : CartResponseHelper() {

    fun isMockEnvironment(): Boolean = CartResponseHelper.isMockEnvironment()

    fun customerAddresses(): Call<ResponseBody> = api.getAddress()

    @Suppress("UNCHECKED_CAST")
    fun customerAddresses(request: AddCustomerAddressRequest): Call<ResponseBody> = api.createAddress(request) as Call<ResponseBody>

    // handleResponse passes the parsed body on as is, so the typed calls stand in for raw ones:
    // the callbacks receive the CustomerAddress2 / AddressFieldResponse.
    @Suppress("UNCHECKED_CAST")
    fun updateAddress(request: UpdateCustomerAddressRequest): Call<ResponseBody> =
        api.updateAddress(request) as Call<ResponseBody>

    @Suppress("UNCHECKED_CAST")
    fun validateAddress(request: AddressFieldRequest): Call<ResponseBody> =
        api.getAddressFields(request) as Call<ResponseBody>

    companion object {
        private fun createApi(): AddressApiService {
            val endpoint = RemoteConfigManager.instance.getMobileGatewayConfig(false)
            val url = "${endpoint?.scheme}://${endpoint?.host}:${endpoint?.port}${endpoint?.path}"
            return ServiceFactory.createService(
                AddressApiService::class.java,
                BffErrorHandler.appendSlash(url) + "address-management-service/",
                true
            )
        }
    }
}
