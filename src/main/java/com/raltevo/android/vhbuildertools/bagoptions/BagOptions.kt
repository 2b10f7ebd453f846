package com.raltevo.android.vhbuildertools.bagoptions

/**
 * The host of the bag list that its adapter and row holders are given; the promo row casts it
 * to its concrete host to reach the bag screen.
 */
interface BagOptions
