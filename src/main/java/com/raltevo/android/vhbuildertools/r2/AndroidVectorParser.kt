package com.raltevo.android.vhbuildertools.r2

import android.content.res.TypedArray
import com.raltevo.android.vhbuildertools.q2.h
import com.raltevo.android.vhbuildertools.text.BrandNameTextState
import org.xmlpull.v1.XmlPullParser

/** Used to parse VectorDrawable attributes. */
internal data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    val c: h = h()

    /** Reads a float attribute when the parser declares it, else returns [defaultValue]. */
    fun a(
        typedArray: TypedArray,
        name: String?,
        index: Int,
        defaultValue: Float,
    ): Float {
        // When the attribute is absent the typed array is not read, so a theme or style value is
        // never used for it.
        val value = if (BrandNameTextState.hasAttribute(name, xmlParser)) {
            typedArray.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Configuration flags are merged even when the default is returned, so [config] reflects
        // every attribute read.
        b(typedArray.changingConfigurations)
        return value
    }

    /** Adds the given configuration change flags to [config]. */
    fun b(i: Int) {
        // Bitwise OR only adds flags; nothing here ever clears a flag already set.
        this.config = i or this.config
    }
}
