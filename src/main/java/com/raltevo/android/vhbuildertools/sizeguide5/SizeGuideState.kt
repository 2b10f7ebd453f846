/*
 * A closed base type, so every subclass must be declared in this package and module.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

sealed class SizeGuideState
