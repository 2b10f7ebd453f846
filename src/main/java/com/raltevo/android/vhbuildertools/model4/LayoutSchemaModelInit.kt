/*
 * Builds, by hand, the sealed-class serializer that chooses the concrete LayoutSchemaModel node
 * type while encoding or decoding. The object is itself a function with no arguments, so callers
 * invoke it to get the serializer, and each call builds a new instance. Opting in to the internal
 * serialization API is what allows calling the SealedClassSerializer constructor directly.
 */
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer over all layout node types
internal object `LayoutSchemaModelInit` : ()->SealedClassSerializer<LayoutSchemaModel> {
    /**
     * The two arrays are paired by position: the class at index n is handled by the serializer at
     * index n. Both lists must therefore keep the same length and order, and a node type added to
     * one must go into the other at the same spot. A node type missing from these arrays has no
     * serializer here, so encoding or decoding it through this serializer fails. The serial name
     * uses the same com.raltetia.network.model prefix as the other models in this package.
     */
    override fun invoke(): SealedClassSerializer<LayoutSchemaModel> = SealedClassSerializer(
        serialName = "com.raltetia.network.model.LayoutSchemaModel",
        baseClass = LayoutSchemaModel::class,
        subclasses = arrayOf<KClass<out LayoutSchemaModel>>(LayoutSchemaModel.AccessibilityGroupedNode::class, LayoutSchemaModel.BasicTextNode::class, LayoutSchemaModel.BottomSheetNode::class, LayoutSchemaModel.CarouselDistributionNode::class, LayoutSchemaModel.CloseButtonNode::class, LayoutSchemaModel.ColumnNode::class, LayoutSchemaModel.CreativeResponseNode::class, LayoutSchemaModel.DataIconNode::class, LayoutSchemaModel.DataImageNode::class, LayoutSchemaModel.GroupedDistributionNode::class, LayoutSchemaModel.OneByOneDistributionNode::class, LayoutSchemaModel.OverlayNode::class, LayoutSchemaModel.ProgressControlNode::class, LayoutSchemaModel.ProgressIndicatorNode::class, LayoutSchemaModel.RichTextNode::class, LayoutSchemaModel.RowNode::class, LayoutSchemaModel.ScrollableColumnNode::class, LayoutSchemaModel.ScrollableRowNode::class, LayoutSchemaModel.SlideStateTriggerNode::class, LayoutSchemaModel.StaticIconNode::class, LayoutSchemaModel.StaticImageNode::class, LayoutSchemaModel.StaticLinkNode::class, LayoutSchemaModel.ToggleButtonStateTriggerNode::class, LayoutSchemaModel.WhenNode::class, LayoutSchemaModel.ZStackNode::class),
        subclassSerializers = arrayOf<KSerializer<out LayoutSchemaModel>>(LayoutSchemaModel.AccessibilityGroupedNode.serializer(), LayoutSchemaModel.BasicTextNode.serializer(), LayoutSchemaModel.BottomSheetNode.serializer(), LayoutSchemaModel.CarouselDistributionNode.serializer(), LayoutSchemaModel.CloseButtonNode.serializer(), LayoutSchemaModel.ColumnNode.serializer(), LayoutSchemaModel.CreativeResponseNode.serializer(), LayoutSchemaModel.DataIconNode.serializer(), LayoutSchemaModel.DataImageNode.serializer(), LayoutSchemaModel.GroupedDistributionNode.serializer(), LayoutSchemaModel.OneByOneDistributionNode.serializer(), LayoutSchemaModel.OverlayNode.serializer(), LayoutSchemaModel.ProgressControlNode.serializer(), LayoutSchemaModel.ProgressIndicatorNode.serializer(), LayoutSchemaModel.RichTextNode.serializer(), LayoutSchemaModel.RowNode.serializer(), LayoutSchemaModel.ScrollableColumnNode.serializer(), LayoutSchemaModel.ScrollableRowNode.serializer(), LayoutSchemaModel.SlideStateTriggerNode.serializer(), LayoutSchemaModel.StaticIconNode.serializer(), LayoutSchemaModel.StaticImageNode.serializer(), LayoutSchemaModel.StaticLinkNode.serializer(), LayoutSchemaModel.ToggleButtonStateTriggerNode.serializer(), LayoutSchemaModel.WhenNode.serializer(), LayoutSchemaModel.ZStackNode.serializer()),
    )
}
