/*
 * Defines the sealed LayoutElement family of nineteen subtypes, plus a zero-argument lambda object
 * that feeds h the data for polymorphic handling of that family. invoke passes h a serial name,
 * the base class, an array of the nineteen subclasses, an array of their nested serializer objects
 * in matching order, and an empty trailing array. Each subtype compares, hashes and prints itself
 * only through its node. Two wrappers are therefore equal exactly when they are the same subtype
 * and hold equal nodes.
 */
package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.SealedClassSerializer
import kotlin.jvm.internal.Lambda

// Supplies the polymorphic serializer covering every LayoutElement subtype.
class LayoutElementSerializerFactory : Lambda<Any>(0), () -> Any {
    /**
     * Nothing is cached here; every call allocates fresh arrays and calls h again.
     */
    override fun invoke(): Any {
        // The class and serializer arrays are ordered alike, by subclass name, and the serializer
        // at each position belongs to the class at that position. A new subtype has to go into
        // both arrays at the same index.
        return h(
            "com.raltetia.network.model.ModalChildren",
            LayoutElement::class,
            arrayOf(
                LayoutElement.AccessibilityGroupedElement::class,
                LayoutElement.BasicTextElement::class,
                LayoutElement.CarouselDistributionElement::class,
                LayoutElement.CloseButtonElement::class,
                LayoutElement.ColumnElement::class,
                LayoutElement.GroupedDistributionElement::class,
                LayoutElement.OneByOneDistributionElement::class,
                LayoutElement.ProgressControlElement::class,
                LayoutElement.ProgressIndicatorElement::class,
                LayoutElement.RichTextElement::class,
                LayoutElement.RowElement::class,
                LayoutElement.ScrollableColumnElement::class,
                LayoutElement.ScrollableRowElement::class,
                LayoutElement.StaticIconElement::class,
                LayoutElement.StaticImageElement::class,
                LayoutElement.StaticLinkElement::class,
                LayoutElement.ToggleButtonStateTriggerElement::class,
                LayoutElement.WhenElement::class,
                LayoutElement.ZStackElement::class,
            ),
            arrayOf(
                LayoutElement.AccessibilityGroupedElement.AccessibilityGroupedSerializer,
                LayoutElement.BasicTextElement.BasicTextSerializer,
                LayoutElement.CarouselDistributionElement.CarouselDistributionSerializer,
                LayoutElement.CloseButtonElement.CloseButtonSerializer,
                LayoutElement.ColumnElement.ColumnSerializer,
                LayoutElement.GroupedDistributionElement.GroupedDistributionSerializer,
                LayoutElement.OneByOneDistributionElement.OneByOneDistributionSerializer,
                LayoutElement.ProgressControlElement.ProgressControlSerializer,
                LayoutElement.ProgressIndicatorElement.ProgressIndicatorSerializer,
                LayoutElement.RichTextElement.RichTextSerializer,
                LayoutElement.RowElement.RowSerializer,
                LayoutElement.ScrollableColumnElement.ScrollableColumnSerializer,
                LayoutElement.ScrollableRowElement.ScrollableRowSerializer,
                LayoutElement.StaticIconElement.StaticIconSerializer,
                LayoutElement.StaticImageElement.StaticImageSerializer,
                LayoutElement.StaticLinkElement.StaticLinkSerializer,
                LayoutElement.ToggleButtonStateTriggerElement.ToggleButtonStateTriggerSerializer,
                LayoutElement.WhenElement.WhenSerializer,
                LayoutElement.ZStackElement.ZStackSerializer,
            ),
            arrayOf()
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LayoutElementSerializerFactory()
    }
}

/**
 * Serializable element of a layout tree; every subtype wraps a single node.
 */
public sealed class LayoutElement {
    /**
     * Like every subtype here, the class is final, so the is-check in equals matches this exact
     * type only.
     */
    public class BasicTextElement(public val node: BasicTextNode<LayoutProperties>) : LayoutElement() {
        /**
         * The identity check short-circuits first; otherwise equality rests on the node alone, so
         * two separately built BasicTextElement instances over equal nodes compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BasicTextElement) return false
            return node == other.node
        }

        /**
         * Hashes only the node, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int = node.hashCode()

        /**
         * The label drops the Element suffix, so the output reads BasicText(node=...).
         */
        override fun toString(): String = "BasicText(node=$node)"
    }

    /**
     * Same shape as BasicTextElement but over a RichTextNode; a RichTextElement never equals a
     * BasicTextElement, because the is-check fails first.
     */
    public class RichTextElement(public val node: RichTextNode<LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RichTextElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "RichText(node=$node)"
    }

