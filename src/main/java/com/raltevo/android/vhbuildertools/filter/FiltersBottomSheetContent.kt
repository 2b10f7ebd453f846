/*
 * Hosts the filters navigation. It takes the filters nav graph from PlpNavGraphs and remembers one
 * FilterListDestinationRegistration. It then passes both, together with filtersViewModel and
 * navController, to BindingAdapters.filtersNavHost, leaving the remaining optional arguments null.
 */
package com.raltevo.android.vhbuildertools.filter

import com.raltevo.android.vhbuildertools.callbacks.FilterListDestinationRegistration
import com.raltevo.android.vhbuildertools.filterstate.FiltersState
import com.raltevo.android.vhbuildertools.navgraphs.PlpNavGraphs
import com.raltevo.android.vhbuildertools.navigation.BindingAdapters
import com.raltevo.android.vhbuildertools.q0.c0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.v7.b0
import com.ramcosta.composedestinations.generated.plp.navgraphs.FiltersGraph

class FiltersBottomSheetContent(
    private val filtersViewModel: FiltersState,
    private val navController: b0
) : Function3<c0, Composer?, Int, Unit> {
    override fun invoke(p1: c0, p2: Composer?, p3: Int) {
        val changed = p3

        // Skips the body only when the flags masked with 17 equal 16 and the composer reports it
        // can skip; any other combination recomposes.
        if ((changed and 17) == 16 && p2!!.skipping)
            p2!!.skipToGroupEnd()
        else {
            val navGraph: FiltersGraph = PlpNavGraphs.filters
            val composer = p2 as Composer
            composer.startReplaceGroup(-9932849)
            // No keys guard this value. The registration is created on the first pass, when
            // rememberedValue returns Composer.Empty, and the same instance is passed to
            // filtersNavHost on every later recomposition.
            var callback = composer.rememberedValue()
            if (callback === Composer.Empty) {
                callback = FilterListDestinationRegistration()
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            BindingAdapters.filtersNavHost(
                navGraph,
                null,
                null,
                null,
                filtersViewModel,
                navController,
                null,
                callback as Function1<*, *>,
                composer,
                12582912,
                78
            )
        }
    }
}
