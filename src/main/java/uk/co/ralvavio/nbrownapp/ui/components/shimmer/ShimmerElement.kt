package uk.co.ralvavio.nbrownapp.ui.components.shimmer

import com.raltevo.android.vhbuildertools.c3.m1
import com.raltevo.android.vhbuildertools.vc0.c

internal class ShimmerElement(
    val cornerRadius: Float,
) : m1<c>() {

    override fun a(): c = c(cornerRadius)

    /**
     * Nothing to update because equality ignores cornerRadius, so a new radius never reaches an
     * existing node.
     */
    override fun j(node: c) {}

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
