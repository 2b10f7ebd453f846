/*
 * An abstract class with no members, holding no state or behaviour.
 */
package com.raltevo.android.vhbuildertools.creditapplication2

abstract class CreditNavConstants