    /**
     * ColumnNode takes LayoutElement as its first type argument, so the node's type refers back to
     * this sealed hierarchy.
     */
    public class ColumnElement(public val node: ColumnNode<LayoutElement, LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColumnElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "Column(node=$node)"
    }

    /**
     * RowNode also takes LayoutElement as a type argument, like ColumnNode.
     */
    public class RowElement(public val node: RowNode<LayoutElement, LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RowElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "Row(node=$node)"
    }

    /**
     * ZStackNode is likewise parameterized with LayoutElement.
     */
    public class ZStackElement(public val node: ZStackNode<LayoutElement, LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZStackElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "ZStack(node=$node)"
    }

    /**
     * WhenNode is the fourth and last node type here that takes LayoutElement as a type argument;
     * the others use content or property types only.
     */
    public class WhenElement(public val node: WhenNode<LayoutElement, LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WhenElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "When(node=$node)"
    }

    /**
     * The carousel, grouped and one-by-one distribution wrappers carry nodes parameterized by
     * LayoutProperties alone.
     */
    public class CarouselDistributionElement(
        public val node: CarouselDistributionNode<LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CarouselDistributionElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "CarouselDistribution(node=$node)"
    }

    public class GroupedDistributionElement(
        public val node: GroupedDistributionNode<LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GroupedDistributionElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "GroupedDistribution(node=$node)"
    }

    public class OneByOneDistributionElement(
        public val node: OneByOneDistributionNode<LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OneByOneDistributionElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "OneByOneDistribution(node=$node)"
    }

    /**
     * The only subtype whose node type argument is AccessibilityGroupedContent instead of
     * LayoutProperties.
     */
    public class AccessibilityGroupedElement(
        public val node: AccessibilityGroupedNode<AccessibilityGroupedContent>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccessibilityGroupedElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "AccessibilityGrouped(node=$node)"
    }

    /**
     * ProgressIndicatorNode takes only LayoutProperties, unlike ProgressControlNode below, which
     * also takes ClickableContent.
     */
    public class ProgressIndicatorElement(
        public val node: ProgressIndicatorNode<LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProgressIndicatorElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "ProgressIndicator(node=$node)"
    }

    /**
     * ProgressControl, ToggleButtonStateTrigger, CloseButton and StaticLink are the four subtypes
     * whose nodes take ClickableContent as their first type argument.
     */
    public class ProgressControlElement(
        public val node: ProgressControlNode<ClickableContent, LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProgressControlElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "ProgressControl(node=$node)"
    }

    /**
     * Equality checks the subtype before the node, so this wrapper never equals a
     * CloseButtonElement, even though both node types share the same type arguments.
     */
    public class ToggleButtonStateTriggerElement(
        public val node: ToggleButtonStateTriggerNode<ClickableContent, LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToggleButtonStateTriggerElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "ToggleButtonStateTrigger(node=$node)"
    }

    public class CloseButtonElement(
        public val node: CloseButtonNode<ClickableContent, LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseButtonElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "CloseButton(node=$node)"
    }

    public class StaticLinkElement(
        public val node: StaticLinkNode<ClickableContent, LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StaticLinkElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "StaticLink(node=$node)"
    }

    /**
     * StaticImageNode, and StaticIconNode below, take only LayoutProperties.
     */
    public class StaticImageElement(public val node: StaticImageNode<LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StaticImageElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "StaticImage(node=$node)"
    }

    public class StaticIconElement(public val node: StaticIconNode<LayoutProperties>) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StaticIconElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "StaticIcon(node=$node)"
    }

    /**
     * ScrollableColumn and ScrollableRow are the two subtypes whose nodes take ScrollableContent
     * as their first type argument.
     */
    public class ScrollableColumnElement(
        public val node: ScrollableColumnNode<ScrollableContent, LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScrollableColumnElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        override fun toString(): String = "ScrollableColumn(node=$node)"
    }

    public class ScrollableRowElement(
        public val node: ScrollableRowNode<ScrollableContent, LayoutProperties>
    ) : LayoutElement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScrollableRowElement) return false
            return node == other.node
        }

        override fun hashCode(): Int = node.hashCode()

        /**
         * Prints ScrollableRow(node=...), following the same suffix-free label pattern as every
         * other subtype.
         */
        override fun toString(): String = "ScrollableRow(node=$node)"
    }
}
