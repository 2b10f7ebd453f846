/*
 * Declares an empty class whose sole member is an empty companion named Factory.
 */
package com.raltevo.android.vhbuildertools.clicks

class PlpViewHolders {
	companion object Factory
}
