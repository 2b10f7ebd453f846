package com.raltevo.android.vhbuildertools.onboardingnav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.navargument.NamedNavArgument
import com.raltevo.android.vhbuildertools.navbuilder.navArgument
import com.raltevo.android.vhbuildertools.navigation.ArgsDestination
import com.raltevo.android.vhbuildertools.navigation.BaseDestination
import com.raltevo.android.vhbuildertools.navigation.DestinationId
import com.raltevo.android.vhbuildertools.navigation.DestinationRoute
import com.raltevo.android.vhbuildertools.navigation.SimpleDestinationRoute
import com.raltevo.android.vhbuildertools.navtype.stringNavType
import com.raltevo.android.vhbuildertools.onboarding.permissionScreen
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider

/**
 * Sheet destination for the notification permission request; its route carries one required image
 * path segment.
 */
public object NotificationPermissionRequestScreenDestination : BaseDestination(),
        ArgsDestination<NotificationPermissionRequestScreenDestinationNavArgs> {
    override val type: DestinationId = DestinationId.SheetKindDefault

    override val baseRoute: String = "onboarding/notification_permission_request_screen"

    override val route: String = "$baseRoute" +
            "/{imagePath}"

    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("imagePath") { nullable = false },
    )

    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * Builds the concrete route; the single value fills the one placeholder declared in route.
     */
    public operator fun invoke(imagePath: String): DestinationRoute {
        // The argument is serialized by its nav type before it becomes a route segment.
        val imagePathValue = stringNavType.serializeValue("imagePath", imagePath)
        return SimpleDestinationRoute("${baseRoute}" +
                "/${imagePathValue}")
    }

    override fun invoke(navArgs: NotificationPermissionRequestScreenDestinationNavArgs): DestinationRoute {
        return invoke(imagePath = navArgs.imagePath)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NotificationPermissionRequestScreenDestinationNavArgs {
        // A missing imagePath throws rather than defaulting, since the screen cannot render
        // without it.
        val imagePath = stringNavType.get(savedStateHandle, "imagePath") ?: throw RuntimeException(
                "'imagePath' argument is mandatory, but was not present!"
                )
        return NotificationPermissionRequestScreenDestinationNavArgs(imagePath = imagePath)
    }

    override fun argsFrom(bundle: Bundle?): NotificationPermissionRequestScreenDestinationNavArgs {
        // A null bundle or absent key both end in the mandatory-argument exception.
        val imagePath = stringNavType.get(bundle, "imagePath") ?: throw RuntimeException(
                "'imagePath' argument is mandatory, but was not present!"
                )
        return NotificationPermissionRequestScreenDestinationNavArgs(imagePath = imagePath)
    }

    @Composable
    override fun AppComponentProvider.Content() {
        // The cast fails if appDestinationArgs holds another destination's argument type.
        val args =
                (appDestinationArgs.value as NotificationPermissionRequestScreenDestinationNavArgs)
        // The stored imagePath is passed on as the notification permission image path, with no
        // accept callback.
        permissionScreen(onAcceptCallBack = null, notificationPermissionImagePath =
                args.imagePath)
    }

    override fun toString(): String = "NotificationPermissionRequestScreenDestination"
}
