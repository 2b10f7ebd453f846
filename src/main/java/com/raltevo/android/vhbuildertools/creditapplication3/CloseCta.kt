/*
 * Credit-document CTA event whose interaction value is the short title plus " - Close".
 */
package com.raltevo.android.vhbuildertools.creditapplication3

internal class CloseCta(title: String) : CreditTitleCta(title, "Close")
