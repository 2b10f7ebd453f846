/*
 * Credit-document CTA event whose interaction value is the short title plus " - Download PDF".
 */
package com.raltevo.android.vhbuildertools.creditapplication3

internal class DownloadPdfCta(title: String) : CreditTitleCta(title, "Download PDF")
