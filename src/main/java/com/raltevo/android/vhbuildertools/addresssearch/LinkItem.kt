/*
 * This is the result type that ItemRow marks with an arrow.
 */
package com.raltevo.android.vhbuildertools.addresssearch

class LinkItem(id: String, text: String, description: String) :
    CreditResult(id, text, description)
