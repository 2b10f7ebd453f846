package com.raltevo.android.vhbuildertools.beinspired

class ItemAccessor(
    private val items: List<*>
): (Int) -> Any? {

    /**
     * A position outside 0 until size throws IndexOutOfBoundsException.
     */
    override fun invoke(position: Int): Any? {
        // The item is read for its bounds check only; items carry no content type.
        items[position]
        // Returning null puts every row under one shared content type.
        return null
    }
}
