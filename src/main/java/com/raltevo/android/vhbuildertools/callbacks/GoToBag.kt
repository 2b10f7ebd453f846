package com.raltevo.android.vhbuildertools.callbacks

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/** Opens the bag tab (the add-to-bag sheet's go-to-bag button). */
fun AppNavigator.goToBag() {
    (activity as? MainActivity)?.navigateToBag(true)
}
