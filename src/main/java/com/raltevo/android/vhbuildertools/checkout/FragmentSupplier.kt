package com.raltevo.android.vhbuildertools.checkout

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for a view-model lookup.
 */
class FragmentSupplier(
    val fragment: Fragment,
) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
