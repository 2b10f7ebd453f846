/*
 * A Gson TypeToken subclass that preserves the full List<a> type at runtime.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import com.raltevo.android.vhbuildertools.c90.a
import com.google.gson.reflect.TypeToken

class CartAddressListTypeToken : TypeToken<List<a>>()
