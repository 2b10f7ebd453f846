/*
 * Keeps a lazily created shared repository that signs and sends Antavo loyalty requests and
 * publishes each outcome to its own LiveData. A public load or send method supplies the method,
 * path, query and body. signedRequest turns these into Date and authorization values, and
 * launchRequest enqueues the Retrofit call with a LoyaltyCallback. That callback switches to the
 * main thread and hands the body or error to one of the private ResultCallbacks, which parse the
 * JSON and set the matching LiveData. Signing and parse failures reach observers as GENERAL_ERROR
 * values rather than as exceptions.
 */
package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.antavo.AntavoRequestSigner
import com.raltevo.android.vhbuildertools.api.RewardsService
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.config.BuildConfig
import com.raltevo.android.vhbuildertools.competition.CompetitionsResponse
import com.raltevo.android.vhbuildertools.competition.DoClaimRewardResponse
import com.raltevo.android.vhbuildertools.competition.EnterCompetitionResponse
import com.raltevo.android.vhbuildertools.competition.GetClaimedRewardsResponse
import com.raltevo.android.vhbuildertools.competition.RewardsResponse
import com.raltevo.android.vhbuildertools.config3.ApiEndpoint
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.error.AntavoError
import com.raltevo.android.vhbuildertools.error.AntavoErrorResponse
import com.raltevo.android.vhbuildertools.faq.FaqResponse
import okhttp3.ResponseBody
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyAPIEvent
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyEventResponse
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptInRequest
import com.raltevo.android.vhbuildertools.loyalty4.LoyaltyOptOutRequest
import retrofit2.Call
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The constructor takes the Retrofit service, while getInstance builds the one shared copy from
 * remote config.
 */
class LoyaltyRepository(val service: RewardsService) : BffErrorHandler() {

    /**
     * Each LiveData is set only by its own callback below, through setValue on the main thread;
     * faqLiveData alone has a non-null response type.
     */
    val competitionsLiveData = MutableLiveData<Event<CompetitionsResponse?>>()
    val rewardsLiveData = MutableLiveData<Event<RewardsResponse?>>()
    val claimedRewardsLiveData = MutableLiveData<Event<GetClaimedRewardsResponse?>>()
    val rewardDetailsLiveData = MutableLiveData<Event<DoClaimRewardResponse?>>()
    /**
     * eventLiveData receives opt-out results and eventResultLiveData receives opt-in results; both
     * hold LoyaltyAPIEvent values built by parseEventResponse or by onError.
     */
    val eventLiveData = MutableLiveData<Event<LoyaltyAPIEvent?>>()
    val eventResultLiveData = MutableLiveData<Event<LoyaltyAPIEvent?>>()
    val enterCompetitionLiveData = MutableLiveData<Event<EnterCompetitionResponse?>>()
    val faqLiveData = MutableLiveData<Event<FaqResponse>>()

