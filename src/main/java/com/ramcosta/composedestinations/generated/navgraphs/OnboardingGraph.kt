/*
 * Declares the navigation graph at route "onboarding" as a singleton with no arguments, no deep
 * links and no nested graphs. Its destination list holds three entries, and the second of them is
 * also the start route. Each read of a list property builds a new list, while the route, start
 * route, transitions and start direction are set once when the object initializes.
 */
package com.ramcosta.composedestinations.generated.navgraphs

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
import com.raltevo.android.vhbuildertools.oq.e
import com.raltevo.android.vhbuildertools.zj.r

/**
 * Stops code shrinking from removing or renaming the object.
 */
@Keep
object OnboardingGraph : a(), j {
    override val route: String = "onboarding"

    override val baseRoute: String
        get() = route

    override val destinations: List<o>
        get() {
            return listOf(
                com.raltevo.android.vhbuildertools.oq.c.a_3,
                e.a,
                com.raltevo.android.vhbuildertools.oq.a.a_3
            )
        }

    override val nestedNavGraphs: List<p>
        get() = listOf()

    override val startRoute: q = e.a

    override val arguments: List<i>
        get() = listOf()

    override val deepLinks: List<h1>
        get() = listOf()

    override val defaultTransitions: com.raltevo.android.vhbuildertools.bq.a = com.raltevo.android.vhbuildertools.cq.a.a

    /**
     * Computed once during the object's initialization, with the object itself passed as the
     * argument.
     */
    override val defaultStartDirection: h = r.A(OnboardingGraph)

    override val defaultStartArgs: Unit
        get() = Unit

    override fun invoke(navArgs: Unit): h = this

    operator fun invoke(): h = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String = "OnboardingGraph"
}
