package com.raltevo.android.vhbuildertools.actions

/**
 * Actions every screen's toolbar offers. BaseActivity implements it; MainActivity opens the account.
 */
interface ActionsCompat {
    fun onAccountClick() {}

    fun openAccount() {}
}
