package com.raltevo.android.vhbuildertools.bagedit

/**
 * One row of the edit-item sheet: its option, its title and its icon (a drawable id).
 */
class SuggestionHolder(val option: EditItemOption, val title: String, val icon: Int)
