package com.raltevo.android.vhbuildertools.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navtype.ObjectNavType
import com.raltevo.android.vhbuildertools.navtype.StringSerializer
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent

internal class PdpComponentListSaver(
    private val serializer: StringSerializer<PdpProductDetailsBottomSheetComponent?>
) : ObjectNavType<ArrayList<PdpProductDetailsBottomSheetComponent>>() {

    override fun getFromBundle(bundle: Bundle, key: String): Any? {
        return bundle.getParcelableArrayList(key) as ArrayList<PdpProductDetailsBottomSheetComponent>?
    }

    public override fun getFromSavedState(savedStateHandle: SavedStateHandle, key: String): ArrayList<PdpProductDetailsBottomSheetComponent>? {
        return savedStateHandle.get(key) as ArrayList<PdpProductDetailsBottomSheetComponent>?
    }

    override fun parseValue(value: String): ArrayList<PdpProductDetailsBottomSheetComponent>? {
        // The marker gives null, while "[]" gives an empty list rather than null.
        if (value == "\u0002null\u0003") return null
        if (value != "[]") {
            // Strip the brackets and split on the encoded comma.
            val parts = value.subSequence(1, value.length - 1).split("%2C")
            val arrayList = ArrayList<PdpProductDetailsBottomSheetComponent>()
            for (str in parts) {
                // A cast failure or a serializer exception here aborts the whole list.
                arrayList.add(serializer.deserialize(str) as PdpProductDetailsBottomSheetComponent)
            }
            return arrayList
        }
        // Reached only for "[]".
        return ArrayList()
    }

    override fun putToBundle(bundle: Bundle, key: String, value: ArrayList<PdpProductDetailsBottomSheetComponent>?) {
        bundle.putParcelableArrayList(key, value)
    }

    public override fun putToSavedState(savedStateHandle: SavedStateHandle, key: String, value: ArrayList<PdpProductDetailsBottomSheetComponent>?) {
        savedStateHandle.f(value, key)
    }
}
