package com.raltevo.android.vhbuildertools.bagedit

/**
 * The rows of the bag's edit-item sheet. EditItemOptionHandler branches on the ordinal, so the
 * order is fixed: NONE (no option page open), then size, colour, quantity, save for later, remove.
 */
enum class EditItemOption {
    NONE,
    CHANGE_SIZE,
    CHANGE_COLOUR,
    QUANTITY,
    SAVE,
    REMOVE
}
