package com.raltevo.android.vhbuildertools.textstyle

/**
 * Alignments a CMS text block names in HomeScreenItem.alignment (clicks/TextBlockViewHolder,
 * TextBlockAltViewHolder; any other value is start); key() is the CMS value, the lowercase
 * constant name.
 */
enum class TextAlignment {
    CENTRE,
    RIGHT;

    fun key(): String = name.lowercase()
}
