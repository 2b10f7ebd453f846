/*
 * Builds, by hand, the sealed-class serializer that chooses the concrete
 * ScrollableOuterLayoutChildren type while encoding or decoding. As with LayoutSchemaModelInit,
 * the object is a function with no arguments that returns a new serializer on each call. The
 * internal serialization API opt-in is needed to call the SealedClassSerializer constructor
 * directly.
 */
@file:OptIn(InternalSerializationApi::class)

package com.raltevo.android.vhbuildertools.model4

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer over all scrollable outer layout child types
internal object SerializerInitializer : ()-> SealedClassSerializer<ScrollableOuterLayoutChildren> {
    /**
     * Both arrays list the same 17 child types in the same order, and entries are paired by index,
     * so any change must be made to both arrays at the same position. The 17 types are fewer than
     * the 25 node types in LayoutSchemaModelInit. There are no entries here for bottom sheet,
     * overlay, creative response, data icon, data image, slide state trigger, or scrollable column
     * and row, so those cannot be decoded as scrollable outer layout children.
     */
    override fun invoke(): SealedClassSerializer<ScrollableOuterLayoutChildren> = SealedClassSerializer(
        serialName = "com.raltetia.network.model.ScrollableOuterLayoutChildren",
        baseClass = ScrollableOuterLayoutChildren::class,
        subclasses = arrayOf<KClass<out ScrollableOuterLayoutChildren>>(ScrollableOuterLayoutChildren.AccessibilityGrouped::class, ScrollableOuterLayoutChildren.BasicText::class, ScrollableOuterLayoutChildren.CarouselDistribution::class, ScrollableOuterLayoutChildren.CloseButton::class, ScrollableOuterLayoutChildren.Column::class, ScrollableOuterLayoutChildren.GroupedDistribution::class, ScrollableOuterLayoutChildren.OneByOneDistribution::class, ScrollableOuterLayoutChildren.ProgressControl::class, ScrollableOuterLayoutChildren.ProgressIndicator::class, ScrollableOuterLayoutChildren.RichText::class, ScrollableOuterLayoutChildren.Row::class, ScrollableOuterLayoutChildren.StaticIcon::class, ScrollableOuterLayoutChildren.StaticImage::class, ScrollableOuterLayoutChildren.StaticLink::class, ScrollableOuterLayoutChildren.ToggleButtonStateTrigger::class, ScrollableOuterLayoutChildren.When::class, ScrollableOuterLayoutChildren.ZStack::class),
        subclassSerializers = arrayOf<KSerializer<out ScrollableOuterLayoutChildren>>(ScrollableOuterLayoutChildren.AccessibilityGrouped.serializer(), ScrollableOuterLayoutChildren.BasicText.serializer(), ScrollableOuterLayoutChildren.CarouselDistribution.serializer(), ScrollableOuterLayoutChildren.CloseButton.serializer(), ScrollableOuterLayoutChildren.Column.serializer(), ScrollableOuterLayoutChildren.GroupedDistribution.serializer(), ScrollableOuterLayoutChildren.OneByOneDistribution.serializer(), ScrollableOuterLayoutChildren.ProgressControl.serializer(), ScrollableOuterLayoutChildren.ProgressIndicator.serializer(), ScrollableOuterLayoutChildren.RichText.serializer(), ScrollableOuterLayoutChildren.Row.serializer(), ScrollableOuterLayoutChildren.StaticIcon.serializer(), ScrollableOuterLayoutChildren.StaticImage.serializer(), ScrollableOuterLayoutChildren.StaticLink.serializer(), ScrollableOuterLayoutChildren.ToggleButtonStateTrigger.serializer(), ScrollableOuterLayoutChildren.When.serializer(), ScrollableOuterLayoutChildren.ZStack.serializer()),
    )
}
