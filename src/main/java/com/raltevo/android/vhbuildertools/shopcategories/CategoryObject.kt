/*
 * Holds a shop category as parsed by Gson: its page URL, name, optional nested child categories
 * and optional image file name.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoryObject(
    @SerializedName("relativeUrl") var relativeUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("additionalCategories") val additionalCategories: List<CategoryObject>? = null,
    @SerializedName("fileName") val fileName: String? = null,
) : Serializable
