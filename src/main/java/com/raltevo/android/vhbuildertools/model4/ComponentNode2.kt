/*
 * Declares two matching lists of nineteen layout node kinds for polymorphic serialization.
 * OuterLayoutChildren is a sealed interface whose factory object hands h a serial name, the base
 * class, a subclass list and a serializer list, then returns whatever h gives back. ComponentNode2
 * is a sealed class whose nested data classes each carry one node model and a @SerialName, and the
 * kotlinx.serialization plugin builds its serializer from them. Column, Row, When and ZStack take
 * ComponentNode2 as their child type, so a layout built from these variants can nest to any depth.
 */
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
/**
 * Declares no members of its own; its only content is the nested factory that supplies its
 * serializer.
 */
sealed interface OuterLayoutChildren {
    /**
     * As a function object it is invoked with no arguments, and invoke hands all the work to h.
     */
    object OuterLayoutChildrenFactory : () -> KSerializer<OuterLayoutChildren> {

        override fun invoke(): KSerializer<OuterLayoutChildren> {
            // The class array and the serializer array are parallel, so entry i of one belongs to
            // entry i of the other. Adding, removing or reordering a subtype means editing both
            // arrays at the same position. Both arrays are kept in alphabetical order. The last
            // argument is an empty array.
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

/**
 * Polymorphic layout node. Each subtype wraps a single node model and is
 * serialized under its own short serial name.
 */
@Serializable
sealed class ComponentNode2 {
    /**
     * Column, Row, When and ZStack take ComponentNode2 as their child parameter, so their children
     * decode through this same sealed serializer. The other variants take LayoutChild,
     * SemanticNode or AccessibilityGroupedLayoutChildren, or take only ContentData.
     */
    @Serializable
    @SerialName("Column")
    data class Column(val node: WTColumnNode<ComponentNode2, ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("Row")
    data class Row(val node: WTRowNode<ComponentNode2, ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("CarouselDistribution")
    data class CarouselDistribution(val node: CarouselNode<ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("GroupedDistribution")
    data class GroupedDistribution(val node: GroupNode<ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("OneByOneDistribution")
    data class OneByOneDistribution(val node: OneByOneDistributionModel<ContentData>) :
        ComponentNode2()
    /**
     * Unlike Column and Row, the two scrollable variants take SemanticNode rather than
     * ComponentNode2 as their child parameter.
     */
    @Serializable
    @SerialName("ScrollableRow")
    data class ScrollableRow(val node: ScrollableRowModel<SemanticNode, ContentData>) :
        ComponentNode2()
    @Serializable
    @SerialName("When")
    data class When(val node: ConditionalNode2<ComponentNode2, ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("StaticImage")
    data class StaticImage(val node: StaticImageModel<ContentData>) :
        ComponentNode2()
    /**
     * StaticLink, ToggleButtonStateTrigger, ProgressControl and CloseButton all take LayoutChild
     * as their child parameter.
     */
    @Serializable
    @SerialName("StaticLink")
    data class StaticLink(val node: StaticLinkModel2<LayoutChild, ContentData>) :
        ComponentNode2()
    @Serializable
    @SerialName("ToggleButtonStateTrigger")
    data class ToggleButtonStateTrigger(val node: ToggleButtonStateTriggerModel2<LayoutChild, ContentData>) :
        ComponentNode2()
    @Serializable
    @SerialName("ScrollableColumn")
    data class ScrollableColumn(val node: WTScrollableColumnNode<SemanticNode, ContentData>) :
        ComponentNode2()
    @Serializable
    @SerialName("RichText")
    data class RichText(val node: WTRichTextNode<ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("BasicText")
    data class BasicText(val node: WTTextNode<ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("StaticIcon")
    data class StaticIcon(val node: WTStaticIconNode<ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("ZStack")
    data class ZStack(val node: WTZStackNode<ComponentNode2, ContentData>) : ComponentNode2()

    @Serializable
    @SerialName("ProgressIndicator")
    data class ProgressIndicator(val node: ProgressIndicatorModel<ContentData>) : ComponentNode2()

    @Serializable
    @SerialName("ProgressControl")
    data class ProgressControl(val node: WTProgressControlNode<LayoutChild, ContentData>) : ComponentNode2()
    @Serializable
    @SerialName("CloseButton")
    data class CloseButton(val node: WTButtonNode2<LayoutChild, ContentData>) : ComponentNode2()
    /**
     * The only variant whose model has no ContentData parameter; its single type argument is
     * AccessibilityGroupedLayoutChildren.
     */
    @Serializable
    @SerialName("AccessibilityGrouped")
    data class AccessibilityGrouped(val node: AccessibilityGroupNode<AccessibilityGroupedLayoutChildren>) :
        ComponentNode2()
}
