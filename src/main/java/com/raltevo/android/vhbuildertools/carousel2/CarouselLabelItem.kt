package com.raltevo.android.vhbuildertools.carousel2

class CarouselLabelItem(
    val type: Int,
    val title: String,
    val msg: String?
) : ItemTyped {
    override fun getItemType(): Int = type

    /**
     * Equality is decided by hash alone, so two labels whose hashes collide compare equal even
     * when their fields differ.
     */
    override fun equals(another: Any?): Boolean =
        another is CarouselLabelItem && another.hashCode() == hashCode()

    override fun hashCode(): Int {
        // Title and msg are combined before type; a null msg adds zero.
        var result = title.hashCode() * 31
        result += msg?.hashCode() ?: 0
        result = 31 * result + type
        return result
    }
}
