/*
 * Models a serialized layout tree as a sealed kotlinx.serialization hierarchy in which every
 * subclass wraps exactly one node object. On decoding, the subclass is chosen by matching the
 * class discriminator against the @SerialName strings. Container cases (When, ZStack, Column, Row)
 * use LayoutVariant itself as their child type, so the tree nests recursively, while the leaf
 * cases take only the LayoutVariantWhenPredicate type. An unknown discriminator value makes
 * decoding fail, and renaming any @SerialName breaks payloads that are already encoded.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Polymorphic serial name of the sealed hierarchy; each child below is keyed by its own serial name.
@Serializable
@SerialName("com.raltetia.network.model.ScrollableLayoutVariantChildren")
sealed class LayoutVariant {
    /**
     * Because the child type is LayoutVariant, a When branch can hold any other case, including
     * another When.
     */
    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenNode<LayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackNode<LayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnNode<LayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowNode<LayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: TextNode<LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: ButtonNode<LayoutVariantWhenPredicate>
    ): LayoutVariant()

    /**
     * StaticLink, ToggleButtonStateTrigger, CreativeResponse and CloseButton are the cases whose
     * children are typed as ChildLayoutVariant instead of LayoutVariant, so their subtrees decode
     * through that other hierarchy.
     */
    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<ChildLayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    /**
     * This is the only case with no LayoutVariantWhenPredicate parameter, and its children come
     * from AccessibilityGroupedChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupNode<AccessibilityGroupedChildren>
    ): LayoutVariant()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: DataIconNode<LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconNode<LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<ChildLayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeNode<ChildLayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextNode<LayoutVariantWhenPredicate>
    ): LayoutVariant()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: ButtonNode2<ChildLayoutVariant, LayoutVariantWhenPredicate>
    ): LayoutVariant()
}
