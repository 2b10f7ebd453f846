package com.raltevo.android.vhbuildertools.layout2

import com.raltevo.android.vhbuildertools.ui.theme.ComposeAppTheme

/**
 * Flags every entry as needing an update when the state's current version no longer matches
 * the app theme's version, and invalidates the factories unless their root state is already pending.
 */
class StateInvalidateAction(
    private val state: StateHolder
) : () -> Unit {
    override fun invoke() {
        val state = state.navigationState()
        val factories = state.composeFactories
        val composeFactories = factories.appThemeSource()
        // Throws ClassCastException if the theme source is not a ComposeAppTheme.
        val currentAppTheme = (composeFactories as ComposeAppTheme).appTheme.currentVersion
        // Entries are flagged only when the versions differ; matching versions leave the entries
        // and factories untouched.
        if (state.currentVersion != currentAppTheme) {
            state.entries.forEach { (_, entry) -> (entry as NavigationState.Entry).needsUpdate = true }
            // A root state that is already pending skips invalidate, but the entries stay flagged.
            if (!factories.rootState.isPending) {
                factories.invalidate()
            }
        }
    }
}
