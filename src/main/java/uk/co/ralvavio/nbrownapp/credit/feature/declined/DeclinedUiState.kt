package uk.co.ralvavio.nbrownapp.credit.feature.declined

/**
 * UI state of the credit application declined screen: the brand's display name.
 */
data class DeclinedUiState(val brandName: String)
