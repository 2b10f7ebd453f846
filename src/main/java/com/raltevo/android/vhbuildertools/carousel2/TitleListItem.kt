/*
 * A titled list row of item type 4; two instances are equal when their combined title-and-type
 * hash codes match.
 */
package com.raltevo.android.vhbuildertools.carousel2

class TitleListItem(
  val title: String
) : ItemTyped {
  override fun getItemType(): Int = 4

  override fun equals(other: Any?): Boolean {
    return (other as? TitleListItem)?.let {
      it.hashCode() == hashCode()
    } ?: false
  }

  override fun hashCode(): Int {
    return title.hashCode().times(31).plus(getItemType().hashCode())
  }
}
