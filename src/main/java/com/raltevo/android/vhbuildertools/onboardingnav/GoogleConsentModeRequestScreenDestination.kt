/*
 * Describes a navigation destination whose route carries two image paths and a boolean as path
 * segments. The invoke overloads build a Direction by serializing each value into the route in the
 * same order as the placeholders in route. The argsFrom overloads read those values back, from a
 * SavedStateHandle or a Bundle, into a NavArgs data object. Content reads that object through
 * navArgs and renders ConsentScreen with the scope's navigator.
 */
package com.raltevo.android.vhbuildertools.onboardingnav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.consent.ConsentScreen
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object GoogleConsentModeRequestScreenDestination : TypedDestinationSpec<GoogleConsentModeRequestScreenDestinationNavArgs> {
    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * This prefix is shared by the route template and every Direction built by invoke, so the two
     * must stay identical or a built Direction will not match this destination.
     */
    override val baseRoute: String = "onboarding/google_consent_mode_request_screen"

    /**
     * The brace placeholders must match the names in arguments and the segment order used in
     * invoke; all three are path segments, so each one is required.
     */
    override val route: String = "$baseRoute" +
            "/{googleConsentImagePath}" +
            "/{notificationPermissionImagePath}" +
            "/{shouldRequestNotificationPermission}"

    /**
     * Declares each placeholder's type, so the boolean segment is parsed as a Boolean and the
     * other two as strings; none of them accepts null.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("googleConsentImagePath") { type = stringNavType; nullable = false },
        navArgument("notificationPermissionImagePath") { type = stringNavType; nullable = false },
        navArgument("shouldRequestNotificationPermission") { type = booleanNavType; nullable = false },
    )

    /**
     * No external URI is mapped to this destination.
     */
    override val deepLinks: List<NavDeepLink> = listOf()

    /**
     * For example, invoke("a.png", "b.png", true) yields the base route followed by the three
     * serialized values, separated by slashes, in placeholder order.
     */
    public operator fun invoke(
        googleConsentImagePath: String,
        notificationPermissionImagePath: String,
        shouldRequestNotificationPermission: Boolean,
    ): Direction {
        // Each argument is serialized by its nav type before it becomes a route segment.
        val googleConsentImagePathValue =
                stringNavType.serializeValue("googleConsentImagePath", googleConsentImagePath)
        val notificationPermissionImagePathValue =
                stringNavType.serializeValue("notificationPermissionImagePath", notificationPermissionImagePath)
        val shouldRequestNotificationPermissionValue =
                booleanNavType.serializeValue(shouldRequestNotificationPermission)
        // Segments are joined in template order; swapping two of them would put each value under
        // the wrong argument name.
        return Direction("${baseRoute}" +
                "/${googleConsentImagePathValue}" +
                "/${notificationPermissionImagePathValue}" +
                "/${shouldRequestNotificationPermissionValue}")
    }

    /**
     * Lets callers that hold a NavArgs object navigate here; it only unpacks the fields into the
     * overload above, so both overloads produce the same route.
     */
    override fun invoke(navArgs: GoogleConsentModeRequestScreenDestinationNavArgs): Direction {
        return invoke(googleConsentImagePath = navArgs.googleConsentImagePath,
                notificationPermissionImagePath = navArgs.notificationPermissionImagePath,
                shouldRequestNotificationPermission = navArgs.shouldRequestNotificationPermission)
    }

    /**
     * Each missing value throws a RuntimeException that names the argument, instead of returning a
     * partially filled object.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): GoogleConsentModeRequestScreenDestinationNavArgs {
        val googleConsentImagePath =
                stringNavType.get(savedStateHandle, "googleConsentImagePath") ?: throw RuntimeException(
                        "'googleConsentImagePath' argument is mandatory, but was not present!")
        val notificationPermissionImagePath =
                stringNavType.get(savedStateHandle, "notificationPermissionImagePath") ?: throw RuntimeException(
                        "'notificationPermissionImagePath' argument is mandatory, but was not present!")
        val shouldRequestNotificationPermission =
                booleanNavType.get(savedStateHandle, "shouldRequestNotificationPermission") ?: throw RuntimeException(
                        "'shouldRequestNotificationPermission' argument is mandatory, but was not present!")
        return GoogleConsentModeRequestScreenDestinationNavArgs(googleConsentImagePath =
                googleConsentImagePath, notificationPermissionImagePath = notificationPermissionImagePath,
                shouldRequestNotificationPermission = shouldRequestNotificationPermission)
    }

    /**
     * Does the same lookup as the SavedStateHandle overload against a possibly null Bundle, using
     * the names declared in arguments; any value that comes back null throws.
     */
    override fun argsFrom(bundle: Bundle?): GoogleConsentModeRequestScreenDestinationNavArgs {
        val googleConsentImagePath =
                stringNavType.safeGet(bundle, "googleConsentImagePath") ?: throw RuntimeException(
                        "'googleConsentImagePath' argument is mandatory, but was not present!")
        val notificationPermissionImagePath =
                stringNavType.safeGet(bundle,
                "notificationPermissionImagePath") ?: throw RuntimeException(
                        "'notificationPermissionImagePath' argument is mandatory, but was not present!")
        val shouldRequestNotificationPermission =
                booleanNavType.safeGet(bundle, "shouldRequestNotificationPermission") ?: throw RuntimeException(
                        "'shouldRequestNotificationPermission' argument is mandatory, but was not present!")
        return GoogleConsentModeRequestScreenDestinationNavArgs(googleConsentImagePath =
                googleConsentImagePath, notificationPermissionImagePath = notificationPermissionImagePath,
                shouldRequestNotificationPermission = shouldRequestNotificationPermission)
    }

    @Composable
    override fun DestinationScope<GoogleConsentModeRequestScreenDestinationNavArgs>.Content() {
        // navArgs comes from the DestinationScope and is typed as this destination's NavArgs.
        val args =
                navArgs
        ConsentScreen(navigator = destinationsNavigator, googleConsentImagePath = args.googleConsentImagePath,
                notificationPermissionImagePath = args.notificationPermissionImagePath,
                updatedGoogleConsent = args.shouldRequestNotificationPermission)
    }

    /**
     * Gives a fixed name wherever the destination is printed.
     */
    override fun toString(): String = "GoogleConsentModeRequestScreenDestination"
}
