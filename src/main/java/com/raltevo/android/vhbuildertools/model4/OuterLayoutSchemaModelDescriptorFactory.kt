/*
 * Supplies, through a no-argument function object, the polymorphic serializer for the sealed
 * ScreenNode hierarchy under one serial name. Each invoke builds a fresh SealedClassSerializer
 * from 21 subclass types, 21 matching subclass serializers and no class annotations. When
 * decoding, the subclass is picked by matching the serial name read from the input against the
 * serial names in these serializers' descriptors. When encoding, the subclass is picked from the
 * runtime class of the value.
 */
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.SealedClassSerializer
// Builds the sealed-class serializer covering every ScreenNode subtype.
public object OuterLayoutSchemaModelDescriptorFactory : Function0<SealedClassSerializer<ScreenNode>> {
    /**
     * The two arrays are paired by position, so a subtype added to one must go at the same index
     * in the other. SealedClassSerializer rejects arrays of unequal length and fails if two of the
     * serializers share a serial name.
     */
    override fun invoke(): SealedClassSerializer<ScreenNode> {
        return SealedClassSerializer("com.raltetia.network.model.OuterLayoutSchemaModel", ScreenNode::class, arrayOf(
            ScreenNode.AccessibilityGroupedNode::class,
            ScreenNode.BasicTextNode::class,
            ScreenNode.BottomSheetNode::class,
            ScreenNode.CarouselDistributionNode::class,
            ScreenNode.CloseButtonNode::class,
            ScreenNode.ColumnNode::class,
            ScreenNode.GroupedDistributionNode::class,
            ScreenNode.OneByOneDistributionNode::class,
            ScreenNode.OverlayNode::class,
            ScreenNode.ProgressControlNode::class,
            ScreenNode.ProgressIndicatorNode::class,
            ScreenNode.RichTextNode::class,
            ScreenNode.RowNode::class,
            ScreenNode.ScrollableColumnNode::class,
            ScreenNode.ScrollableRowNode::class,
            ScreenNode.StaticIconNode::class,
            ScreenNode.StaticImageNode::class,
            ScreenNode.StaticLinkNode::class,
            ScreenNode.ToggleButtonStateTriggerNode::class,
            ScreenNode.WhenNode::class,
            ScreenNode.ZStackNode::class,
        ), arrayOf(
            ScreenNode.AccessibilityGroupedNode.AccessibilityGroupedSerializer,
            ScreenNode.BasicTextNode.BasicTextSerializer,
            ScreenNode.BottomSheetNode.BottomSheetSerializer,
            ScreenNode.CarouselDistributionNode.CarouselDistributionSerializer,
            ScreenNode.CloseButtonNode.CloseButtonSerializer,
            ScreenNode.ColumnNode.ColumnSerializer,
            ScreenNode.GroupedDistributionNode.GroupedDistributionSerializer,
            ScreenNode.OneByOneDistributionNode.OneByOneDistributionSerializer,
            ScreenNode.OverlayNode.OverlaySerializer,
            ScreenNode.ProgressControlNode.ProgressControlSerializer,
            ScreenNode.ProgressIndicatorNode.ProgressIndicatorSerializer,
            ScreenNode.RichTextNode.RichTextSerializer,
            ScreenNode.RowNode.RowSerializer,
            ScreenNode.ScrollableColumnNode.ScrollableColumnSerializer,
            ScreenNode.ScrollableRowNode.ScrollableRowSerializer,
            ScreenNode.StaticIconNode.StaticIconSerializer,
            ScreenNode.StaticImageNode.StaticImageSerializer,
            ScreenNode.StaticLinkNode.StaticLinkSerializer,
            ScreenNode.ToggleButtonStateTriggerNode.ToggleButtonStateTriggerSerializer,
            ScreenNode.WhenNode.WhenSerializer,
            ScreenNode.ZStackNode.ZStackSerializer,
        ), arrayOf())
    }
}
