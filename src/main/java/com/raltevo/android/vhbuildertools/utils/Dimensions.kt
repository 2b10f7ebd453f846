package com.raltevo.android.vhbuildertools.utils

import android.content.res.Resources

fun dpToPx(dp: Int): Int {
    // Truncates toward zero with the system display metrics. For example, 3dp at density 2.625
    // gives 7.875, then 7.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}
