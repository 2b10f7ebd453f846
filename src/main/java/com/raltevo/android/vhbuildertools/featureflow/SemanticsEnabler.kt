/*
 * Sets Enabled to true on whatever SemanticsScope it is given; one shared object serves every
 * call.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.semantics.Enabled
import com.raltevo.android.vhbuildertools.semantics.SemanticsScope

object SemanticsEnabler : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        scope.Enabled = true
    }
}
