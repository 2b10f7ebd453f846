package com.raltevo.android.vhbuildertools.creditnavtypes

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Nav type for the parcelable Address argument of the credit application destinations.
 */
object AddressNavType : DestinationsNavType<Address?>() {

    private val serializer: DestinationsNavTypeSerializer<Parcelable> =
        DefaultParcelableNavTypeSerializer(Address::class.java)

    override fun get(bundle: Bundle, key: String): Address? = bundle.getParcelable(key) as Address?

    override fun get(savedStateHandle: SavedStateHandle, key: String): Address? = savedStateHandle.get<Address>(key)

    override fun parseValue(value: String): Address? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as Address

    override fun put(bundle: Bundle, key: String, value: Address?) {
        bundle.putParcelable(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Address?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: Address?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
}
