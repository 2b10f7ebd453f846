package com.raltevo.android.vhbuildertools.makepayment2

import android.view.View

/**
 * Clicks of the make-a-payment success screen: kind 0 is the icon, kind 1 the action button. The
 * payment is finished on this screen, so both leave the journey the way the activity's back handling
 * leaves the confirmation screen (it closes the activity, returning to the screen that opened it).
 */
class MakeAPaymentSuccessClickListener(private val fragment: MakeAPaymentSuccessFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> fragment.nativeActivity?.onBackPressed()
        }
    }
}
