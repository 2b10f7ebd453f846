/*
 * Page event carrying the selected size as a plain string.
 */
package com.raltevo.android.vhbuildertools.pdpevents

class SizeSelected(val size: String) : PdpEvent()
