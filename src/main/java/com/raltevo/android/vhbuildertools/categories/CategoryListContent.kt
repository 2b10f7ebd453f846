/*
 * Emits a single layout node for the scope p1 and fills it with LoadingStateContainer.a, whose
 * content is ShopStateContent1 built from uiState, onCategoryClick and onRetry. The node's measure
 * policy, composition locals, key hash and modifier are written through t4.a and r0.A between
 * startReusableNode and endNode, so each write lands on the node being created or reused.
 */
package com.raltevo.android.vhbuildertools.categories

import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.q0.l2
import com.raltevo.android.vhbuildertools.q0.o
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.sb0.e as LoadingShopUiState
import com.raltevo.android.vhbuildertools.sb0.l as ShopUiState
import com.raltevo.android.vhbuildertools.vc0.b as LoadingStateContainer
import com.raltevo.android.vhbuildertools.z1.t
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

class CategoryListContent(
    val uiState: ShopUiState,
    val onCategoryClick: (ActCategoriesConfig.ShopCategory) -> Unit,
    val onRetry: () -> Unit
) : Function3<l2, Composer, Int, Unit> {
    override fun invoke(p1: l2, p2: Composer, p3: Int) {
        val changed = if ((p3 and 6) == 0) p3 or (if ((p2 as Composer).changed(p1)) 4 else 2) else p3
        // Skips when the masked flags equal 18, that is p1 reported unchanged (2) plus bit 16 from
        // p3, and the composer is skipping.
        if ((changed and 0x13) == 18 && (p2 as Composer).skipping) {
            (p2 as Composer).skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.b.m(
                androidx.compose.ui.Modifier,
                p1
            )
            val measurePolicy = o.e(com.raltevo.android.vhbuildertools.d2.b.b, false)
            val keyHash = f.q(p2)
            val composer = p2 as Composer
            val localMap = composer.currentCompositionLocalMap
            val materialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, p2)
            val constructor = l.b_5
            // emit the box layout node
            if (composer.applier == null) {
                f.v()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is built with l.b_5 only while inserting; on later passes the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t4.a(p2, measurePolicy, l.f)
            t4.a(p2, localMap, l.e_3)
            val setKeyHash = l.g
            // The key hash is written on first insertion or when the remembered value differs, so
            // an unchanged hash is not written again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                r0.A(keyHash, composer, keyHash, setKeyHash)
            }
            t4.a(p2, materialized, l.d_3)
            val state = uiState
            // The first argument is true only when uiState is a LoadingShopUiState; the content
            // lambda is wrapped by t.c under a fixed key.
            LoadingStateContainer.a(
                state is LoadingShopUiState,
                t.c(-176561635, ShopStateContent1(state, onCategoryClick, onRetry), p2),
                p2,
                48
            )
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode()
        }
    }
}
