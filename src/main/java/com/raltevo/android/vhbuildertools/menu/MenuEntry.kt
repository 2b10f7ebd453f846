package com.raltevo.android.vhbuildertools.menu

/**
 * An entry of the account menu; its title becomes the toolbar title when it is opened.
 */
class MenuEntry(private val title: String) {
    fun title(): String = title
}
