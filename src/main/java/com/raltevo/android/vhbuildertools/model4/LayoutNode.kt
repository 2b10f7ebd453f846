/*
 * Models a layout tree as a closed set of variants that kotlinx.serialization decodes
 * polymorphically, choosing the subclass from the SerialName in the class discriminator field.
 * Column, Row, When and ZStack use LayoutNode as their child type, so trees nest recursively. The
 * text, icon and image variants carry only the predicate type.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantNonInteractableChildren")
sealed class LayoutNode {
    /**
     * Renaming any subclass SerialName changes the discriminator value expected in the payload, so
     * existing data would stop decoding to that variant.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnNode<LayoutNode, LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowNode<LayoutNode, LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenNode<LayoutNode, LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackNode<LayoutNode, LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: TextNode<LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconNode<LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: DataIconNode<LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    /**
     * Unlike its siblings, this variant wraps a StaticImageModel, but it is serialized the same
     * way.
     */
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>,
    ) : LayoutNode()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: DataImageNode<LayoutVariantWhenPredicate>,
    ) : LayoutNode()
}
