package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Fields of a size guide filter option fragment.
 */
interface OptionFields : FilterItem
