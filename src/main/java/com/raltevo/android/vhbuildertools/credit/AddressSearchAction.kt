/*
 * Defines a Search action that carries a free-text query string.
 */
package com.raltevo.android.vhbuildertools.credit

class Search(val query: String) : AddressSearchAction()
