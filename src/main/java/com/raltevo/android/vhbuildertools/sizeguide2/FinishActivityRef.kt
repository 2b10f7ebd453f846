/*
 * Exposes an activity's finish method as a no-argument function; invoking it casts the bound
 * receiver to SizeGuidesActivity and finishes it.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.ralvavio.nbrownapp.account.feature.sizeguides.SizeGuidesActivity

class FinishActivityRef(activity: Any?) :
    FunctionReferenceImpl(0, activity, SizeGuidesActivity::class.java, "finish", "finish()V", 0),
    Function0<Any?> {

    override fun invoke() {
        (receiver as SizeGuidesActivity).finish()
    }
}
