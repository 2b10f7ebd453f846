/*
 * Applies the stored key string to the argument in one of five ways chosen by kind: setting a
 * semantics description, setting a semantics value, binding a SQL parameter, or setting a
 * description together with the default role. The fifth way builds a URL-encoded name=value pair,
 * and it is the only one that returns a value other than Unit.
 */
package com.raltevo.android.vhbuildertools.dateofbirthsupport

import com.raltevo.android.vhbuildertools.encoding.UrlEncoder
import com.raltevo.android.vhbuildertools.semantics.Roles
import com.raltevo.android.vhbuildertools.semantics.Semantics
import com.raltevo.android.vhbuildertools.semantics.SemanticsKeys
import com.raltevo.android.vhbuildertools.semantics.SemanticsScope
import com.raltevo.android.vhbuildertools.semantics.StringConcat
import com.raltevo.android.vhbuildertools.sqlite.SqlStatement

class SemanticsHandler(@JvmField val key: String, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val str = this.key
        return when (this.kind) {
            0 -> {
                Semantics.setDescription(obj as SemanticsScope, str)
                Unit
            }
            // Encodes both sides before joining them with "=". Example: key size with argument 10
            // gives size=10.
            1 -> StringConcat.join(UrlEncoder.encode(str, false), "=", UrlEncoder.encode(obj as String, false))
            2 -> {
                SemanticsKeys.valueKey.setValue(obj as SemanticsScope, str)
                Unit
            }
            3 -> {
                (obj as SqlStatement).bindString(0, str)
                Unit
            }
            else -> {
                val semantics = obj as SemanticsScope
                Semantics.setDescription(semantics, str)
                Semantics.setRole(semantics, Roles.defaultRole)
                Unit
            }
        }
    }
}
