/*
 * Wraps one animation into a callback that ignores its argument: if d.x accepts the animation, the
 * result is stored in the owner's map, otherwise the animation's f() is handed to p.a.
 */
package com.raltevo.android.vhbuildertools.animation2

import com.raltevo.android.vhbuildertools.h0.h2
import com.raltevo.android.vhbuildertools.uz.d
import com.raltevo.android.vhbuildertools.animation2.p
import com.raltevo.android.vhbuildertools.z3.e

class AnimationRegisterAction(private val animation: h2, private val outer: p) : (Any?) -> Unit {

    fun registerAnimation(obj: Any?) {
        val parsed = d.x(animation)
        if (parsed != null) {
            // The parsed value is both the key and the input of its own map entry, so a repeat
            // replaces the earlier entry.
            outer.g().put(parsed, e(parsed))
            return
        }
        // Animation could not be parsed; hand its label back to the owner
        p.a(outer, animation.f())
    }

    override fun invoke(obj: Any?) {
        registerAnimation(obj)
    }
}
