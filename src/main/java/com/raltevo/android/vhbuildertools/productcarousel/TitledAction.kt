/*
 * Holds a title string together with a no-argument callback.
 */
package com.raltevo.android.vhbuildertools.productcarousel

class TitledAction(val title: String, val onClick: () -> Unit)
