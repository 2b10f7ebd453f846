/*
 * Models a serializable layout tree: each subclass wraps one node, and container nodes take
 * LayoutChild as their child type, so these elements nest recursively.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Children of a layout that take no user interaction.
@Serializable
@SerialName("com.raltetia.network.model.OuterLayoutNonInteractableChildren")
sealed class LayoutChild {
    /**
     * Each SerialName is the type tag written when encoding, so renaming one breaks decoding of
     * existing data.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnNode<LayoutChild, ContentData>
    ) : LayoutChild()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: TextNode<ContentData>
    ) : LayoutChild()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenNode<LayoutChild, ContentData>
    ) : LayoutChild()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackNode<LayoutChild, ContentData>
    ) : LayoutChild()

    /**
     * Text, icon and image variants are leaves, since their nodes take no LayoutChild parameter.
     */
    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconNode<ContentData>
    ) : LayoutChild()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<ContentData>
    ) : LayoutChild()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowNode<LayoutChild, ContentData>
    ) : LayoutChild()
}
