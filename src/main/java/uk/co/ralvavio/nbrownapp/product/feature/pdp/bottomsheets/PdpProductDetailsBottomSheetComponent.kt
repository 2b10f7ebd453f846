/*
 * Models each kind of block as a parcelable subtype: header text, a name/value row, paragraph
 * text, or a line break with no fields. Because the class is sealed, a when over these subtypes
 * can be exhaustive.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * General components used in Pdp Product Details Bottom Sheet
 */
sealed class PdpProductDetailsBottomSheetComponent : Parcelable {
    @Parcelize
    class HeaderComponent(val header: String) : PdpProductDetailsBottomSheetComponent()
    @Parcelize
    class TableRowComponent(val rowName: String, val rowValue: String) : PdpProductDetailsBottomSheetComponent()
    @Parcelize
    class ParagraphComponent(val paragraphText: String) : PdpProductDetailsBottomSheetComponent()
    @Parcelize
    data object LineBreakComponent: PdpProductDetailsBottomSheetComponent()
}
