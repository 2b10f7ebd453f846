/*
 * Sealed base of the size guide states; every subclass must share its package and module.
 */
package com.raltevo.android.vhbuildertools.sizeguide6

sealed class SizeGuideState
