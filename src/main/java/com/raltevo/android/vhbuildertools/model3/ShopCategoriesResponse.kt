/*
 * Models the shop category tree as nested NavigationNode lists. Each node carries its title,
 * subtitle, an optional alt text, a URL path and a mobile-app flag, and both levels are
 * Serializable.
 */
package com.raltevo.android.vhbuildertools.model3

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ShopCategoriesResponse(
    val navigationNode: List<NavigationNode> = emptyList(),
) : Serializable {
    /**
     * Nodes nest through navigationNode, so an empty child list marks a leaf node.
     */
    data class NavigationNode(
        @SerializedName("title") val  title: String = "",
        @SerializedName("subTitle") val subTitle: String = "",
        @SerializedName("altText") val altText: String? = null,
        @SerializedName("urlPath") val urlPath: String = "",
        @SerializedName("isMobileApp") val isMobileApp: Boolean = false,
        @SerializedName("navigationNode") val navigationNode: List<NavigationNode> = emptyList()
    ) : Serializable
}
