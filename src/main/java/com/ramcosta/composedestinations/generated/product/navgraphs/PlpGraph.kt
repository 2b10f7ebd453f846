/*
 * Declares the graph at route "product/plp" as a singleton with three destinations, starting at
 * the first one. It has no arguments, nested graphs or deep links, and calling it returns the
 * object itself.
 */
package com.ramcosta.composedestinations.generated.product.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import com.raltevo.android.vhbuildertools.er.a
import com.raltevo.android.vhbuildertools.er.h
import com.raltevo.android.vhbuildertools.er.j
import com.raltevo.android.vhbuildertools.er.o
import com.raltevo.android.vhbuildertools.er.p
import com.raltevo.android.vhbuildertools.er.q
import com.raltevo.android.vhbuildertools.g8.h1
import com.raltevo.android.vhbuildertools.g8.i
import com.raltevo.android.vhbuildertools.qq.e0
import com.raltevo.android.vhbuildertools.qq.u
import com.raltevo.android.vhbuildertools.zj.r

@Keep
object PlpGraph : a(), j {
    override val route: String = "product/plp"

    override val baseRoute: String
        get() = route

    /**
     * Creates a new list on each read, so two reads give equal lists but not the same instance.
     */
    override val destinations: List<o>
        get() {
            return listOf(
                u.a,
                com.raltevo.android.vhbuildertools.qq.h.a,
                e0.a
            )
        }

    override val nestedNavGraphs: List<p>
        get() = listOf()

    /**
     * The same value as the first destination entry, fixed once at initialization.
     */
    override val startRoute: q = u.a

    override val arguments: List<i>
        get() = listOf()

    override val deepLinks: List<h1>
        get() = listOf()

    /**
     * The same transitions value that the other three graphs in these files use.
     */
    override val defaultTransitions: com.raltevo.android.vhbuildertools.bq.a =
        com.raltevo.android.vhbuildertools.cq.a.a

    override val defaultStartDirection: h = r.A(PlpGraph)

    override val defaultStartArgs: Unit
        get() = Unit

    override fun invoke(navArgs: Unit): h = this

    operator fun invoke(): h = this

    override fun argsFrom(bundle: Bundle?) = Unit

    /**
     * Gives a readable name in place of the default string made from the class name and hash.
     */
    override fun toString(): String = "PlpGraph"
}
