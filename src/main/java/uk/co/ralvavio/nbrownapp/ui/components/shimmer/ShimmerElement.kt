package uk.co.ralvavio.nbrownapp.ui.components.shimmer

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.shimmer.ShimmerNode

internal class ShimmerElement(
    val cornerRadius: Float,
) : ModifierNodeElement<ShimmerNode>() {

    override fun create(): ShimmerNode = ShimmerNode(cornerRadius.dp)

    /**
     * Nothing to update because equality ignores cornerRadius, so a new radius never reaches an
     * existing node.
     */
    override fun update(node: ShimmerNode) {}

    // All shimmer elements are treated as equal, so the node is never replaced
    override fun equals(other: Any?): Boolean {
        return other is ShimmerElement
    }

    override fun hashCode(): Int {
        // Constant hash keeps equal elements hashing alike, matching equals that ignores
        // cornerRadius.
        return 20240609
    }

}
