package com.raltevo.android.vhbuildertools.navregistry

import androidx.navigation.NavController

/**
 * Nav controllers currently shown; a controller is removed when its composition leaves.
 */
object NavControllerRegistry {
    val controllers: MutableSet<NavController> = mutableSetOf()
}
