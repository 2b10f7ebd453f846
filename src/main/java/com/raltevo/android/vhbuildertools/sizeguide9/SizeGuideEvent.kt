/*
 * Sealed root type for size-guide events; subclasses share its package and module.
 */
package com.raltevo.android.vhbuildertools.sizeguide9

sealed class SizeGuideEvent
