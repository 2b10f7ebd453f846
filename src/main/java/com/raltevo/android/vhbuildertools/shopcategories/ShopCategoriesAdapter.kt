package com.raltevo.android.vhbuildertools.shopcategories

/**
 * Shop categories list; a tapped category is passed to its listener (the categories fragment).
 */
class ShopCategoriesAdapter(val listener: Any?)
