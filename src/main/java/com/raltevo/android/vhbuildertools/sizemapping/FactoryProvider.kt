/*
 * Wraps a factory lambda as a callable object; each invoke runs the factory again.
 */
package com.raltevo.android.vhbuildertools.sizemapping

class FactoryProvider(val factory: () -> Any?)
    : (() -> Any?) {

    override fun invoke(): Any? {
        return factory.invoke()
    }
}
