/*
 * Dialog click listener that turns its type into a consent flag and writes it to A/B testing,
 * analytics and shared preferences.
 */
package com.raltevo.android.vhbuildertools.main

import android.content.DialogInterface
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class ConsentDialogClickListener(
    private val activity: MainActivity,
    private val type: Int
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Type 0 grants consent and any other type denies it; the clicked button is ignored.
        val flag = when (type) {
            0 -> true
            else -> false
        }
        activity.abTestingService.visitor.setConsent(flag)
        activity.analyticsService.updateConsent(flag)
        activity.googleConsentSharedPrefService.putBoolean("isGranted", flag)

    }
}
