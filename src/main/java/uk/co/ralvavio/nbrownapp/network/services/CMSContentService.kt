package uk.co.ralvavio.nbrownapp.network.services

import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.analytics.DeliveryInfoConfigModel
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.appconfig.NativeCheckoutConfigData
import com.raltevo.android.vhbuildertools.appconfig.NativeCheckoutConfigDataV1
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Every call takes a full URL, so no base path is assumed; results come back wrapped in Response.
 */
interface CMSContentService {

    @GET
    @Keep
    suspend fun getCmsConfig(@Url configUrl: String): Response<ContentDataModel>

    @GET
    @Keep
    suspend fun getDeliveryInfoConfig(@Url configUrl: String): Response<DeliveryInfoConfigModel>

    @Keep
    @GET
    suspend fun getNativeCheckoutConfig(@Url configUrl: String): Response<NativeCheckoutConfigData>

    /**
     * Same full-URL pattern as getNativeCheckoutConfig but decodes into a different type, the V1 form.
     */
    @Keep
    @GET
    suspend fun getNativeCheckoutConfigV1(@Url configUrl: String): Response<NativeCheckoutConfigDataV1>

}
