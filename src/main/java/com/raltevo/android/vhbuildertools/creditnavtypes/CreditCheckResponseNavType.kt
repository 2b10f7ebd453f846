package com.raltevo.android.vhbuildertools.creditnavtypes

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Nav type for the parcelable CreditCheckResponse argument of the credit application destinations.
 */
object CreditCheckResponseNavType : DestinationsNavType<CreditCheckResponse?>() {

    private val serializer: DestinationsNavTypeSerializer<Parcelable> =
        DefaultParcelableNavTypeSerializer(CreditCheckResponse::class.java)

    override fun get(bundle: Bundle, key: String): CreditCheckResponse? = bundle.getParcelable(key) as CreditCheckResponse?

    override fun get(savedStateHandle: SavedStateHandle, key: String): CreditCheckResponse? = savedStateHandle.get<CreditCheckResponse>(key)

    override fun parseValue(value: String): CreditCheckResponse? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as CreditCheckResponse

    override fun put(bundle: Bundle, key: String, value: CreditCheckResponse?) {
        bundle.putParcelable(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: CreditCheckResponse?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: CreditCheckResponse?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
}
