/*
 * Exception holding an integer code and its message; code -22 can be tested directly.
 */
package uk.co.ralvavio.nbrownapp.bag.data

class AddToBagException(
    private val code: Int,
    private val text: String
) : Exception(text) {

    fun isErrorCodeMinus22() = code == -22
    fun getText() = text
}
