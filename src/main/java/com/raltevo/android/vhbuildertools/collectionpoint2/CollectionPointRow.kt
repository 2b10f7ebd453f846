/*
 * Lays out a collection point's distance and, when showNearest is true, a localized nearest label,
 * both at ThemeColors.labelSize; it is the content lambda that receives the k1 scope and the
 * caller's Composer.
 */
package com.raltevo.android.vhbuildertools.collectionpoint2

import com.raltevo.android.vhbuildertools.result.StringRes
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.q0.k1
import com.raltevo.android.vhbuildertools.q3.o0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import kotlin.jvm.functions.Function3
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint

/** Flow row content: the collection point's distance, followed by the "nearest" label when requested. */
class CollectionPointRow(
    @JvmField val collectionPoint: CollectionPoint,
    @JvmField val showNearest: Boolean,
) : Function3<k1, Composer, Int, Unit> {
    override fun invoke(p1: k1, composer: Composer, p3: Int) {
        // Skips only when the flags masked with 0x11 equal 16 and the composer allows skipping; a
        // value of 17 always recomposes.
        if ((p3 and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val fontSize = ThemeColors.labelSize
            le.b(
                collectionPoint.distanceMiles, null, 0L, fontSize, null, o0.X, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 196608, 0, 131030
            )
            // With showNearest false only the distance is emitted; the label uses
            // ColorPalette.detailTextColor while the distance passes 0L as its colour argument.
            if (showNearest) {
                le.b(
                    com.raltevo.android.vhbuildertools.h3.d.Q(composer, StringRes.nearest),
                    null, ColorPalette.detailTextColor, fontSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131058
                )
            }
        }
    }
}
