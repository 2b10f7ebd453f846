/*
 * Builds a fixed set of placeholder screens as composable lambdas held in one object. Each screen
 * lambda calls debugScreen with a title text or a logo icon, an optional click handler and an
 * optional topBar slot. Each topBar is a RowScope lambda that places one or two IconButtons, and
 * each button's content is a small Icon lambda. The private pieces are declared first and are then
 * exposed through the public myScreen values at the end, which read them while the object
 * initialises, so the declaration order matters.
 */
package com.raltevo.android.vhbuildertools.debugscreens2

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.datefield.StringIds
import com.raltevo.android.vhbuildertools.scaffold.Icon
import com.raltevo.android.vhbuildertools.scaffold.IconButton
import com.raltevo.android.vhbuildertools.h3.painterResource
import com.raltevo.android.vhbuildertools.h3.stringResource
import com.raltevo.android.vhbuildertools.k2.Color
import com.raltevo.android.vhbuildertools.q0.RowScope
import com.raltevo.android.vhbuildertools.snackbar.iconTint
import com.raltevo.android.vhbuildertools.ux.debugScreen

object DebugScreens {

    /**
     * A top bar slot that emits nothing.
     */
    private val emptyTopBar: @Composable RowScope.() -> Unit = {}

    /**
     * The back icon gets a content description from string resources so accessibility services can
     * announce it, while the account and search icons below pass null.
     */
    private val backButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableResources.ic_action_back),
            contentDescription = stringResource(
                StringIds.back_button_description
            )
        )
    }

    private val accountIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableResources.ic_account),
            contentDescription = null,
            tint = iconTint
        )
    }


    /**
     * The click handler is empty, so a tap runs no code; accountIcon is read each time this lambda
     * runs, not when the object is built.
     */
    private val savedItemsTopBar: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
            },
            content = accountIcon
        )
    }

    /**
     * No onClick is passed here, so debugScreen uses whatever default it declares for that
     * parameter.
     */
    private val savedItemsScreen: @Composable () -> Unit = {
        debugScreen(
            text = "Saved Items",
            topBar = savedItemsTopBar
        )
    }

    private val accountIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableResources.ic_account),
            contentDescription = null,
            tint = iconTint
        )
    }
    private val shopTopBar: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
            },
            content = accountIconSlot
        )
    }

    private val shopScreen: @Composable () -> Unit = {
        debugScreen(
            text = "Shop",
            onClick = {
            },
            topBar = shopTopBar
        )
    }

    private val accountIconAction: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableResources.ic_account),
            contentDescription = null,
            tint = iconTint
        )
    }

    private val plpTopBar: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
            },
            content = accountIconAction
        )
    }

    private val plpScreen: @Composable () -> Unit = {
        debugScreen(
            text = "PLP",
            onClick = {
            },
            topBar = plpTopBar
        )
    }

    /**
     * A nested object is initialised on its own, on first access, which happens here when
     * myScreen6 reads exampleLogoScreen.
     */
    object ExampleLogoStuff {
        private val accountIconContent: @Composable () -> Unit = {
            Icon(
                painter = painterResource(DrawableResources.ic_account),
                contentDescription = null,
                tint = iconTint
            )
        }

        private val topBarWithAccountIcon: @Composable RowScope.() -> Unit = {
            IconButton(
                onClick = {
                },
                content = accountIconContent
            )
        }

        /**
         * This is the only screen that passes a drawable icon in place of a text title, and it is
         * the only public member of this nested object.
         */
        val exampleLogoScreen: @Composable () -> Unit = {
            debugScreen(
                icon = DrawableResources.ic_example_logo,
                topBar = topBarWithAccountIcon
            )
        }
    }

    private val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableResources.ic_search),
            contentDescription = null,
            tint = iconTint
        )
    }

    private val analyticsTopBar: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
            },
            content = searchIcon
        )
    }

    /**
     * Debug Utils and Size Guide pass no topBar, so they fall back to debugScreen's default for
     * that slot.
     */
    private val debugUtilsScreen: @Composable () -> Unit = {
        debugScreen(
            text = "Debug Utils",
            onClick = {

            }
        )
    }

    private val analyticsEventsScreen: @Composable () -> Unit = {
        debugScreen(
            text = "Analytics Events",
            onClick = {
            },
            topBar = analyticsTopBar
        )
    }

    private val sizeGuideScreen: @Composable () -> Unit = {
        debugScreen(
            text = "Size Guide",
            onClick = {
            }
        )
    }

    private val accountIconButton: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableResources.ic_account),
            contentDescription = null,
            tint = iconTint
        )
    }


    /**
     * Unlike the other icons, this one takes its tint from Color.k rather than iconTint.
     */
    private val searchIconButton: @Composable () -> Unit = {
        val painter = painterResource(DrawableResources.ic_search)
        Icon(
            painter = painter,
            contentDescription = null,
            tint = Color.k
        )
    }
    /**
     * The two IconButtons are emitted in this order, account first and search second, and both
     * have empty click handlers.
     */
    private val topBarWithTwoButtons: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {
            },
            content = accountIconButton
        )
        IconButton(
            onClick = {
            },
            content = searchIconButton
        )
    }

    /**
     * This screen passes neither text nor icon, only a click handler and the two-button top bar.
     */
    private val emptyScreen: @Composable () -> Unit = {
        debugScreen(
            onClick = {
            },
            topBar = topBarWithTwoButtons
        )
    }

    private val creditApplicationScreen: @Composable () -> Unit = {
        debugScreen(
            text = "Example Credit Application",
            onClick = {
            }
        )
    }

    /**
     * These assignments copy the private lambdas' values while DebugScreens initialises. Each
     * private property they read must therefore be declared above this point, or the public value
     * would hold null at runtime.
     */
    val myScreen2: @Composable () -> Unit = savedItemsScreen
    val myScreen3: @Composable () -> Unit = creditApplicationScreen
    val myScreen4: @Composable () -> Unit = shopScreen
    val myScreen5: @Composable () -> Unit = plpScreen
    val myScreen6: @Composable () -> Unit = ExampleLogoStuff.exampleLogoScreen
    val myScreen7: @Composable () -> Unit = debugUtilsScreen
    val myScreen8: @Composable () -> Unit = analyticsEventsScreen
    val myScreen9: @Composable () -> Unit = sizeGuideScreen
    val myScreen10: @Composable () -> Unit = emptyScreen
}
