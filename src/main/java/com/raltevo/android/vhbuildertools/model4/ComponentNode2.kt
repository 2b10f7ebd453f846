package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
/**
 * The serial name string is the type name used when encoding and decoding, so changing it breaks
 * data already encoded under the old name.
 */
sealed interface OuterLayoutChildren {
    object OuterLayoutChildrenFactory : () -> KSerializer<OuterLayoutChildren> {

        override fun invoke(): KSerializer<OuterLayoutChildren> {
            // The class array and the serializer array are paired by position: both must list the
            // same 19 node types in the same order, so add or remove a node type in both at once.
            return h(
                "com.raltetia.network.model.OuterLayoutChildren",
                OuterLayoutChildren::class,
                arrayOf(
                    AccessibilityGroupedNode::class,
                    BasicTextNode::class,
                    CarouselDistributionNode::class,
                    CloseButtonNode::class,
                    ColumnNode::class,
                    GroupedDistributionNode::class,
                    OneByOneDistributionNode::class,
                    ProgressControlNode::class,
                    ProgressIndicatorNode::class,
                    RichTextNode::class,
                    RowNode::class,
                    ScrollableColumnNode::class,
                    ScrollableRowNode::class,
                    StaticIconNode::class,
                    StaticImageNode::class,
                    StaticLinkNode::class,
                    ToggleButtonStateTriggerNode::class,
                    WhenNode::class,
                    ZStackNode::class),
                arrayOf(
                    AccessibilityGroupedNode.AccessibilityGroupedNodeSerializer,
                    BasicTextNode.BasicTextNodeSerializer,
                    CarouselDistributionNode.CarouselDistributionNodeSerializer,
                    CloseButtonNode.CloseButtonNodeSerializer,
                    ColumnNode.ColumnNodeSerializer,
                    GroupedDistributionNode.GroupedDistributionNodeSerializer,
                    OneByOneDistributionNode.OneByOneDistributionNodeSerializer,
                    ProgressControlNode.ProgressControlNodeSerializer,
                    ProgressIndicatorNode.ProgressIndicatorNodeSerializer,
                    RichTextNode.RichTextNodeSerializer,
                    RowNode.RowNodeSerializer,
                    ScrollableColumnNode.ScrollableColumnNodeSerializer,
                    ScrollableRowNode.ScrollableRowNodeSerializer,
                    StaticIconNode.StaticIconNodeSerializer,
                    StaticImageNode.StaticImageNodeSerializer,
                    StaticLinkNode.StaticLinkNodeSerializer,
                    ToggleButtonStateTriggerNode.ToggleButtonStateTriggerNodeSerializer,
                    WhenNode.WhenNodeSerializer,
                    ZStackNode.ZStackNodeSerializer),
                arrayOf(),
            )
        }
    }
}
