/*
 * Retrofit endpoints for the credit service: a credit check, accepting an agreement, and three
 * documents (explanation, agreement, pcci), each available as HTML or PDF. The *Lambda classes
 * wrap the document calls and build each request from repository state when invoked.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementRequest
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementResponse
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

interface CreditApi {

    /**
     * Returns the parsed body directly, so a non-2xx status arrives as a thrown HttpException
     * rather than as a value to inspect.
     */
    @POST("credit-service/credit/credit-check")
    suspend fun creditCheck(@Body request: CreditCheckRequest): CreditCheckResponse

    /**
     * Uses PUT rather than POST; as with creditCheck, failures surface as exceptions.
     */
    @PUT("credit-service/credit/accept-agreement")
    suspend fun acceptAgreement(@Body request: AcceptAgreementRequest): AcceptAgreementResponse

    // region Documents

    @POST("credit-service/document/explanation/html")
    suspend fun explanationHtml(@Body request: GetExplanationDocumentRequest): Response<ResponseBody>

    @POST("credit-service/document/explanation/pdf")
    @Streaming
    suspend fun explanationPdf(@Body request: GetExplanationDocumentRequest): Response<ResponseBody>

    @POST("credit-service/document/agreement/html")
    suspend fun agreementHtml(@Body request: GetAgreementDocumentRequest): Response<ResponseBody>

    @POST("credit-service/document/agreement/pdf")
    @Streaming
    suspend fun agreementPdf(@Body request: GetAgreementDocumentRequest): Response<ResponseBody>

    @POST("credit-service/document/pcci/html")
    suspend fun pcciHtml(@Body request: GetPcciDocumentRequest): Response<ResponseBody>

    @POST("credit-service/document/pcci/pdf")
    @Streaming
    suspend fun pcciPdf(@Body request: GetPcciDocumentRequest): Response<ResponseBody>

    // endregion

}
