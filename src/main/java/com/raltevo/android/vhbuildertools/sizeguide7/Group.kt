package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * A size guide group as the product size guide query returns it.
 */
interface Group : ItemModel
