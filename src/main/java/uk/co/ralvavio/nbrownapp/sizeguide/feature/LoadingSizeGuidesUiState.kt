/*
 * A shared singleton CategoryListState preset with three fixed size groups, Clothing, Occasionwear
 * and Shoes, each with its list of section titles; as a data object it has one instance and prints
 * by name.
 */
package uk.co.ralvavio.nbrownapp.sizeguide.feature

import com.raltevo.android.vhbuildertools.sizeguide.CategoryListState
import com.raltevo.android.vhbuildertools.sizing.SizeGroup

internal data object LoadingSizeGuidesUiState : CategoryListState(
    listOf(
        SizeGroup(
            "Clothing",
            listOf("Top & jacket measurements", "T-shirt measurements", "Bottom measurements"),
        ),
        SizeGroup(
            "Occasionwear",
            listOf(
                "Jacket & waistcoat measurements",
                "Formal shirt measurements",
                "Trouser measurements",
            ),
        ),
        SizeGroup("Shoes", listOf("Show sizes & widths")),
    ),
)
