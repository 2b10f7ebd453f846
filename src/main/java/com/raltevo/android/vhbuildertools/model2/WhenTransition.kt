/*
 * Optional in and out transition lists; the out list holds TransitionBase, not Transition.
 */
package com.raltevo.android.vhbuildertools.model2

data class WhenTransition(
    val inTransition: List<Transition>? = null,
    val outTransition: List<TransitionBase>? = null
)
