package com.raltevo.android.vhbuildertools.credit3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Holds the single account_recovery value under the same JSON key.
 */
data class CreditArrearsPhone(
    @c("account_recovery") val account_recovery: String,
) : Serializable
