/*
 * Gathers a destination's arguments, deep links and actions, and build() copies them onto a fresh
 * destination from the navigator together with the route and id. The class-based constructor
 * derives the id from a serializer hash, the route pattern from the serializer's elements, and one
 * argument per element; -1 stands for no id throughout.
 */
package com.raltevo.android.vhbuildertools.navigation6

import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.raltevo.android.vhbuildertools.navhelpers.navArgument
import com.raltevo.android.vhbuildertools.navhelpers.serializer
import com.raltevo.android.vhbuildertools.route.computeNavType
import com.raltevo.android.vhbuildertools.route.generateHashCode
import com.raltevo.android.vhbuildertools.routing.NavArgumentTypeBuilder
import com.raltevo.android.vhbuildertools.routing.PolymorphicArgumentsFailure
import com.raltevo.android.vhbuildertools.routing.PolymorphicRouteFailure
import com.raltevo.android.vhbuildertools.routing.RouteArgumentAppender
import com.raltevo.android.vhbuildertools.routing.RouteBuilder
import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * DSL for constructing a single [NavDestination]
 *
 * @param id destination id
 */
public open class NavDestinationBuilder<out D : NavDestination>(
    public val navigator: Navigator<out D>,
    public val id: Int,
    public val route: String?
) {
    /**
     * Set only by the class-based constructor; reading it after either other constructor throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var typeMap: Map<KType, NavType<Any?>>

    /**
     * Keyed by argument name, so a later entry with the same name replaces an earlier one.
     */
    private val arguments = mutableMapOf<String, NavArgument>()

    /**
     * @param id The destination's unique id.
     */
    @Deprecated(
        message = "Use routes to build your NavDestination instead",
        replaceWith = ReplaceWith(
            expression = "NavDestinationBuilder(navigator, route = id.toString())"
        )
    )
    public constructor(
        navigator: Navigator<out D>,
        id: Int
    ) : this(navigator, id, null)

    public constructor(
        navigator: Navigator<out D>,
        route: String
    ) : this(navigator, -1, route)

    /**
     * Property initializers run before this body, so arguments already exists when it is filled
     * below.
     */
    internal constructor(
        navigator: Navigator<out D>,
        route: KClass<*>?,
        typeMap: Map<KType, NavType<Any?>>
    ) : this(navigator, route.idFor(), route.routeFor(typeMap)) {
        this.typeMap = typeMap
        if (route != null) {
            val serializer = route.serializer()
            val onPolymorphic = PolymorphicArgumentsFailure(serializer)
            // A polymorphic serializer is handed to PolymorphicArgumentsFailure before any element
            // is read.
            if (serializer is PolymorphicSerializer) {
                onPolymorphic.invoke()
            }
            val count = serializer.descriptor.elementCount()
            val namedArguments = ArrayList<NamedNavArgument>(count)
            // One argument per serializer element, in descriptor order; a class with elements x
            // and y yields two entries named x and y.
            for (index in 0 until count) {
                val name = serializer.descriptor.elementName(index)
                namedArguments.add(navArgument(name, NavArgumentTypeBuilder(serializer, index, name, typeMap)))
            }
            namedArguments.forEach { namedArgument ->
                arguments[namedArgument.name] = namedArgument.argument
            }
        }
    }

    /**
     * Creates a new destination for this navigator.
     *
     * @return Newly created NavDestination
     */
    internal open fun createDestination(): D = navigator.createDestination()

    /**
     * Fills the NavDestination with all of it's needed data
     *
     * @return newly created NavDestination
     */
    public open fun build(): D {
        // Arguments, deep links and actions are copied in that order onto a newly created
        // destination, so each build() returns a separate instance.
        return createDestination().also { dest ->
            dest.L = null
            arguments.forEach { (name, argument) ->
                dest.addArgument(name, argument)
            }
            deepLinks.forEach { deepLink ->
                dest.addDeepLink(deepLink)
            }
            actions.forEach { (id, action) ->
                dest.putAction(id, action)
            }
            if (route != null) {
                dest.o(route)
            }
            // -1 is the no-id sentinel from the string constructor and from idFor with a null
            // class, so those builds leave P and K as created.
            if (id != -1) {
                dest.P = id
                dest.K = null
            }
        }
    }

    /**
     * Declared after build() but initialized during construction, before build() can run.
     */
    private val deepLinks = mutableListOf<NavDeepLink>()
    private val actions = mutableMapOf<Int, NavAction>()

    internal companion object {
        // Hash of the route's serializer, or -1 when there is no route class.
        private fun KClass<*>?.idFor() = this?.serializer()?.generateHashCode() ?: -1

        // Route pattern: path followed by the path and query argument placeholders
        private fun KClass<*>?.routeFor(typeMap: Map<KType, NavType<Any?>>) =
            this?.let { route ->
                val serializer = route.serializer()
                val onPolymorphic = PolymorphicRouteFailure(serializer)
                if (serializer is PolymorphicSerializer) {
                    onPolymorphic.invoke()
                }
                val builder = RouteBuilder(serializer)
                val appendArgument = RouteArgumentAppender(builder)
                // Each element is passed with its index, name and a NavType computed from typeMap
                // to the appender, which writes into builder.
                for (index in 0 until serializer.descriptor.elementCount()) {
                    val name = serializer.descriptor.elementName(index)
                    val type = serializer.descriptor.elementDescriptor(index).computeNavType(name, typeMap)
                    appendArgument.invoke(index, name, type)
                }
                // Concatenated in order: path, then path-argument placeholders, then
                // query-argument placeholders.
                builder.path + builder.pathArgs + builder.queryArgs
            }
    }
}
