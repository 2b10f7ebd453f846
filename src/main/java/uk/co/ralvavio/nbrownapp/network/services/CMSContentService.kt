package uk.co.ralvavio.nbrownapp.network.services

import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.appconfig.l
import com.raltevo.android.vhbuildertools.appconfig.o
import com.raltevo.android.vhbuildertools.appconfig.p
import com.raltevo.android.vhbuildertools.analytics.b
import com.raltevo.android.vhbuildertools.s10.j0
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.y

/**
 * Every call takes a full URL, so no base path is assumed; results come back wrapped in j0.
 */
interface CMSContentService {

    @f
    @Keep
    suspend fun getCmsConfig(@y url: String): j0<l>

    @f
    @Keep
    suspend fun getDeliveryInfoConfig(@y url: String): j0<b>

    @Keep
    @f
    suspend fun getNativeCheckoutConfig(@y url: String): j0<o>

    /**
     * Same full-URL pattern as getNativeCheckoutConfig but decodes into a different type, p.
     */
    @Keep
    @f
    suspend fun getNativeCheckoutConfigV1(@y url: String): j0<p>

}
