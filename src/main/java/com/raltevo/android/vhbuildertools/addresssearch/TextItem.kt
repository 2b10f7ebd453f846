/*
 * This result type is drawn as a plain row with no trailing arrow.
 */
package com.raltevo.android.vhbuildertools.addresssearch

class TextItem(id: String, text: String, description: String) :
    CreditResult(id, text, description)
