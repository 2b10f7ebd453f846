/*
 * A repository that wraps the credit API and document downloads, turning each outcome into a
 * Result2 success or failure and reporting caught exceptions through CrashLogger. The agreement
 * and credit-check methods build a request object, call CreditApi and map any exception with
 * toFailure. fetchDocument looks up the document URLs config in remote config and keeps it in a
 * field, then passes it to the caller's fetch lambda. readBodyAsString and openBodyStream run a
 * caller-supplied Retrofit call and differ only in whether the body is returned as text or as a
 * stream.
 */
package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.account.AuthRepository
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.network.toConnectionException
import com.raltevo.android.vhbuildertools.network.toFailure
import com.raltevo.android.vhbuildertools.network.toGeneralException
import com.raltevo.android.vhbuildertools.network.Result2
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.DocumentUrlsConfig
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementRequest
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementResponse
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import java.io.IOException
import java.io.InputStream

class CreditRepository2(
    private val crashReportingService: CrashReportingService,
    internal val creditDocumentsService: UrlFetcher,
    internal val creditService: CreditApi,
    authRepo: AuthRepository,
    private val remoteConfigService: RemoteConfigService,
) : CreditRepository {

    /**
     * Cache for fetchDocument; it stays null until a remote config lookup returns a non-null
     * value.
     */
    private var documentUrlsConfig: DocumentUrlsConfig? = null
    /**
     * Both casts are unchecked, so construction throws ClassCastException unless authRepo is an
     * AuthRepositoryImpl whose current state is LoggedInAuthState; the state is read once here and
     * never refreshed.
     */
    internal val loggedInAuthState = (authRepo as AuthRepositoryImpl).authState.value as LoggedInAuthState

    override suspend fun acceptAgreement(
        agreementRequestId: String,
        hiConfirmation: CreditCheckResponse.CreditCheckStatus,
        autoCreditIncrease: Boolean,
    ): Result2<AcceptAgreementResponse> =
        try {
            val acceptAgreementRequest =
                AcceptAgreementRequest(
                    agreementRequestId,
                    hiConfirmation,
                    autoCreditIncrease,
                )
            Result2.Success(creditService.acceptAgreement(acceptAgreementRequest))
        } catch (e: Exception) {
            // The exception is reported before it is mapped, so callers get a Failure value
            // instead of a thrown exception.
            CrashLogger.v(crashReportingService, e)
            toFailure(e)
        }

    override suspend fun checkCredit(
        time: CreditCheckRequest.TimeAtCurrentAddress,
        previousAddress: CreditCheckRequest.PreviousAddress?,
        cart: CreditCheckRequest.Cart,
    ): Result2<CreditCheckResponse> =
        try {
            val creditCheckRequest =
                CreditCheckRequest(
                    time,
                    previousAddress,
                    cart,
                )
            Result2.Success(creditService.creditCheck(creditCheckRequest))
        } catch (e: Exception) {
            CrashLogger.v(crashReportingService, e)
            toFailure(e)
        }

    /**
     * Resolves the document URLs config (cached after the first lookup) and returns
     * the fetched document body as text.
     */
    suspend fun fetchDocument(fetch: suspend (DocumentUrlsConfig) -> ResponseBody): Result2<String> =
        try {
            // Remote config is queried only while the cached value is null; later calls reuse the
            // cached config.
            val documentUrlsConfig = documentUrlsConfig
                ?: (remoteConfigService as RemoteConfig).getRemoteConfigValue(
                    DocumentUrlsConfig::class.java,
                    "credit_document_urls",
                )
            // A null lookup is also written back, so the next call queries remote config again.
            this.documentUrlsConfig = documentUrlsConfig
            if (documentUrlsConfig == null) {
                // This exception is caught below and ends in the general-exception branch, not the
                // connection one.
                throw IllegalStateException("Document URLs config was null")
            }
            Result2.Success(fetch(documentUrlsConfig).string())
        } catch (e: Exception) {
            CrashLogger.v(crashReportingService, e)
            // An IOException, for example from the fetch or from reading the body text, becomes a
            // connection failure; any other exception becomes a general failure.
            when (e) {
                is IOException ->
                    Result2.Failure(toConnectionException(e))
                else ->
                    Result2.Failure(toGeneralException(e))
            }
        }

    suspend fun readBodyAsString(call: suspend () -> Response<ResponseBody>): Result2<String> {
        return try {
            val response = call()

            // A non-2xx response does not throw: it is mapped with toFailure(response), its
            // exception is reported, and the failure is returned.
            if (response.isSuccessful) {
                // A successful response with no body throws here, and the catch block below maps
                // it with toFailure(e).
                val body = response.body() ?: throw IllegalStateException("Response body was null")
                Result2.Success(body.string())
            } else {
                val error = toFailure(response)
                CrashLogger.v(crashReportingService, error.exception)
                error
            }
        } catch (e: Exception) {
            CrashLogger.v(crashReportingService, e)
            toFailure(e)
        }
    }

    suspend fun openBodyStream(call: suspend () -> Response<ResponseBody>): Result2<InputStream> {
        return try {
            val response = call()

            if (response.isSuccessful) {
                val body = response.body() ?: throw IllegalStateException("Response body was null")
                // The body is not read here; the caller reads the returned stream after this
                // method returns.
                Result2.Success(body.byteStream())
            } else {
                val error = toFailure(response)
                CrashLogger.v(crashReportingService, error.exception)
                error
            }
        } catch (e: Exception) {
            CrashLogger.v(crashReportingService, e)
            toFailure(e)
        }
    }
}
