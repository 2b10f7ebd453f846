package com.raltevo.android.vhbuildertools.text

/**
 * Class to represent platform text style.
 *
 * ```
 * PlatformTextStyle(
 *     includeFontPadding = false
 * )
 * ```
 */
class PlatformTextStyle(
    /** [SpanStyle] to apply on the platform text. */
    spanStyle: SpanStyle?,
    /** [ParagraphStyle] to apply on the platform text. */
    paragraphStyle: ParagraphStyle?
) {
    /**
     * Sets only the paragraph part; the span style stays null.
     */
    constructor(
        includeFontPadding: Boolean = false
    ) : this(
        spanStyle = null,
        paragraphStyle = ParagraphStyle(includeFontPadding)
    )

    /**
     * Same as the padding constructor, but builds the paragraph part from a mode instead.
     */
    constructor(
        mode: ParagraphMode
    ) : this(
        spanStyle = null,
        paragraphStyle = ParagraphStyle(mode)
    )

    /**
     * [SpanStyle] to apply to the platform text.
     */
    val spanStyle: SpanStyle? = spanStyle

    /**
     * [ParagraphStyle] to apply to the platform text.
     */
    val paragraphStyle: ParagraphStyle? = paragraphStyle

    /**
     * Two styles are equal only when both their paragraph and span styles are equal; a null style
     * equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false
        return true
    }

    /**
     * Matches equals: a null style contributes 0, so a style with both parts null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = spanStyle?.hashCode() ?: 0
        // Multiplying by 31 before adding keeps the order of the two parts in the hash.
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
