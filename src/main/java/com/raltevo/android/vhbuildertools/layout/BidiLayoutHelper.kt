package com.raltevo.android.vhbuildertools.layout

import android.text.Layout
import android.text.TextUtils
import com.raltevo.android.vhbuildertools.text.adjustLineForOffset
import java.text.Bidi

/**
 * Finds caret positions in mixed-direction text by splitting the layout text into paragraphs at
 * each '\n' and caching one Bidi per paragraph.
 */
internal class BidiLayoutHelper(private val layout: Layout) {
    /**
     * A list of paragraph ends.
     *
     * The last value in the list is equal to the length of the text.
     */
    private val paragraphEnds: List<Int>

    /**
     * Represents a contiguous run of text whose characters are all in the same orientation.
     *
     * @param start the start offset of the run, inclusive
     * @param end the end offset of the run, exclusive
     * @param isRtl true if the run is an RTL run, false if it is an LTR run
     */
    private data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Scratch buffer for paragraph chars. It is reused only while no cached Bidi holds it, and it
     * grows but never shrinks.
     */
    private var charBuffer: CharArray? = null

    init {
        val paragraphEnds = ArrayList<Int>()

        var index = 0
        // do-while so empty text still yields one paragraph, [0]. For "ab\ncd" the ends are [3,
        // 5]. For "ab\n" they are [3], so a final newline adds no empty paragraph.
        do {
            index = layout.text.indexOf('\n', startIndex = index)
            // If there were no more newlines, index will be -1
            index = if (index < 0) {
                // Paragraph end is the end of the text

                layout.text.length
            } else {
                // Paragraph end is just after the newline character

                index + 1
            }
            // Add the paragraph end index
            paragraphEnds.add(index)
        } while (index < layout.text.length)

        this.paragraphEnds = paragraphEnds
    }

    /**
     * Indexed like paragraphEnds. A separate flag array is needed because null is itself a cached
     * result.
     */
    private val bidiCache = MutableList<Bidi?>(paragraphEnds.size) { null }
    private val bidiCached = BooleanArray(paragraphEnds.size)