    companion object {
        // Set by getInstance on first use and reused after that; it is null until then.
        private var instance: LoyaltyRepository? = null

        // Turns an event body into a LoyaltyAPIEvent that carries either the parsed event or an
        // error code and message. Parse failures become GENERAL_ERROR instead of throwing, so
        // event observers always get a value.
        private fun parseEventResponse(
            body: ResponseBody
        ): LoyaltyAPIEvent {
            // string() consumes the body, so it is read once and the same text serves both the key
            // check and the parse.
            val json = body.string()
            // The key check decides which model the text is parsed into; the error form reads code
            // and message from the top level of the JSON.
            return if (isErrorResponse(json)) {
                try {
                    // A missing code or message falls back to GENERAL_ERROR field by field, so a
                    // body that has only a message keeps that message with the general code.
                    val errorResponse = Gson().fromJson(json, AntavoError::class.java)
                    LoyaltyAPIEvent(
                        errorCode = errorResponse.code ?: ErrorCode.GENERAL_ERROR.code,
                        errorMsg = errorResponse.message ?: ErrorCode.GENERAL_ERROR.message
                    )
                } catch (e: JsonSyntaxException) {
                    AppLogger.debug("loyalty failed to map Antavo event response A $json")
                    LoyaltyAPIEvent(
                        errorCode = ErrorCode.GENERAL_ERROR.code,
                        errorMsg = ErrorCode.GENERAL_ERROR.message
                    )
                }
            } else {
                try {
                    val event = Gson().fromJson(json, LoyaltyEventResponse::class.java)
                    LoyaltyAPIEvent(
                        eventResponse = event
                    )
                } catch (e: JsonSyntaxException) {
                    AppLogger.debug("loyalty failed to map Antavo event response B $json")
                    LoyaltyAPIEvent(
                        errorCode = ErrorCode.GENERAL_ERROR.code,
                        errorMsg = ErrorCode.GENERAL_ERROR.message
                    )
                }
            }
        }

        // Passed as the first argument of every service call below.
        private const val CONTENT_TYPE = "application/json"

        // Called once per request, so the signature and the Date value share one instant.
        private fun utcNow(): DateTime = DateTime(DateTimeZone.UTC)

        private fun isErrorResponse(json: String): Boolean {
            // Tests only for the three quoted keys, not for their nesting or values. For example,
            // {"error":{"type":"t","code":1,"message":"m"}} gives true. A body lacking any one of
            // the keys gives false, and so does one written with a space before a colon.
            return json.contains("\"type\":") && json.contains("\"code\":") && json.contains("\"message\":")
        }

        // Reads the host from remote config on every call rather than from the instance, so
        // signatures use the current config value.
        fun getHost(): String {
            return loadConfig().host
        }

        private fun loadConfig(): ApiEndpoint {
            // Debug and release builds read different remote config keys, so they can be given
            // different endpoints.
            val key = if (BuildConfig.isDebug) "loyaltyConfig_debug" else "loyaltyConfig"
            val json =
                RemoteConfigManager.resolveKey(key)
            // The stored value is JSON from which scheme and host are read by getInstance and
            // getHost.
            return Gson().fromJson(json, ApiEndpoint::class.java)
        }

        // Lazily creates the shared repository on first use
        fun getInstance(): LoyaltyRepository {
            return instance ?: run {
                val config = loadConfig()
                val baseUrl = "${config.scheme}://${config.host}"
                val service: RewardsService = ServiceFactory.createService(
                    RewardsService::class.java,
                    BffErrorHandler.appendSlash(baseUrl)
                )
                // Caches the new repository so that later calls return the same service and the
                // same LiveData objects.
                LoyaltyRepository(service).also { instance = it }
            }
        }
    }

