/*
 * Acts on a login flag: a logged-in user clears the view model's submitting state, otherwise the
 * activity, if any, finishes.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.app.Activity

class LoginFinishCoroutine(
    private val isLogin: Boolean,
    private val viewModel: AgreementViewModel,
    private val activity: Activity?
) {

    fun run() {
        if (isLogin) {
            viewModel.setSubmitting(false)
        } else {
            activity?.finish()
        }
    }
}
