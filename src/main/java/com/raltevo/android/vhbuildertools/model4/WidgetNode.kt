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
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariantSchemaModel")
sealed class WidgetNode {
    // Builds the polymorphic serializer covering every widget node subtype.
    object LayoutVariantSchemaModelSupplier : () -> KSerializer<WidgetNode> {
        /**
         * SealedClassSerializer is an internal kotlinx.serialization API, hence the opt-in.
         */
        @OptIn(InternalSerializationApi::class)
        override fun invoke(): KSerializer<WidgetNode> {
            // The class array and serializer array are matched by position: each subclass must sit
            // at the same index as its serializer, and both arrays must list the same subtypes. A
            // subtype left out of both cannot be encoded or decoded through this serializer.
            return SealedClassSerializer(
                "com.raltetia.network.model.LayoutVariantSchemaModel",
                WidgetNode::class,
                arrayOf<KClass<out WidgetNode>>(
                    AccessibilityGroupNode::class,
                    BasicTextNode::class,
                    CloseButtonNode::class,
                    ColumnNode::class,
                    CreativeResponseNode::class,
                    DataIconNode::class,
                    DataImageNode::class,
                    RichTextNode::class,
                    RowNode::class,
                    ScrollableColumnNode::class,
                    ScrollableRowNode::class,
                    StaticIconNode::class,
                    StaticImageNode::class,
                    StaticLinkNode::class,
                    ToggleButtonStateTriggerNode::class,
                    WhenNode::class,
                    ZStackNode::class
                ),
                arrayOf<KSerializer<out WidgetNode>>(
                    AccessibilityGroupNode.serializer(),
                    BasicTextNode.serializer(),
                    CloseButtonNode.serializer(),
                    ColumnNode.serializer(),
                    CreativeResponseNode.serializer(),
                    DataIconNode.serializer(),
                    DataImageNode.serializer(),
                    RichTextNode.serializer(),
                    RowNode.serializer(),
                    ScrollableColumnNode.serializer(),
                    ScrollableRowNode.serializer(),
                    StaticIconNode.serializer(),
                    StaticImageNode.serializer(),
                    StaticLinkNode.serializer(),
                    ToggleButtonStateTriggerNode.serializer(),
                    WhenNode.serializer(),
                    ZStackNode.serializer()
                )
            )
        }
    }
}
