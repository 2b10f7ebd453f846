/*
 * Credit-document CTA event whose interaction value is the short title plus " - Open".
 */
package com.raltevo.android.vhbuildertools.creditapplication3

internal class OpenCta(title: String) : CreditTitleCta(title, "Open")
