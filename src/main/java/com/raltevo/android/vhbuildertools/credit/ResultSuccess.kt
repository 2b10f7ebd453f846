/*
 * A CreditResults subtype that wraps one CreditResult, exposed as a plain Java field.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult

class ResultSuccess(@JvmField val result: CreditResult) : CreditResults()
