/*
 * Base fragment whose helpers return the host activity cast to a type, or null when the fragment
 * is detached or the host is another type.
 */
package com.raltevo.android.vhbuildertools.cardinal

import androidx.fragment.app.Fragment
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

/**
 * Custom Fragment to extend
 * */

abstract class BaseFragment : Fragment() {
    fun getBaseActivity(): BaseActivity? = activity as? BaseActivity

    /**
     * Must be inline for T to be reified, so the safe cast checks the real type at runtime.
     */
    inline fun <reified T> hostActivity(): T? = activity as? T
}
