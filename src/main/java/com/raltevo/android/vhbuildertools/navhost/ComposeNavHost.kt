/*
 * Hosts navigation content in Compose. rememberNavController passes a copy of the navigators to
 * uz.d.C inside a replaceable group. NavHost compares its seven inputs, including the host itself,
 * with the previous composition, and either skips or forwards them to e1.b together with
 * navHostContentAlignment, the start route and transitions read from defaultTransitions. It then
 * registers a restart lambda holding the same arguments, so Compose can re-run it alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.navhost

import com.raltevo.android.vhbuildertools.d2.e
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.navcore.DestinationRoute
import com.raltevo.android.vhbuildertools.navcore.FiltersState
import com.raltevo.android.vhbuildertools.navcore.NavMode
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.transitions.ReviewsCallbacks
import com.raltevo.android.vhbuildertools.v7.b0
import com.raltevo.android.vhbuildertools.v7.k0
import com.raltevo.android.vhbuildertools.navigationcompose.e1

class ComposeNavHost(@JvmField val navHostContentAlignment: e) : FiltersState {

    @JvmField
    val defaultMode: NavMode = NavMode.DEFAULT

    fun rememberNavController(navigators: Array<k0<*>>, composer: Composer): b0 {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startReplaceGroup(1218297258)
        // copyOf gives the callee its own array, so later writes to the caller's navigators array
        // do not reach it.
        val navController = com.raltevo.android.vhbuildertools.uz.d.C(navigators.copyOf(), composerImpl)
        composerImpl.endReplaceGroup()
        return navController
    }

    fun NavHost(
        modifier: p,
        route: String,
        start: DestinationRoute,
        defaultTransitions: ReviewsCallbacks,
        navController: b0,
        builder: Function1<*, Unit>,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(803586475)
        // Collect which arguments changed since the last composition.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(route)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // Bit 0x200 of changed picks how start is compared: changed (equality) when the bit is
            // clear, changedInstance (identity) when it is set. A difference is marked 256 and a
            // match 128.
            dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.changed(start) else composerImpl.changedInstance(start)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(defaultTransitions)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(navController)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(builder)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            // The host itself is compared too, because the body reads navHostContentAlignment from
            // it.
            dirty = dirty or (if (composerImpl.changed(this)) 1048576 else 524288)
        }
        // 0x92493 keeps bit 0 plus the low bit of each three-bit slot. 599186 is
        // 2+16+128+1024+8192+65536+524288, meaning every slot is marked same and bit 0 is clear.
        // If route changed, its slot holds 32, bit 16 is clear, and the body runs.
        if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val startRoute = start.route
            val enterTransition = defaultTransitions.enterTransition()
            val exitTransition = defaultTransitions.exitTransition()
            val popEnterTransition = defaultTransitions.enterTransition()
            val popExitTransition = defaultTransitions.exitTransition()
            // The packed masks move each slot to its argument's position in e1.b: navController
            // bits 13-15 go to 1-3, modifier bits 1-3 to 7-9, route bits 4-6 to 13-15, and builder
            // bits 16-18 to bits 1-3 of the second mask.
            e1.b(
                navController,
                startRoute,
                modifier,
                navHostContentAlignment,
                route,
                enterTransition,
                exitTransition,
                popEnterTransition,
                popExitTransition,
                null,
                builder,
                composerImpl,
                ((dirty shr 12) and 0xe) or ((dirty shl 6) and 0x380) or ((dirty shl 9) and 0xe000),
                (dirty shr 15) and 0xe,
                0
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Re-runs this host with the same arguments on recomposition.
            scope.updateScope({ restartComposer: Composer, _: Int ->
                NavHost(modifier, route, start, defaultTransitions, navController, builder, restartComposer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            })
        }
    }
}
