/*
 * After a login attempt, hides the login prompt on success; otherwise it finishes the activity if
 * one is given.
 */
package com.raltevo.android.vhbuildertools.credit

import android.app.Activity

suspend fun handleLoginResult(
    isLogin: Boolean,
    viewModel: CreditCheckViewModel,
    activity: Activity?,
) {
    if (isLogin) {
        viewModel.setLoginPromptVisible(false)
    } else {
        activity?.finish()
    }
}
