package uk.co.ralvavio.nbrownapp.screens.freeFormat

/**
 * The free-format page to show, by its id; the route carries it as JSON.
 */
data class FreeFormatNavArgs(
    val id: Int = -1
)
