package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

/**
 * ScaffoldContent (Java) reaches the sheet layout through this function: the library's
 * ModalBottomSheetLayout and RoundedCornerShape(Dp...) have JVM names Java cannot call. Top corners
 * are rounded by topCorner dp, bottom corners stay square.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun PdpModalSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    topCorner: Float,
    content: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = topCorner.dp, topEnd = topCorner.dp),
        content = content,
    )
}
