package com.raltevo.android.vhbuildertools.credit

import androidx.compose.ui.text.AnnotatedString

/**
 * Hands the argument text as an AnnotatedString to the receiver callback.
 */
@Suppress("UNCHECKED_CAST")
public class AnnotatedTextEmitter(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {
    public override fun invoke(): Any? = run {
        val builder = AnnotatedString.Builder()
        builder.append(argument as String)
        val text = builder.toAnnotatedString()
        (receiver as (AnnotatedString) -> Unit).invoke(text)
        Unit
    }
}
