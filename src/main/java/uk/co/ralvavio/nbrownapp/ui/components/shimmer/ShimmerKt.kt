/*
 * Adds a clipped shimmer with 4dp rounded corners to the modifier chain, but only while
 * ShimmerEnabledLocal is true.
 */
package uk.co.ralvavio.nbrownapp.ui.components.shimmer

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.shimmer.ShimmerEnabledLocal

@Composable
fun Modifier.shimmer(): Modifier {
    // The same radius feeds both the clip and the node, so their corners match.
    val cornerRadius = 4f

    // Only applies the shimmer while the composition local flag is set
    return if (ShimmerEnabledLocal.current) {
        this.clip(RoundedCornerShape(cornerRadius.dp)).then(ShimmerElement(cornerRadius))
    } else {
        this
    }
}
