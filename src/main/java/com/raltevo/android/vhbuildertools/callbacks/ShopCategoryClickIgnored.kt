package com.raltevo.android.vhbuildertools.callbacks

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

/**
 * The shop category click of the category previews: it only checks that it was given a
 * ShopCategory and does nothing else (SwitchFunction1 kinds 26 to 28 and above).
 */
class ShopCategoryClickIgnored : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as ActCategoriesConfig.ShopCategory
    }
}
