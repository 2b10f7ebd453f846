package com.raltevo.android.vhbuildertools.filter

import com.raltevo.android.vhbuildertools.plpnavigation.FilterGroupsDestination
import com.raltevo.android.vhbuildertools.plpnavigation.FilterListDestination
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

/** Graphs of the filter host (FilterRoute). */
object NavGraphs {
    val root = RootGraph
}

/**
 * Root graph of the filter host: starts on the filter groups (FilterScreen) and holds each group's
 * section (FilterGroupSection).
 */
object RootGraph : DirectionNavHostGraphSpec {
    override val route: String = "root"

    override val startRoute: TypedRoute<Unit> = FilterGroupsDestination

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(FilterGroupsDestination, FilterListDestination)

    override val defaultStartDirection: Direction = Direction(startRoute.route)

    override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions

    override fun toString(): String = "RootGraph"
}
