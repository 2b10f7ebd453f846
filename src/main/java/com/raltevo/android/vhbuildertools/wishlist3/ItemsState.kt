/*
 * Wraps a list of BeInspiredItem entries as preview state.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem

class ItemsState(val items: List<BeInspiredItem>) : PreviewConstantsHolder()
