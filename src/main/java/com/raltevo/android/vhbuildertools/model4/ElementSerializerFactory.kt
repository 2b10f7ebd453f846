/*
 * Hands out the kotlinx serializer for the Element sealed hierarchy by being callable as a
 * function: each invoke builds a fresh SealedClassSerializer rather than caching one. Encoding
 * picks the entry matching the runtime subclass, and decoding reads a type discriminator to choose
 * the subtype serializer, with the given string as the base serial name.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for every Element subtype.
@OptIn(InternalSerializationApi::class)
object ElementSerializerFactory : () -> KSerializer<Element> {
    /**
     * The two arrays are paired by index, so the class at position i is encoded with the
     * serializer at position i. Both currently hold 17 entries in the same alphabetical order.
     * Adding a subtype means inserting it at the same position in both arrays. The library rejects
     * arrays of unequal length and duplicate subtype serial names. The opt-in is needed because
     * this SealedClassSerializer constructor is internal API.
     */
    @Suppress("DuplicatedCode", "UNCHECKED_CAST")
    override operator fun invoke(): KSerializer<Element> =
        SealedClassSerializer(
            "com.raltetia.network.model.LayoutVariantChildren",
            Element::class,
            arrayOf(
                Element.AccessibilityGrouped::class,
                Element.BasicText::class,
                Element.CloseButton::class,
                Element.Column::class,
                Element.CreativeResponse::class,
                Element.DataIcon::class,
                Element.DataImage::class,
                Element.RichText::class,
                Element.Row::class,
                Element.ScrollableColumn::class,
                Element.ScrollableRow::class,
                Element.StaticIcon::class,
                Element.StaticImage::class,
                Element.StaticLink::class,
                Element.ToggleButtonStateTrigger::class,
                Element.When::class,
                Element.ZStack::class
            ),
            arrayOf(
                Element.AccessibilityGrouped.serializer(),
                Element.BasicText.serializer(),
                Element.CloseButton.serializer(),
                Element.Column.serializer(),
                Element.CreativeResponse.serializer(),
                Element.DataIcon.serializer(),
                Element.DataImage.serializer(),
                Element.RichText.serializer(),
                Element.Row.serializer(),
                Element.ScrollableColumn.serializer(),
                Element.ScrollableRow.serializer(),
                Element.StaticIcon.serializer(),
                Element.StaticImage.serializer(),
                Element.StaticLink.serializer(),
                Element.ToggleButtonStateTrigger.serializer(),
                Element.When.serializer(),
                Element.ZStack.serializer()
            ),
        )
}
