package com.raltevo.android.vhbuildertools.menu

import androidx.fragment.app.Fragment
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/**
 * The account menu screen; it sets the main activity's toolbar for the entry opened.
 */
class AccountMenuFragment : Fragment() {
    fun mainActivity(): MainActivity? = activity as? MainActivity
}
