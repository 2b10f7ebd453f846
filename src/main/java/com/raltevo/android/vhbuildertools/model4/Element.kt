/*
 * Models the closed set of layout elements decoded from serialized layout data with
 * kotlinx.serialization. Because Element is sealed and each subclass carries @SerialName, the
 * plugin builds a polymorphic serializer. That serializer picks the subclass from the
 * discriminator value, then decodes the payload. Container variants take Element itself as their
 * child type, so one document can describe a nested tree of any depth.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Each variant wraps a single node, serialized under the "node" element.
@Serializable
sealed class Element {
    /**
     * The SerialName strings, not the Kotlin class names, appear in the data. Renaming a class
     * keeps the wire format, but editing a string stops existing input from decoding.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: AccessibilityGroupNode<AccessibilityGroupedChildren>
    ) : Element()

    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: TextNode<LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: ButtonNode2<LayoutNode, LayoutVariantWhenPredicate>
    ) : Element()

    /**
     * Column, Row, When and ZStack take Element as their child type, so they recurse. CloseButton,
     * CreativeResponse, StaticLink and ToggleButtonStateTrigger take LayoutNode children instead.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: ColumnNode<Element, LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeNode<LayoutNode, LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: DataIconNode<LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: ButtonNode<LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: RichTextNode<LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("Row")
    data class Row(
        val node: RowNode<Element, LayoutVariantWhenPredicate>
    ) : Element()

    /**
     * Both scrollable variants take LayoutVariant as their child type rather than Element or
     * LayoutNode.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(
        val node: ScrollableColumnNode<LayoutVariant, LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<LayoutVariant, LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: StaticIconNode<LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<LayoutNode, LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<LayoutNode, LayoutVariantWhenPredicate>
    ) : Element()

    @Serializable
    @SerialName("When")
    data class When(
        val node: WhenNode<Element, LayoutVariantWhenPredicate>
    ) : Element()

    /**
     * A new variant needs its own subclass here with a distinct SerialName, because the sealed
     * serializer rejects two subclasses that share a serial name.
     */
    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: ZStackNode<Element, LayoutVariantWhenPredicate>
    ) : Element()
}
