/*
 * Turns failed network calls, whether thrown exceptions or Retrofit responses that came back
 * unsuccessful, into Result2.Failure values. A status equal to UNAUTHORIZED_ERROR's code with a
 * non-empty error body becomes a SessionExpiredException; an IOException becomes a connection
 * IOException; every other case becomes a general Exception carrying GENERAL_ERROR's message.
 */
package com.raltevo.android.vhbuildertools.network

import com.raltevo.android.vhbuildertools.error.ErrorType
import com.raltevo.android.vhbuildertools.error.ErrorType.GENERAL_ERROR
import com.raltevo.android.vhbuildertools.error.ErrorType.UNAUTHORIZED_ERROR
import retrofit2.Response
import retrofit2.HttpException
import java.io.IOException
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException

/**
 * The cause is kept in every branch, so callers can still reach the original exception through the
 * wrapper.
 */
fun toFailure(e: Exception): Result2.Failure {
    val exception = when (e) {
        is HttpException -> {
            if (e.code() == UNAUTHORIZED_ERROR.code()) {
                // string() reads and closes the body, so the error body can't be read again after
                // this mapping. A missing or empty body makes an unauthorized status count as a
                // general error.
                val errorBody = e.response()?.errorBody()?.string()
                if (!ErrorType.isNullOrEmptyBody(errorBody)) {
                    toSessionExpiredException(e)
                } else {
                    toGeneralException(e)
                }
            } else {
                toGeneralException(e)
            }
        }

        is IOException -> {
            toConnectionException(e)
        }

        is SessionExpiredException -> {
            // A SessionExpiredException passed in is wrapped again, with UNAUTHORIZED_ERROR's
            // message and the original as cause.
            toSessionExpiredException(e)
        }

        else -> {
            toGeneralException(e)
        }
    }

    return Result2.Failure(exception)
}

/**
 * For a Response that did not throw, no cause is kept: the session case wraps a fresh Exception,
 * and every other status gets a bare general Exception.
 */
fun toFailure(failureResponse: Response<*>): Result2.Failure {

    return if (failureResponse.raw().code == UNAUTHORIZED_ERROR.code()) {
        val errorBody = failureResponse.errorBody()?.string()
        if (!ErrorType.isNullOrEmptyBody(errorBody)) {
            Result2.Failure(
                SessionExpiredException(
                    UNAUTHORIZED_ERROR.message(),
                    Exception(UNAUTHORIZED_ERROR.message())
                )
            )
        } else {
            Result2.Failure(Exception(GENERAL_ERROR.message()))
        }
    } else {
        Result2.Failure(Exception(GENERAL_ERROR.message()))
    }
}

fun toGeneralException(cause: Exception): Exception =
    Exception(GENERAL_ERROR.message(), cause)

/**
 * Returning an IOException keeps connection failures distinguishable by type from the general
 * Exception results.
 */
fun toConnectionException(cause: Exception): IOException =
    IOException("Connection failed, please check your internet connection and try again", cause)

private fun toSessionExpiredException(cause: Exception): SessionExpiredException =
    SessionExpiredException(UNAUTHORIZED_ERROR.message(), cause)
