package com.raltevo.android.vhbuildertools.model3

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Tree of shop categories; each node holds its own children, with leaves having an empty list.
 * Serializable so it can pass between screens.
 */
data class ShopCategoriesResponse(
    val navigationNode: List<NavigationNode> = emptyList(),
) : Serializable {
    data class NavigationNode(
        @JsonName("title") val  title: String = "",
        @JsonName("subTitle") val subTitle: String = "",
        @JsonName("altText") val altText: String? = null,
        @JsonName("urlPath") val urlPath: String = "",
        @JsonName("isMobileApp") val isMobileApp: Boolean = false,
        @JsonName("navigationNode") val navigationNode: List<NavigationNode> = emptyList()
    ) : Serializable
}
