package com.raltevo.android.vhbuildertools.model2

/**
 * The transition settings an element model carries; readers take the styled form (StyledTransition).
 */
interface TransitionProperty
