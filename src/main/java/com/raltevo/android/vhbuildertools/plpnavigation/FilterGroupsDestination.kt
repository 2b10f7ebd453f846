package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.filter.FilterScreen
import com.raltevo.android.vhbuildertools.ps.l

/**
 * Route takes no arguments, so the object itself serves as the direction.
 */
object FilterGroupsDestination : com.raltevo.android.vhbuildertools.ps.a(), l<Unit>,
    com.raltevo.android.vhbuildertools.ps.e {
    
    override val baseRoute: String = "plp/filter_groups"

    override val route: String = baseRoute

    /**
     * No arguments: both overloads ignore their input and return Unit.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        return Unit
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b<Unit>.a() {
        FilterScreen(null, h())
    }

    override fun b(): com.raltevo.android.vhbuildertools.ps.c =
        com.raltevo.android.vhbuildertools.ps.c.b.a

    /**
     * No arguments to encode, so every direction is this same object.
     */
    override fun invoke(navArgs: Unit): com.raltevo.android.vhbuildertools.ps.e = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "FilterGroupsDestination"
}
