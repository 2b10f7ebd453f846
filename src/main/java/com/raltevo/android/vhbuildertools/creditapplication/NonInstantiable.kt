/*
 * A sealed class whose only constructor is private and which has no nested subclasses, so nothing
 * can create an instance.
 */
package com.raltevo.android.vhbuildertools.creditapplication

internal sealed class NonInstantiable private constructor()
