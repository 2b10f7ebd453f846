/*
 * Hands a menu item click to the address activity's options handler and returns its result.
 */
package com.raltevo.android.vhbuildertools.address6

import android.view.MenuItem
import uk.co.ralvavio.nbrownapp.screens.address.AddressActivity

class MenuClickListener(val activity : AddressActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = activity.onOptionsItemSelected(item)
}
