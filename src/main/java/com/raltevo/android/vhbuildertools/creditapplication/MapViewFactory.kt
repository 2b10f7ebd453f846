/*
 * Acts as a one-argument function whose behaviour is fixed by type. With 0, it runs the options
 * provider on an Int argument and returns Unit. With any other value, it builds a map view from a
 * Context using the provider's options, registers an object built from the view as that context's
 * component callbacks, and keeps it with a second object in the view's tag.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.content.Context
import com.raltevo.android.vhbuildertools.qp.d1
import com.raltevo.android.vhbuildertools.qp.l
import com.raltevo.android.vhbuildertools.qp.m
import com.raltevo.android.vhbuildertools.qp.w0
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView

class MapViewFactory(val type: Int, val optionsProvider: () -> Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The Int argument is only unboxed; the callback ignores it
                p1 as Int
                optionsProvider()
                return Unit
            }
            else -> {
                // An argument that is not a Context throws ClassCastException here, and so does a
                // provider result that is neither null nor GoogleMapOptions.
                val context = p1 as Context
                return MapView(context, optionsProvider() as GoogleMapOptions?).apply {
                    val componentCallback = l(this)
                    context.registerComponentCallbacks(componentCallback)
                    val lifecycleCallbacksProvider = w0(this)


                    setTag(
                        d1(
                            componentCallback,
                            lifecycleCallbacksProvider
                        )
                    )

                    addOnAttachStateChangeListener(m(lifecycleCallbacksProvider))
                }
            }
        }
    }

}
