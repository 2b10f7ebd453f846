package com.raltevo.android.vhbuildertools.carousel2

class CarouselLabelItem(
    override val itemType: Int,
    val name: String,
    val subtitle: String?
) : ItemTyped {
    /**
     * Equality is decided by hash alone, so two labels whose hashes collide compare equal even
     * when their fields differ.
     */
    override fun equals(another: Any?): Boolean =
        another is CarouselLabelItem && another.hashCode() == hashCode()

    override fun hashCode(): Int {
        // Name and subtitle are combined before itemType; a null subtitle adds zero.
        var result = name.hashCode() * 31
        result += subtitle?.hashCode() ?: 0
        result = 31 * result + itemType
        return result
    }
}
