/*
 * Event carrying a text message; WishlistStatusLambda emits one built from a wishlist failure's
 * message.
 */
package com.raltevo.android.vhbuildertools.pdpevents

class MessageEvent(@JvmField val message: String) : PdpEvent()
