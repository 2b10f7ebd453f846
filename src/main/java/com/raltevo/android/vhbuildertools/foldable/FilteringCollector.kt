package com.raltevo.android.vhbuildertools.foldable

import com.raltevo.android.vhbuildertools.d9.e0
import com.raltevo.android.vhbuildertools.d9.l
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(
    val collector: FlowCollector<l>,
    val filter: ActivityFilter,
) : FlowCollector<e0> {

    // Forwards only the first feature of type l, if the batch has one.
    override suspend fun emit(value: e0) {
        // Only the first l in the batch is taken; later ones in the same batch are dropped, and a
        // batch with none emits nothing.
        val event = value.a.find { it is l } as? l
        event?.let {
            collector.emit(it)
        }
    }
}
