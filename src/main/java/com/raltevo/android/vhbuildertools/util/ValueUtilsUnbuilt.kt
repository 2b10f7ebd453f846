// Helpers from util/ValueUtils.kt that call other libraries' internals under short names
// (fe.w.f, c3.l, gn/dn, RecyclerView's package-private exceptionLabel). Nothing calls them; they
// stay out of the build (see the g6ui report) so that ValueUtils.kt compiles.
package com.raltevo.android.vhbuildertools.util

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.dn.c
import com.raltevo.android.vhbuildertools.fe.w.f
import com.raltevo.android.vhbuildertools.gn.a
import com.raltevo.android.vhbuildertools.gn.e
import androidx.compose.runtime.Composer
import org.xml.sax.Attributes
import java.util.Collections

/**
 * Maps the attribute's local name through f.a and returns that constant's ordinal, so reordering
 * that enum changes the result.
 */
fun getLocalNameOrdinal(attributes: Attributes, index: Int): Int {
    return f.a(attributes.getLocalName(index)).ordinal
}

fun applyViewSettings(targetViewId: Int, owner: Composer, slot: Int, event: l.a) { owner.updateRememberedValue(targetViewId)
    owner.c(slot, event)
}

fun buildPayload(builder: a, descriptor: c.a): c {
    val pluginData = builder.a
    val blob = builder.b

    val info = a.a_2(pluginData, blob)
    // The map is created on demand so the put below always has a target.
    if (descriptor.b == null) {
        descriptor.b = HashMap()
    }
    // Keyed by the class of e, so a second call replaces the earlier entry.
    descriptor.b.put(e::class.java, info)
    // Copy the properties so later changes to the builder don't leak into the result
    val serializerCache: Map<Class<*>, Any> = if (descriptor.b == null) {
        Collections.emptyMap()
    } else {
        Collections.unmodifiableMap(HashMap(descriptor.b))
    }
    val data = descriptor.a
    return c(data, serializerCache, null)
}

fun RecyclerView.appendExceptionLabel(sb: StringBuilder): String {
    sb.append(this.exceptionLabel())
    return sb.toString()
}
