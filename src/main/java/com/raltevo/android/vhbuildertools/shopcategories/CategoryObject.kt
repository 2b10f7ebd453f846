package com.raltevo.android.vhbuildertools.shopcategories

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * One node of the category tree. Serializable lets it travel in a Bundle, and a null
 * additionalCategories means no child list.
 */
data class CategoryObject(
    @JsonName("relativeUrl") var relativeUrl: String,
    @JsonName("name") val name: String,
    @JsonName("additionalCategories") val additionalCategories: List<CategoryObject>? = null,
    @JsonName("fileName") val fileName: String? = null,
) : Serializable
