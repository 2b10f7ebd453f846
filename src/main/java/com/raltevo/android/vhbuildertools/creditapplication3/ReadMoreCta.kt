/*
 * Credit-document CTA event whose interaction value is the short title plus " - Read More".
 */
package com.raltevo.android.vhbuildertools.creditapplication3

internal class ReadMoreCta(title: String) : CreditTitleCta(title, "Read More")
