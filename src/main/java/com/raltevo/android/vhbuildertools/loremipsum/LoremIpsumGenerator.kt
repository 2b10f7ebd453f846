package com.raltevo.android.vhbuildertools.loremipsum

import com.raltevo.android.vhbuildertools.shared.Marker

open class LoremIpsumGenerator @JvmOverloads constructor(@JvmField val maxWords: Int = 500) : Marker<String> {

    /**
     * Yields a single string made of maxWords words; for example, with maxWords 500 and a 100-word
     * list, the list is repeated five times.
     */
    override fun sequenceWords(): Sequence<String> {
        var wordsUsed = 0
        val loremIpsumMaxSize = LoremIpsumWords.words.size
        // Cycles through the word list until maxWords words have been joined.
        return sequenceOf(generateSequence { LoremIpsumWords.words[wordsUsed++ % loremIpsumMaxSize] }.take(this.maxWords).joinToString(" "))
    }
}