    /**
     * Returns null when the paragraph needs no reordering or has a single run. The index must be
     * below the paragraph count.
     */
    fun getParagraphBidi(index: Int): Bidi? {
        if (bidiCached[index]) {
            return bidiCache[index]
        }

        val start: Int
        val end: Int
        val arrayIndex = index - 1

        // Paragraph 0 has no previous end, so it starts at 0.
        if (index == 0) {
            start = 0
            end = paragraphEnds[0]
        } else {
            start = paragraphEnds[arrayIndex]
            end = paragraphEnds[index]
        }

        val length = end - start

        // Reuse the shared buffer when it is large enough
        var charBuffer = charBuffer

        if (charBuffer == null || charBuffer.size < length) {
            charBuffer = CharArray(length)
        }

        TextUtils.getChars(layout.text, start, end, charBuffer, 0)

        // Only the first length chars belong to this paragraph; a reused buffer may hold stale
        // chars beyond them.
        val result = if (Bidi.requiresBidi(charBuffer, 0, length)) {
            val paragraphLevel =
                if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(index))) == Layout.DIR_RIGHT_TO_LEFT) {
                    Bidi.DIRECTION_RIGHT_TO_LEFT
                } else {
                    Bidi.DIRECTION_LEFT_TO_RIGHT
                }

            val bidi = Bidi(charBuffer, 0, null, 0, length, paragraphLevel)

            if (bidi.runCount == 1) {
                // A single run means the whole paragraph has one direction
                null
            } else {
                bidi
            }
        } else {
            null
        }

        // Both entries are written together, so a flagged index always has its final value.
        bidiCache[index] = result
        bidiCached[index] = true

        // A cached Bidi keeps using its buffer, so that buffer must not be shared afterwards
        this.charBuffer = if (result == null) charBuffer else this.charBuffer.takeIf { it !== charBuffer }

        return result
    }

    /**
     * Returns the horizontal position of the caret for the given character offset, with the
     * offset clamped to the end of its line.
     *
     * @param pos the character offset
     * @param primary true for the primary horizontal position, false for the secondary one
     * @return the horizontal position of the caret, in pixels
     *
     * @see Layout.getPrimaryHorizontal
     * @see Layout.getSecondaryHorizontal
     */
    fun getOffsetHorizontal(pos: Int, primary: Boolean): Float {
        // Adjust the position to the end of the line if necessary
        val pos = minOf(pos, layout.getLineEnd(layout.getLineForOffset(pos)))

        // Return one of the positions
        return if (primary) {
            layout.getPrimaryHorizontal(pos)
        } else {
            layout.getSecondaryHorizontal(pos)
        }
    }

    /**
     * Calculates the horizontal position of the caret for a given character offset.
     *
     * At the start or the end of a line, the directions of the bidi runs on that line decide
     * where the caret is placed.
     *
     * @param pos the character offset
     * @param primary true if the caret is a primary insertion point, false if it is a secondary
     *     insertion point
     * @param clamped true to treat an offset between lines as the end of the previous line;
     *     false returns the plain [getOffsetHorizontal] result
     * @return the horizontal position of the caret, in pixels
     *
     * @see Layout.getPrimaryHorizontal
     * @see Layout.getSecondaryHorizontal
     */
    fun getCursorHorizontal(pos: Int, primary: Boolean, clamped: Boolean): Float {
        // Unclamped offsets skip the run logic entirely.
        if (!clamped) {
            return getOffsetHorizontal(pos, primary)
        }

        // Get information about the line we are on
        val line = layout.adjustLineForOffset(pos, clamped)
        val min = layout.getLineStart(line)
        val max = layout.getLineEnd(line)

        // Only at a line start or end can the text on the two sides of the
        // offset have different directions
        if ((pos == min) || (pos == max)) {
            // At the start or the end of the text there is only one side
            if (pos == 0 || pos == layout.text.length) {
                return getOffsetHorizontal(pos, primary)
            }

            // Get information about the paragraph
            val paraIdx = getParagraphIndex(pos, clamped)
            // Paragraph direction is taken from the line holding the paragraph start.
            val paraRtl =
                layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paraIdx))) == Layout.DIR_RIGHT_TO_LEFT

            // Skip any trailing whitespace so we get a consistent
            // result (in case the line starts/ends with whitespace)
            val end = skipTrailingWhitespace(max, min)

            // Get the line Bidi object. The bidi offsets are relative to the paragraph, so we
            // need to get the results for the full line and use only the results for the part
            // of the line we're interested in.
            val paraBidi: Bidi? = getParagraphBidi(paraIdx)
            // Bidi offsets are paragraph-relative. With a paragraph starting at 10 and a line
            // spanning 10..25 with the trimmed end at 25, the line Bidi covers 0..15.
            val lineStart = min - getParagraphStart(paraIdx)
            val lineEnd = end - getParagraphStart(paraIdx)
            val lineBidi: Bidi? = paraBidi?.createLineBidi(lineStart, lineEnd)

            // Check whether there is more than a single bidi run on this line. If there is just a
            // single run, then we can treat this line in the same way as a paragraph
            if (lineBidi != null && lineBidi.runCount != 1) {
                // Convert the bidi runs to absolute offsets (valid for the Layout)
                val runs = Array<BidiRun>(lineBidi.runCount) { i ->
                    val start = min + lineBidi.getRunStart(i)
                    // Run limits are exclusive. Adding min converts them back to layout offsets.
                    val limit = min + lineBidi.getRunLimit(i)
                    // Odd embedding levels are RTL.
                    BidiRun(start, limit, lineBidi.getRunLevel(i) % 2 == 1)
                }

                // Levels are read before reordering, since reorderVisually permutes runs according
                // to these levels.
                val levels = ByteArray(lineBidi.runCount) { i ->
                    lineBidi.getRunLevel(i).toByte()
                }

                // Order the runs in visual order
                Bidi.reorderVisually(levels, 0, runs as Array<out Any?>, 0, runs.size)

                // At the line start, find the run that begins there and place the caret
                // at a line edge or at the start of a neighbouring run
                if (pos == min) {
                    // Finds the visual run that begins at the caret offset.
                    var i = 0

                    while (true) {
                        if (i >= runs.size) {
                            i = -1
                            break
                        }
                        if (runs[i].start == pos) {
                            break
                        }
                        ++i
                    }

                    val runIsRtl = runs[i].isRtl
                    val towardsLeft = if (primary || paraRtl == runIsRtl) !paraRtl else paraRtl

                    // Heading left from the leftmost visual run, or right from the rightmost one,
                    // puts the caret on the line edge.
                    val left = i == 0 && towardsLeft
                    val right = i == runs.size - 1 && !towardsLeft

                    return when {
                        left -> layout.getLineLeft(line)
                        right -> layout.getLineRight(line)
                        // Otherwise the caret sits at the start of the visually adjacent run.
                        towardsLeft -> layout.getPrimaryHorizontal(runs[i - 1].start)
                        else -> layout.getPrimaryHorizontal(runs[i + 1].start)
                    }
                } else {

                    // Check trailing whitespace
                    val loc = when {
                        // Runs stop at the trimmed end, so an offset past it is matched against
                        // the trimmed position.
                        pos <= end -> pos
                        else -> skipTrailingWhitespace(pos, min)
                    }

                    var i = 0

                    while (true) {
                        if (i >= runs.size) {
                            i = -1
                            break
                        }
                        if (runs[i].end == loc) {
                            break
                        }
                        ++i
                    }

                    val runIsRtl = runs[i].isRtl
                    // At a line end the rule is mirrored: the default direction follows the
                    // paragraph, and it flips only for a secondary caret in a run of opposite
                    // direction.
                    val towardsLeft = if (!primary && paraRtl != runIsRtl) !paraRtl else paraRtl

                    val left = i == 0 && towardsLeft
                    val right = i == runs.size - 1 && !towardsLeft

                    return when {
                        left -> layout.getLineLeft(line)
                        right -> layout.getLineRight(line)
                        towardsLeft -> layout.getPrimaryHorizontal(runs[i - 1].end)
                        else -> layout.getPrimaryHorizontal(runs[i + 1].end)
                    }
                }
            }

            // A single direction on this line: the caret goes to one of the line edges
            val lineRtl = layout.isRtlCharAt(min)
            val towardsLeft = if (primary || paraRtl == lineRtl) !paraRtl else paraRtl
            // The line start goes toward towardsLeft and the line end goes the opposite way.
            val getLineLeft = when (pos) {
                min -> towardsLeft
                else -> !towardsLeft
            }

            return when {
                getLineLeft -> layout.getLineLeft(line)
                else -> layout.getLineRight(line)
            }
        }

        // Offsets inside a line need no run handling.
        return getOffsetHorizontal(pos, primary)
    }

    /**
     * Finds the paragraph that the specified character offset is in.  If the offset is on the
     * boundary between two paragraphs, the [leftSide] parameter will determine which side to
     * treat that paragraph as being on.
     */
    fun getParagraphIndex(pos: Int, leftSide: Boolean): Int {
        // With ends [3, 5], pos 1 gives paragraph 0. pos 3 gives 0 when leftSide is true,
        // otherwise 1.
        var index = paragraphEnds.binarySearch(pos)

        // If we didn't find the exact character it will return the negation
        // of the index it would be inserted at. Otherwise we need to add one
        // to the index so that the paragraph in question starts *after* this
        // character.
        if (index < 0) {
            // -(index + 1) is the insertion point, which is the paragraph containing pos.
            index = -index.inc()
        } else {
            index += 1
        }

        // If the index is not 0 and this position is at the paragraph boundary and we want
        // the left side then use the previous paragraph.
        return if ((index > 0) && (pos == paragraphEnds[index - 1]) && leftSide) {
            index - 1
        } else {
            index
        }
    }

    /**
     * Gets the start offset of the index'th paragraph.
     */
    fun getParagraphStart(index: Int): Int {
        // Each paragraph starts where the previous one ends.
        return when (index) {
            0 -> 0
            else -> paragraphEnds[index - 1]
        }
    }

    /**
     * Given a character offset and a range, returns the offset just after the last character
     * that is not a trailing whitespace character in that range.
     */
    fun skipTrailingWhitespace(index: Int, min: Int): Int {
        var index = index
        // Never moves below min. An index at or below min comes back unchanged.
        while (index > min && layout.text[index - 1].isTrailingWhitespace()) {
            index -= 1
        }
        return index
    }

    private fun Char.isTrailingWhitespace() : Boolean {
        // Tab is not counted. U+2007 is excluded from the U+2000..U+200A range.
        return this == ' ' ||
                this == '\n' ||
                this == '\u1680' ||
                this >= '\u2000' && this <= '\u200A' && this != '\u2007' ||
                this == '\u205F' ||
                this == '\u3000'
    }
}
