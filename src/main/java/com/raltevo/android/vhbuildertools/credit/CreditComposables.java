/*
 * Builds ComposableLambdaImpl wrappers around the singleton content lambdas once, at class load,
 * each with a fixed key. readMoreContent and downloadPdfContent hold the shared wrappers that
 * callers pass where a composable lambda is expected.
 */
package com.raltevo.android.vhbuildertools.credit;

public final class CreditComposables {
    public static final CreditComposables instance = new CreditComposables();
    public static final androidx.compose.runtime.internal.ComposableLambda readMoreContent;
    public static final androidx.compose.runtime.internal.ComposableLambda downloadPdfContent;

    static {
        ReadMoreContent readMoreContent2 = ReadMoreContent.instance;
        readMoreContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(667213328, false, readMoreContent2);
        DownloadPdfContent downloadPdfContent2 = DownloadPdfContent.instance;
        downloadPdfContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1416814037, false, downloadPdfContent2);
        CreditAccountExplanationContent creditAccountExplanationContent = CreditAccountExplanationContent.instance;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-461438570, false, creditAccountExplanationContent);
        CreditChecksContent creditChecksContent = CreditChecksContent.instance;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1629008896, false, creditChecksContent);
        CreditChecksPreviewContent creditChecksPreviewContent = CreditChecksPreviewContent.instance;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-515277841, false, creditChecksPreviewContent);
    }
}
