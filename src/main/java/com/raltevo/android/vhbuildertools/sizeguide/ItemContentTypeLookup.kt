package com.raltevo.android.vhbuildertools.sizeguide

/**
 * Default content type for list items: null for every item.
 */
val NoKeyLambda: (Any?) -> Any? = { null }