    /**
     * Maps rewards results onto rewardsLiveData: errors become a RewardsResponse with an
     * errorState, and successes become the parsed body.
     */
    private val rewardsCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            rewardsLiveData.setValue(
                when (code) {
                    // Only a code equal to UNAUTHORIZED_ERROR.code is marked unauthorized. Any
                    // other code, such as 500, becomes GENERAL_ERROR, and the original code and
                    // message are kept in the response.
                    ErrorCode.UNAUTHORIZED_ERROR.code -> Event(
                        RewardsResponse(
                            errorState = ErrorCode.UNAUTHORIZED_ERROR,
                            errorCode = code,
                            errorMsg = message
                        )
                    )

                    else -> Event(
                        RewardsResponse(
                            errorState = ErrorCode.GENERAL_ERROR,
                            errorCode = code,
                            errorMsg = message
                        )
                    )
                }
            )
        }

        override fun onSuccess(body: Any) {
            // The cast holds because LoyaltyCallback passes on the Retrofit ResponseBody; string()
            // reads and closes it, so it can be read only once.
            val json = (body as ResponseBody).string()
            // Malformed JSON becomes a GENERAL_ERROR response, so the observer still gets a value
            // instead of the exception escaping the callback.
            val response: RewardsResponse = try {
                Gson().fromJson(json, RewardsResponse::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.error("loyalty failed to map rewards response body to response object", e)
                RewardsResponse(
                    errorState = ErrorCode.GENERAL_ERROR,
                    errorCode = ErrorCode.GENERAL_ERROR.code,
                    errorMsg = ErrorCode.GENERAL_ERROR.message
                )
            }

            rewardsLiveData.setValue(Event(response))
        }
    }

    /**
     * Follows the same error and parse pattern as rewardsCallback, for the list of claimed
     * rewards; this model names its fields error and errorMessage.
     */
    private val claimedRewardsCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            claimedRewardsLiveData.setValue(
                when (code) {
                    ErrorCode.UNAUTHORIZED_ERROR.code -> Event(
                        GetClaimedRewardsResponse(
                            error = ErrorCode.UNAUTHORIZED_ERROR,
                            errorCode = code,
                            errorMessage = message
                        )
                    )

                    else -> Event(
                        GetClaimedRewardsResponse(
                            error = ErrorCode.GENERAL_ERROR,
                            errorCode = code,
                            errorMessage = message
                        )
                    )
                }
            )
        }

        override fun onSuccess(body: Any) {
            val json = (body as ResponseBody).string()
            val response: GetClaimedRewardsResponse = try {
                Gson().fromJson(json, GetClaimedRewardsResponse::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.error(
                    "loyalty failed to map claimed rewards response body to response object", e
                )
                GetClaimedRewardsResponse(
                    error = ErrorCode.GENERAL_ERROR,
                    errorCode = ErrorCode.GENERAL_ERROR.code,
                    errorMessage = ErrorCode.GENERAL_ERROR.message
                )
            }

            claimedRewardsLiveData.setValue(Event(response))
        }
    }


    /**
     * Handles the result of claiming a reward, with the same unauthorized-or-general mapping, and
     * fills rewardDetailsLiveData.
     */
    private val rewardDetailsCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            rewardDetailsLiveData.setValue(
                when (code) {
                    ErrorCode.UNAUTHORIZED_ERROR.code -> Event(
                        DoClaimRewardResponse(
                            error = ErrorCode.UNAUTHORIZED_ERROR,
                            errorCode = code,
                            errorMessage = message
                        )
                    )

                    else -> Event(
                        DoClaimRewardResponse(
                            error = ErrorCode.GENERAL_ERROR,
                            errorCode = code,
                            errorMessage = message
                        )
                    )
                }
            )
        }

        override fun onSuccess(body: Any) {
            val json = (body as ResponseBody).string()
            val response: DoClaimRewardResponse = try {
                Gson().fromJson(json, DoClaimRewardResponse::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.error(
                    "loyalty failed to map claimed rewards response body to response object", e
                )
                DoClaimRewardResponse(
                    error = ErrorCode.GENERAL_ERROR,
                    errorCode = ErrorCode.GENERAL_ERROR.code,
                    errorMessage = ErrorCode.GENERAL_ERROR.message
                )
            }

            rewardDetailsLiveData.setValue(Event(response))
        }
    }

    /**
     * Handles the contest list in the same way as rewards, using CompetitionsResponse.
     */
    private val competitionsCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            competitionsLiveData.setValue(
                when (code) {
                    ErrorCode.UNAUTHORIZED_ERROR.code -> Event(
                        CompetitionsResponse(
                            errorState = ErrorCode.UNAUTHORIZED_ERROR,
                            errorCode = code,
                            errorMsg = message
                        )
                    )

                    else -> Event(
                        CompetitionsResponse(
                            errorState = ErrorCode.GENERAL_ERROR,
                            errorCode = code,
                            errorMsg = message
                        )
                    )
                }
            )
        }

        override fun onSuccess(body: Any) {
            val json = (body as ResponseBody).string()
            val response: CompetitionsResponse = try {
                Gson().fromJson(json, CompetitionsResponse::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.error("loyalty failed to map competitions response body to response object", e)
                CompetitionsResponse(
                    errorState = ErrorCode.GENERAL_ERROR,
                    errorCode = ErrorCode.GENERAL_ERROR.code,
                    errorMsg = ErrorCode.GENERAL_ERROR.message
                )
            }

            competitionsLiveData.setValue(Event(response))
        }
    }

    /**
     * Handles opt-out results: errors keep their code and message as they are, with no
     * unauthorized split.
     */
    private val eventCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            eventLiveData.setValue(
                Event(
                    LoyaltyAPIEvent(
                        errorCode = code,
                        errorMsg = message
                    )
                )
            )
        }

        override fun onSuccess(body: Any) {
            val response = body as ResponseBody
            // A body on the success path can still describe an error; parseEventResponse turns
            // such a body into an error event.
            val event = parseEventResponse(response)
            eventLiveData.setValue(Event(event))
        }
    }

    /**
     * Same handling as eventCallback, but for the opt-in event and published to
     * eventResultLiveData.
     */
    private val eventResultCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            eventResultLiveData.setValue(
                Event(
                    LoyaltyAPIEvent(
                        errorCode = code,
                        errorMsg = message
                    )
                )
            )
        }

        override fun onSuccess(body: Any) {
            val response = body as ResponseBody
            val event = parseEventResponse(response)
            eventResultLiveData.setValue(Event(event))
        }
    }

    /**
     * Only success or failure matters for entering a contest; a body without errors becomes a
     * fixed status.
     */
    private val enterCompetitionCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            enterCompetitionLiveData.setValue(
                Event(
                    EnterCompetitionResponse(
                        errorCode = code,
                        errorMessage = message
                    )
                )
            )
        }

        override fun onSuccess(body: Any) {
            val responseBody = (body as ResponseBody).string()
            val response: EnterCompetitionResponse

            // Antavo can respond with a success response code when there is an error
            val isError = isErrorResponse(responseBody)
            // Unlike event errors, these are read from a nested error object through
            // AntavoErrorResponse, so a code or message missing inside it falls back to
            // GENERAL_ERROR.
            response = if (isError) {
                try {
                    val errorResponse =
                        Gson().fromJson(responseBody, AntavoErrorResponse::class.java)
                    EnterCompetitionResponse(
                        errorCode = errorResponse.error?.code
                            ?: ErrorCode.GENERAL_ERROR.code,
                        errorMessage = errorResponse.error?.message
                            ?: ErrorCode.GENERAL_ERROR.message
                    )
                } catch (e: JsonSyntaxException) {
                    AppLogger.error(
                        "loyalty failed to map enter competition error response body to response object",
                        e
                    )
                    EnterCompetitionResponse(
                        errorCode = ErrorCode.GENERAL_ERROR.code,
                        errorMessage = ErrorCode.GENERAL_ERROR.message
                    )
                }
            } else {
                // The body is not parsed here, so any text lacking the three error keys counts as
                // success.
                EnterCompetitionResponse(
                    status = "Success"
                )
            }

            enterCompetitionLiveData.setValue(Event(response))
        }
    }

    /**
     * Handles FAQ results: errors keep their code and message with no unauthorized split, and bad
     * JSON becomes GENERAL_ERROR.
     */
    private val faqCallback = object : ResultCallback {
        override fun onError(code: Int, message: String) {
            AppLogger.debug("error code: $code, message: $message")
            faqLiveData.setValue(Event(FaqResponse(errorCode = code, errorMsg = message)))
        }

        override fun onSuccess(body: Any) {
            val json = (body as ResponseBody).string()
            val response: FaqResponse = try {
                Gson().fromJson(json, FaqResponse::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.error("loyalty failed to map faq response body to response object", e)
                FaqResponse(errorCode = ErrorCode.GENERAL_ERROR.code, errorMsg = ErrorCode.GENERAL_ERROR.message)
            }

            faqLiveData.setValue(Event(response))
        }
    }

    // Each Antavo call is signed over its method, path, query and body with one UTC time, which
    // also fills the Date header; a failed signature goes to the callback as GENERAL_ERROR.
    private fun signedRequest(
        method: String,
        path: String,
        query: String,
        payload: String,
        callback: ResultCallback,
        request: (date: String, host: String, authorization: String) -> Call<ResponseBody>
    ) {
        // Taken once, so that the signature and the Date value describe the same instant.
        val time = utcNow()
        // The same host string is signed and passed to the service, so the two cannot differ
        // within one request.
        val host = getHost()
        val authorization =
            AntavoRequestSigner.buildAuthorizationHeader(host, method, path, query, payload, time)
        // A null means signing failed; no request is made, and the error goes straight to the
        // callback.
        if (authorization == null) {
            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            return
        }
        // Formats the same signed time for the Date value passed to the service.
        val date = AntavoRequestSigner.formatAmzDate(time)
        // Building the Call is deferred to launchRequest, so that it happens on the IO dispatcher.
        launchRequest({ request(date, host, authorization) }, callback)
    }

    // Activities: the rewards the customer holds, with their coupons
    fun loadRewardsData(customerId: String) {
        // The query signed here is fields=coupons, matched by the "coupons" argument given to the
        // service. Changing one without the other makes what is signed differ from what is sent.
        signedRequest("GET", "/customers/$customerId/activities/rewards", "fields=coupons", "", rewardsCallback) { date, host, auth ->
            service.getActivityRewards(CONTENT_TYPE, date, host, auth, customerId, "coupons")
        }
    }

    fun loadClaimedRewards(customerId: String) {
        // Claimed rewards use an empty query and body, so only the method and path vary in what is
        // signed.
        signedRequest("GET", "/customers/$customerId/rewards", "", "", claimedRewardsCallback) { date, host, auth ->
            service.getRewards(CONTENT_TYPE, date, host, auth, customerId)
        }
    }

    fun loadCompetitionsData(customerId: String) {
        // Contests are listed with the same empty query and body as claimed rewards.
        signedRequest("GET", "/customers/$customerId/activities/contests", "", "", competitionsCallback) { date, host, auth ->
            service.getContests(CONTENT_TYPE, date, host, auth, customerId)
        }
    }

    // Opt-in (join loyalty); the signed body is the JSON of the request that is sent
    fun sendEventData(
        customerId: String,
        dateOfBirth: String?,
        emailAddress: String?,
        firstName: String?,
        lastName: String?
    ) {
        // "opt_in" is the event type sent with the customer's profile fields, any of which may be
        // null.
        val request = LoyaltyOptInRequest(
            customerId,
            "opt_in",
            LoyaltyOptInRequest.Data(dateOfBirth, emailAddress, firstName, lastName)
        )
        // The payload signed is Gson's JSON of the same request object that is passed to the
        // service.
        signedRequest("POST", "/events", "", Gson().toJson(request), eventResultCallback) { date, host, auth ->
            service.postOptInEvent(CONTENT_TYPE, date, host, auth, request)
        }
    }

    fun enterCompetition(customerId: String, contestId: String) {
        // Both IDs are inserted into the signed path as given, so they must form the same path the
        // service requests.
        signedRequest("POST", "/customers/$customerId/activities/contests/$contestId/enter", "", "", enterCompetitionCallback) { date, host, auth ->
            service.enterContest(CONTENT_TYPE, date, host, auth, customerId, contestId)
        }
    }

    fun claimReward(customerId: String, rewardId: String) {
        // Claim results are published on rewardDetailsLiveData, not on rewardsLiveData.
        signedRequest("POST", "/customers/$customerId/activities/rewards/$rewardId/claim", "", "", rewardDetailsCallback) { date, host, auth ->
            service.claimReward(CONTENT_TYPE, date, host, auth, customerId, rewardId)
        }
    }

    // Opt-out; like the opt-in, the signed body is the JSON of the request that is sent
    fun sendOptOutEvent(request: LoyaltyOptOutRequest) {
        // Shares the /events path with opt-in; only the serialized request and the target LiveData
        // differ.
        signedRequest("POST", "/events", "", Gson().toJson(request), eventCallback) { date, host, auth ->
            service.postOptOutEvent(CONTENT_TYPE, date, host, auth, request)
        }
    }

    fun getFAQs() {
        // The FAQ path holds no customer ID, so this call needs no customer.
        signedRequest("GET", "/faq", "", "", faqCallback) { date, host, auth ->
            service.getFaq(CONTENT_TYPE, date, host, auth)
        }
    }

    /**
     * signedRequest uses this to send each request. The lambda builds the Call inside an IO
     * coroutine, and enqueue then runs it asynchronously, with LoyaltyCallback switching the
     * outcome back to the main dispatcher.
     */
    fun launchRequest(request: () -> Call<ResponseBody>, callback: ResultCallback) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // A new LoyaltyCallback wraps the given ResultCallback for this one call.
            request().enqueue(LoyaltyCallback(this@LoyaltyRepository, callback))
        }
    }
}
