/*
 * Sealed hierarchy with one shown case, the stateless singleton Empty.
 */
package com.raltevo.android.vhbuildertools.objects

sealed class Sealed{
    object Empty:Sealed()
}
