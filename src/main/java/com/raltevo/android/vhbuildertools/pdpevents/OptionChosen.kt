/*
 * A PDP event carrying the option the user picked.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.productui.Option

class OptionChosen(val option: Option): PdpEvent()
