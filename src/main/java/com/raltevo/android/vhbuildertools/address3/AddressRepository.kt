package com.raltevo.android.vhbuildertools.address3

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.geocode.LoqateInterceptor
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.loqate.LoqateRetrieveResponse
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.core.network.objects.NetworkServiceConfig

/**
 * Address search for the address form: Loqate Find (suggestions, or the contents of a container)
 * and Retrieve (the full address of one suggestion). The Loqate key is added by LoqateInterceptor.
 */
class AddressRepository(
    private val service: LoqateService = createService()
) {

    interface LoqateService {
        @GET("Find/v1.10/json3.ws")
        fun find(
            @Query("Text") text: String,
            @Query("Container") container: String?,
        ): Call<LoqateFindResponse>

        @GET("Retrieve/v1.00/json3.ws")
        fun retrieve(@Query("Id") id: String): Call<LoqateRetrieveResponse>
    }

    // An empty container searches from the top level
    fun findAddress(text: String, container: String, callback: ResultCallback) {
        service.find(text, container.ifEmpty { null }).enqueue(ResultForwarder(callback))
    }

    fun retrieveAddress(id: String, callback: ResultCallback) {
        service.retrieve(id).enqueue(ResultForwarder(callback))
    }

    private class ResultForwarder<T>(private val callback: ResultCallback) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                callback.onSuccess(body)
            } else {
                callback.onError(response.code(), response.message())
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback.onError(ErrorCode.GENERAL_ERROR.code, t.message ?: ErrorCode.GENERAL_ERROR.message)
        }
    }

    companion object {
        private fun createService(): LoqateService {
            val remoteConfigService = MainApplication.getInstance().remoteConfigService
            return ServiceFactory.create(lookupBaseUrl(), false, listOf(LoqateInterceptor(remoteConfigService)))
                .create(LoqateService::class.java)
        }

        /**
         * The same Loqate host as createService, for address4.LoqateService, whose calls pass the
         * key (and origin, countries, limit, language) themselves, so no key interceptor is added.
         */
        fun addressService(): com.raltevo.android.vhbuildertools.address4.LoqateService =
            ServiceFactory.create(lookupBaseUrl(), false)
                .create(com.raltevo.android.vhbuildertools.address4.LoqateService::class.java)

        private fun lookupBaseUrl(): String {
            val remoteConfigService = MainApplication.getInstance().remoteConfigService
            val config = remoteConfigService.get(NetworkServiceConfig::class.java, "addressLookupConfig")
            return config?.let { "${it.scheme}://${it.host}${it.path}".trimEnd('/') + "/" } ?: ""
        }
    }
}
