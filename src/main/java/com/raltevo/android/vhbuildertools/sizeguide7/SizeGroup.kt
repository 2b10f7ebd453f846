package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Same contract as ItemModel; declares nothing further.
 */
interface SizeGroup : ItemModel
