/*
 * Event that carries a URL string and extends ConstructorLockedBase.
 */
package com.raltevo.android.vhbuildertools.pdpevents

class OpenUrl(val url: String): ConstructorLockedBase()
