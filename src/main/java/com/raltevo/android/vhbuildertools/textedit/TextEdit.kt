/*
 * Records one text edit and derives its kind. The edit holds the text before and after, the
 * cursor, the ranges before and after, and when it happened. type is fixed at construction from
 * which text is empty, and classifyEdit then sorts deletions by how the ranges moved. The
 * companion saver flattens an edit into a list for saved state and rebuilds it in the same field
 * order.
 */
package com.raltevo.android.vhbuildertools.textedit

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import com.raltevo.android.vhbuildertools.text.TextRange
import com.raltevo.android.vhbuildertools.textedit.EditClass.End
import com.raltevo.android.vhbuildertools.textedit.EditClass.Inner
import com.raltevo.android.vhbuildertools.textedit.EditClass.NotByUser
import com.raltevo.android.vhbuildertools.textedit.EditClass.Start
import com.raltevo.android.vhbuildertools.textedit.EditType.Delete
import com.raltevo.android.vhbuildertools.textedit.EditType.Insert
import com.raltevo.android.vhbuildertools.textedit.EditType.Replace
import com.raltevo.android.vhbuildertools.textrange.packRange

class TextEdit(
    val cursor: Int,
    val preText: String,
    val postText: String,
    val newRange: TextRange,
    val oldRange: TextRange,
    val timestamp: Long = System.currentTimeMillis(),
    val isByUser: Boolean = true
) {

    init {
        // At least one side must have text, so an edit with both sides empty throws, and type
        // never meets that case.
        if (preText.isEmpty() && postText.isEmpty()) {
            throw IllegalArgumentException("Either pre or post text must not be empty")
        }
    }

    /**
     * For example, pre empty and post "ab" gives Insert, while pre "ab" and post "c" gives
     * Replace.
     */
    val type = if (preText.isEmpty() && postText.isNotEmpty()) {
        Insert
    } else if (preText.isNotEmpty() && postText.isEmpty()) {
        Delete
    } else {
        Replace
    }

    fun classifyEdit(): EditClass {
        if (type != Delete) return NotByUser

        // Only deletions from a collapsed old range are sorted further; inserts, replacements and
        // deletions over a selection all give NotByUser.
        if (!oldRange.collapsed) return NotByUser

        return if (newRange.collapsed) {
            // For example, an old range collapsed at 5 and a new one collapsed at 6 gives Start,
            // while a new one at 4 or 5 gives End.
            if (newRange.start > oldRange.start) {
                Start
            } else {
                End
            }
        } else {
            // A new range that isn't collapsed counts as Inner only when it starts at both the old
            // start and the cursor.
            if (newRange.start == oldRange.start && newRange.start == cursor) {
                Inner
            } else {
                NotByUser
            }
        }
    }

    companion object {

        val saver = object : Saver<TextEdit, Any> {
            override fun restore(value: Any): TextEdit {
                val list = value as List<*>
                // isByUser is not in the saved list, so a restored edit takes the default true;
                // the casts rely on the order that save writes.
                return TextEdit(
                    list[0] as Int,
                    list[1] as String,
                    list[2] as String,
                    packRange(list[3] as Int, list[4] as Int),
                    packRange(list[5] as Int, list[6] as Int),
                    list[7] as Long
                )
            }

            override fun SaverScope.save(value: TextEdit): Any {
                return listOf(
                    value.cursor,
                    value.preText,
                    value.postText,
                    value.newRange.start,
                    value.newRange.end,
                    value.oldRange.start,
                    value.oldRange.end,
                    value.timestamp
                )
            }
        }

    }
}
