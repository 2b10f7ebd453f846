package com.raltevo.android.vhbuildertools.shopdestinations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

/**
 * Nav type for the subcategory screen's Array<ShopCategory> argument, written as the generated
 * Parcelable array nav types are (see savedstate/ColourArraySaver): "[a%2Cb]" in the route.
 */
internal class ShopCategoryArrayNavType(
    val serializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<Array<ActCategoriesConfig.ShopCategory>?>() {

    override fun get(bundle: Bundle, key: String): Array<ActCategoriesConfig.ShopCategory>? {
        return bundle.getParcelableArray(key)?.map { it as ActCategoriesConfig.ShopCategory }?.toTypedArray()
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Array<ActCategoriesConfig.ShopCategory>? {
        return (savedStateHandle.get<Any?>(key) as Array<*>?)?.map { it as ActCategoriesConfig.ShopCategory }?.toTypedArray()
    }

    override fun parseValue(value: String): Array<ActCategoriesConfig.ShopCategory>? {
        if (value == "\u0002null\u0003") return null
        if (value == "[]") return arrayOf()
        val parts = value.subSequence(1, value.length - 1).split("%2C")
        return Array(parts.size) { i -> serializer.fromRouteString(parts[i]) as ActCategoriesConfig.ShopCategory }
    }

    override fun put(bundle: Bundle, key: String, value: Array<ActCategoriesConfig.ShopCategory>?) {
        bundle.putParcelableArray(key, value)
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Array<ActCategoriesConfig.ShopCategory>?) {
        savedStateHandle[key] = value
    }

    override fun serializeValue(value: Array<ActCategoriesConfig.ShopCategory>?): String {
        return if (value == null) "%02null%03" else encodeForRoute("[" + value.joinToString("%2C") { serializer.toRouteString(it) } + "]")
    }
}

internal val shopCategoryArrayNavType =
    ShopCategoryArrayNavType(DefaultParcelableNavTypeSerializer(ActCategoriesConfig.ShopCategory::class.java))
