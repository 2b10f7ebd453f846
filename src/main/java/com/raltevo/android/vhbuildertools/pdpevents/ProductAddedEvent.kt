/*
 * Event that carries the name of a product that was added.
 */
package com.raltevo.android.vhbuildertools.pdpevents

class ProductAddedEvent(val productName: String): ConstructorLockedBaseC()
