/*
 * One pager tab: its title, the layout to inflate, and the setup that runs on it.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import android.view.ViewGroup
import java.io.Serializable

data class BottomSheetTabPageObject(
    val title: String = "",
    val resourceId: Int = 0,
    val viewSetup: (ViewGroup) -> Unit
) : Serializable
