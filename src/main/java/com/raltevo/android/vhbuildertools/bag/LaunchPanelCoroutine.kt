/*
 * Calling an instance starts a soft login from the fragment's context.
 */
package com.raltevo.android.vhbuildertools.bag

class LaunchPanelCoroutine(val fragment: BagFragment) {
    operator fun invoke() {
        fragment.loginUserHelper.softLogin(fragment.requireContext(), true, null )
    }
}
