/*
 * Defines the closed set of Parcelable content blocks that make up a product-details sheet;
 * because the class is sealed, a renderer can match every kind exhaustively.
 */
package uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PdpProductDetailsBottomSheetComponent: Parcelable {

    @Parcelize
    class TableRowComponent(val rowName: String, val rowValue: String): PdpProductDetailsBottomSheetComponent()

    /**
     * Carries no data, so one shared instance stands for every break.
     */
    @Parcelize
    data object LineBreakComponent : PdpProductDetailsBottomSheetComponent()

    @Parcelize
    class HeaderComponent(val header: String): PdpProductDetailsBottomSheetComponent()

    @Parcelize
    class ParagraphComponent(val paragraphText: String): PdpProductDetailsBottomSheetComponent()
}
