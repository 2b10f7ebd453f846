/*
 * Pairs a numeric code with text, which also serves as the message.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

public class AddToBagException(public val code: Int, public val text: String) : Exception(text)
