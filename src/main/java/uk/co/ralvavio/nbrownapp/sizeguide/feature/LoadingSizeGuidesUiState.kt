package uk.co.ralvavio.nbrownapp.sizeguide.feature

import com.raltevo.android.vhbuildertools.sizeguide.k
import com.raltevo.android.vhbuildertools.zb0.a

/**
 * Fixed categories and headings shown while the real size guides load.
 */
internal data object LoadingSizeGuidesUiState : k(
    listOf(
        a(
            "Clothing",
            listOf("Top & jacket measurements", "T-shirt measurements", "Bottom measurements"),
        ),
        a(
            "Occasionwear",
            listOf(
                "Jacket & waistcoat measurements",
                "Formal shirt measurements",
                "Trouser measurements",
            ),
        ),
        a("Shoes", listOf("Show sizes & widths")),
    ),
)
