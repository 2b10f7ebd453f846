/*
 * Callback that ignores its argument and passes the fixed label to outer.b.
 */
package com.raltevo.android.vhbuildertools.animation2

import com.raltevo.android.vhbuildertools.animation2.p

class LabelSelectAction(private val outer: p, private val label: String) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        outer.b(label)
    }
}
