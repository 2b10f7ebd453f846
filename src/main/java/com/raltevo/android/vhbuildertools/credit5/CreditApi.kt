package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0
import com.raltevo.android.vhbuildertools.w10.a
import com.raltevo.android.vhbuildertools.w10.o
import com.raltevo.android.vhbuildertools.w10.p
import com.raltevo.android.vhbuildertools.w10.w
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementRequest
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementResponse
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

/**
 * Credit check and agreement acceptance endpoints, plus paired HTML and PDF fetches for each
 * document type.
 */
interface CreditApi {

    /**
     * Returns the parsed response directly, so a non-success status surfaces as a thrown error
     * instead of a wrapped result.
     */
    @o("credit-service/credit/credit-check")
    suspend fun creditCheck(@a request: CreditCheckRequest): CreditCheckResponse

    /**
     * Acceptance is sent with the p verb, unlike every other call here, which uses o.
     */
    @p("credit-service/credit/accept-agreement")
    suspend fun acceptAgreement(@a request: AcceptAgreementRequest): AcceptAgreementResponse

    // region Documents

    @o("credit-service/document/explanation/html")
    suspend fun explanationHtml(@a request: GetExplanationDocumentRequest): j0<o0>

    /**
     * Only the PDF variants carry w, so their bodies are streamed rather than buffered in memory;
     * the HTML variants lack it.
     */
    @o("credit-service/document/explanation/pdf")
    @w
    suspend fun explanationPdf(@a request: GetExplanationDocumentRequest): j0<o0>

    @o("credit-service/document/agreement/html")
    suspend fun agreementHtml(@a request: GetAgreementDocumentRequest): j0<o0>

    @o("credit-service/document/agreement/pdf")
    @w
    suspend fun agreementPdf(@a request: GetAgreementDocumentRequest): j0<o0>

    @o("credit-service/document/pcci/html")
    suspend fun pcciHtml(@a request: GetPcciDocumentRequest): j0<o0>

    @o("credit-service/document/pcci/pdf")
    @w
    suspend fun pcciPdf(@a request: GetPcciDocumentRequest): j0<o0>

    // endregion

}
