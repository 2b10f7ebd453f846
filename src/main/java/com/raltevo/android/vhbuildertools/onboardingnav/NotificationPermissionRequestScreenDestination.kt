/*
 * Describes a navigation destination whose route carries a single image path segment. invoke
 * serializes that path into a Direction, and the argsFrom overloads read it back from a
 * SavedStateHandle or a Bundle into NotificationPermissionRequestScreenDestinationNavArgs. Content
 * then renders permissionScreen with the restored path.
 */
package com.raltevo.android.vhbuildertools.onboardingnav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.raltevo.android.vhbuildertools.onboarding.permissionScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object NotificationPermissionRequestScreenDestination : TypedDestinationSpec<NotificationPermissionRequestScreenDestinationNavArgs> {
    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Shared by the template and by the Direction from invoke; the two must stay identical for
     * built routes to match.
     */
    override val baseRoute: String = "onboarding/notification_permission_request_screen"

    /**
     * The imagePath placeholder must match the name declared in arguments; as a path segment it is
     * required.
     */
    override val route: String = "$baseRoute" +
            "/{imagePath}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("imagePath") { type = stringNavType; nullable = false },
    )

    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * For example, invoke("x.png") gives the base route, a slash, and then the serialized path.
     */
    public operator fun invoke(imagePath: String): Direction {
        // The argument is serialized by its nav type before it becomes a route segment.
        val imagePathValue = stringNavType.serializeValue("imagePath", imagePath)
        return Direction("${baseRoute}" +
                "/${imagePathValue}")
    }

    override fun invoke(navArgs: NotificationPermissionRequestScreenDestinationNavArgs): Direction {
        return invoke(imagePath = navArgs.imagePath)
    }

    /**
     * A missing imagePath throws a RuntimeException rather than yielding an object with no path.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NotificationPermissionRequestScreenDestinationNavArgs {
        val imagePath = stringNavType.get(savedStateHandle, "imagePath") ?: throw RuntimeException(
                "'imagePath' argument is mandatory, but was not present!"
                )
        return NotificationPermissionRequestScreenDestinationNavArgs(imagePath = imagePath)
    }

    /**
     * Same lookup against a possibly null Bundle, and the same exception when the value comes back
     * null.
     */
    override fun argsFrom(bundle: Bundle?): NotificationPermissionRequestScreenDestinationNavArgs {
        val imagePath = stringNavType.safeGet(bundle, "imagePath") ?: throw RuntimeException(
                "'imagePath' argument is mandatory, but was not present!"
                )
        return NotificationPermissionRequestScreenDestinationNavArgs(imagePath = imagePath)
    }

    @Composable
    override fun DestinationScope<NotificationPermissionRequestScreenDestinationNavArgs>.Content() {
        val args =
                navArgs
        // No navigator is passed here; only the path reaches permissionScreen.
        permissionScreen(imagePath = args.imagePath)
    }

    override fun toString(): String = "NotificationPermissionRequestScreenDestination"
}
