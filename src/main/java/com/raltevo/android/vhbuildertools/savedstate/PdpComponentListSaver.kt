/*
 * Navigation argument type for a nullable ArrayList of bottom-sheet components. Bundle and
 * SavedStateHandle hold the list directly, and routes carry each component's serializer text,
 * joined by "%2C" inside brackets and passed through encodeForRoute. parseValue splits that text
 * back into a new list and keeps the order.
 */
package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent

internal class PdpComponentListSaver(
    val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ArrayList<PdpProductDetailsBottomSheetComponent>?>() {

    override fun get(bundle: Bundle, key: String): ArrayList<PdpProductDetailsBottomSheetComponent>? {
        // Bundle.getParcelableArrayList gives back the stored list, or null if the key is absent.
        return bundle.getParcelableArrayList<PdpProductDetailsBottomSheetComponent>(key)
    }

    public override fun get(savedStateHandle: SavedStateHandle, key: String): ArrayList<PdpProductDetailsBottomSheetComponent>? {
        // The cast is unchecked because of generic erasure, so a wrong element type only fails
        // when an element is used.
        return savedStateHandle.get(key) as ArrayList<PdpProductDetailsBottomSheetComponent>?
    }

    override fun parseValue(value: String): ArrayList<PdpProductDetailsBottomSheetComponent>? {
        if (value == "\u0002null\u0003") return null
        // Any value other than "[]" is parsed element by element; "[]" falls through to an empty
        // list.
        if (value != "[]") {
            // Strip the brackets and split on the encoded comma.
            val parts = value.subSequence(1, value.length - 1).split("%2C")
            val arrayList = ArrayList<PdpProductDetailsBottomSheetComponent>()
            for (part in parts) {
                // Each part is cast, so a serializer result of another type throws
                // ClassCastException.
                arrayList.add(serializer.fromRouteString(part) as PdpProductDetailsBottomSheetComponent)
            }
            return arrayList
        }
        return ArrayList()
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<PdpProductDetailsBottomSheetComponent>?) {
        bundle.putParcelableArrayList(key, value)
    }

    public override fun put(savedStateHandle: SavedStateHandle, key: String, value: ArrayList<PdpProductDetailsBottomSheetComponent>?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: ArrayList<PdpProductDetailsBottomSheetComponent>?): String {
        // A null list becomes the null marker, and an empty list becomes an encoded "[]".
        return if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") { serializer.toRouteString(it) } + "]")
    }
}
