/*
 * Empty sealed base type; its subclasses must share this module and package.
 */
package com.raltevo.android.vhbuildertools.credit2

sealed class CreditHelper
