package com.raltevo.android.vhbuildertools.apierror

import java.io.Serializable

/**
 * The state of one step of a multi-call flow (the payment steps): its status and, for a failed
 * step, what failed. Kept in saved state, so it is Serializable.
 */
class ApiResult(val status: ApiStatus, val data: Any? = null) : Serializable {
    fun status(): ApiStatus = status
}

enum class ApiStatus {
    IN_PROGRESS,
    SUCCESS,
    FAIL,
    WAIT_FOR_OTHER,
}
