/*
 * Models a polymorphic widget tree node for kotlinx.serialization. Each payload carries a
 * discriminator that names one subtype, and that subtype's serializer decodes the wrapped node.
 * Container subtypes nest further content through their generic arguments. Every subtype except
 * AccessibilityGrouped takes LayoutVariantWhenPredicate as its predicate type. The supplier object
 * builds the same sealed serializer explicitly, so its subtype lists and the subtype declarations
 * below must be changed together.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the discriminator shared by every subtype, so renaming it breaks reading
 * stored or received payloads.
 *
 * Sealed so kotlinx.serialization knows every subtype at compile time and can decode
 * polymorphically without registering a module. Each subtype only wraps a single node.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantSchemaModel")
sealed class WidgetNode {
    // Builds the polymorphic serializer covering every widget node subtype.
    object LayoutVariantSchemaModelSupplier : () -> KSerializer<WidgetNode> {
        /**
         * The opt-in is needed because SealedClassSerializer is marked as an internal
         * serialization API.
         */
        @OptIn(InternalSerializationApi::class)
        override fun invoke(): KSerializer<WidgetNode> {
            // The two arrays are paired by index, so the Nth class must sit beside the Nth
            // serializer, and a mismatch pairs a class with the wrong serializer. A subtype left
            // out of both arrays cannot be encoded or decoded through this serializer. The first
            // argument must equal the @SerialName on WidgetNode so both serializers describe the
            // same type.
            return SealedClassSerializer(
                "com.raltetia.network.model.LayoutVariantSchemaModel",
                WidgetNode::class,
                arrayOf<KClass<out WidgetNode>>(
                    AccessibilityGrouped::class,
                    BasicText::class,
                    CloseButton::class,
                    Column::class,
                    CreativeResponse::class,
                    DataIcon::class,
                    DataImage::class,
                    RichText::class,
                    Row::class,
                    ScrollableColumn::class,
                    ScrollableRow::class,
                    StaticIcon::class,
                    StaticImage::class,
                    StaticLink::class,
                    ToggleButtonStateTrigger::class,
                    When::class,
                    ZStack::class
                ),
                arrayOf<KSerializer<out WidgetNode>>(
                    AccessibilityGrouped.serializer(),
                    BasicText.serializer(),
                    CloseButton.serializer(),
                    Column.serializer(),
                    CreativeResponse.serializer(),
                    DataIcon.serializer(),
                    DataImage.serializer(),
                    RichText.serializer(),
                    Row.serializer(),
                    ScrollableColumn.serializer(),
                    ScrollableRow.serializer(),
                    StaticIcon.serializer(),
                    StaticImage.serializer(),
                    StaticLink.serializer(),
                    ToggleButtonStateTrigger.serializer(),
                    When.serializer(),
                    ZStack.serializer()
                )
            )
        }
    }

    /**
     * With default Json settings, an instance encodes as an object whose type key is "Row" and
     * whose node key holds the RowNode.
     */
    @Serializable
    @SerialName("Row")
    data class Row(
        val node: com.raltevo.android.vhbuildertools.model4.RowNode<Element, LayoutVariantWhenPredicate>
    ): WidgetNode()

    /**
     * Decoded only when the discriminator reads "When"; the wrapped node shares Element and the
     * predicate type with Row, ZStack and Column.
     */
    @Serializable
    @SerialName("When")
    data class When(
        val node: com.raltevo.android.vhbuildertools.model4.WhenNode<Element, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Like Row, When and Column, its node is generic over Element, so changing how Element
     * serializes affects all four.
     */
    @Serializable
    @SerialName("ZStack")
    data class ZStack(
        val node: com.raltevo.android.vhbuildertools.model4.ZStackNode<Element, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * StaticIcon and DataIcon take only the predicate type argument, unlike the container
     * subtypes.
     */
    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(
        val node: com.raltevo.android.vhbuildertools.model4.StaticIconNode<LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Needs its own discriminator "DataIcon"; renaming it leaves already stored payloads
     * undecodable.
     */
    @Serializable
    @SerialName("DataIcon")
    data class DataIcon(
        val node: com.raltevo.android.vhbuildertools.model4.DataIconNode<LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Encoded under "BasicText" even though the wrapped type is TextNode; the discriminator comes
     * from this annotation, not from the wrapped type.
     */
    @Serializable
    @SerialName("BasicText")
    data class BasicText(
        val node: TextNode<LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Told apart from BasicText only by the discriminator, so each is decoded by its own node
     * serializer.
     */
    @Serializable
    @SerialName("RichText")
    data class RichText(
        val node: com.raltevo.android.vhbuildertools.model4.RichTextNode<LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Column and ScrollableColumn differ in their first type argument: Element here, LayoutVariant
     * there.
     */
    @Serializable
    @SerialName("Column")
    data class Column(
        val node: com.raltevo.android.vhbuildertools.model4.ColumnNode<Element, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Listed first in both supplier arrays; any reordering must move its class and its serializer
     * together.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(
        val node: com.raltevo.android.vhbuildertools.model4.AccessibilityGroupNode<com.raltevo.android.vhbuildertools.model4.AccessibilityGroupedLayoutChildren>
    ) : WidgetNode()

    /**
     * Wraps StaticImageModel, and the discriminator is still "StaticImage".
     */
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(
        val node: StaticImageModel<LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Decoded when the discriminator reads "DataImage".
     */
    @Serializable
    @SerialName("DataImage")
    data class DataImage(
        val node: ButtonNode<LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Shares LayoutVariant as its first argument with ScrollableRow.
     */
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(
        val node: com.raltevo.android.vhbuildertools.model4.ScrollableColumnNode<LayoutVariant, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Both scroll containers take LayoutVariant rather than Element as their first argument.
     */
    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(
        val node: ScrollableRowModel<LayoutVariant, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * From here to StaticLink, every subtype takes LayoutNode as its first argument alongside the
     * predicate type.
     */
    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(
        val node: ToggleButtonStateTriggerModel<LayoutNode, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * A payload must spell "CloseButton" exactly, since class discriminator lookup by serial name
     * is case-sensitive.
     */
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(
        val node: ButtonNode2<LayoutNode, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Sits between Column and DataIcon in the supplier, which keeps both of its arrays in
     * alphabetical order.
     */
    @Serializable
    @SerialName("CreativeResponse")
    data class CreativeResponse(
        val node: CreativeNode<LayoutNode, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Declared last here but placed after StaticImage in the supplier; declaration order does not
     * affect which serializer is chosen.
     */
    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(
        val node: StaticLinkModel<LayoutNode, LayoutVariantWhenPredicate>
    ) : WidgetNode()

    /**
     * Left empty; the serialization plugin adds serializer() to this companion, so
     * WidgetNode.serializer() resolves through it.
     */
    companion object
}
