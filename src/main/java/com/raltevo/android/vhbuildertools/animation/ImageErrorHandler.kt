/*
 * Callback that ignores its b_2 argument and sets the shared onImageError state to true, so
 * readers of that state recompose.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.y9.f.b.b_2
import kotlin.jvm.internal.Lambda

class ImageErrorHandler(private val onImageError: MutableState<Boolean>) : Lambda<Unit>(1), Function1<b_2, Unit> {

    override fun invoke(it: b_2) {
        onImageError.value = true
    }
}
