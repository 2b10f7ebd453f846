/*
 * Holds a single selected Sku7 in a Parcelable so it can be passed in a Bundle; @Parcelize
 * supplies the parceling.
 */
package uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uk.co.ralvavio.nbrownapp.utils.Sku7

@Parcelize
class SizeResult(val selectedSku7: Sku7) : Parcelable
