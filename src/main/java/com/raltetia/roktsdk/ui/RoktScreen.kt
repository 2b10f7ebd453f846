package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.n0.p3
import com.raltevo.android.vhbuildertools.w2.c
import com.raltevo.android.vhbuildertools.w2.n
import com.raltevo.android.vhbuildertools.w2.x0
import com.raltevo.android.vhbuildertools.w2.z

// Calls onTap when the pointer that went down is released, and keeps
// waiting for events while that pointer is still pressed.
private suspend fun c.awaitTap(
    pass: n,
    onTap: () -> Unit
) {
    // The result is cast to z, so the first event received must be of that type or this throws.
    val first = p3.c(this, pass) as z
    do {
        val event = (this as x0.a).a(pass)
        // Only the event's first entry is compared with the first one; matching entries elsewhere
        // in the list never trigger onTap.
        if (event.a[0].a == first.a && !event.a[0].d) {
            onTap()
        }
    } while (event.a.any { it.a == first.a && it.d })
}
