package com.raltevo.android.vhbuildertools.model4


import kotlinx.serialization.SealedClassSerializer
import kotlin.jvm.internal.Lambda

// Supplies the polymorphic serializer covering every LayoutElement subtype.
class LayoutElementSerializerFactory : Lambda<Any>(0), () -> Any {
    /**
     * Builds a new object on every call, so repeated calls do not share one result.
     */
    override fun invoke(): Any {
        // The class array and the serializer array hold 19 entries each, in the same order. A new
        // subtype needs its class and its serializer at the same position in both. The serial name
        // ModalChildren is a literal, so renaming LayoutElement leaves it unchanged.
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
        /**
         * JvmField exposes INSTANCE as a plain static field, so Java callers read it without a
         * getter, and all of them share one factory.
         */
        @JvmField
        val INSTANCE = LayoutElementSerializerFactory()
    }
}
