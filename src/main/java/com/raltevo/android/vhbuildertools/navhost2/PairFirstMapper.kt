package com.raltevo.android.vhbuildertools.navhost2

import kotlin.Pair

/**
 * Returns the first value of a [Pair] as a [String].
 */
object PairFirstMapper : Function1<Pair<*, *>, String> {
    
    override fun invoke(pair: Pair<*, *>): String {
       // Throws ClassCastException when the first value is not a String, including when it is
       // null.
       return pair.first as String
    }
}
