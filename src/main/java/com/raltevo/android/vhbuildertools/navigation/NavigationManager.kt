package com.raltevo.android.vhbuildertools.navigation

/**
 * The app's navigation manager, one per process (DI id 79).
 */
class NavigationManager private constructor() {
    companion object {
        private val shared by lazy { NavigationManager() }

        @JvmStatic
        fun getInstance(): NavigationManager = shared
    }
}
