package com.raltevo.android.vhbuildertools.config4

/**
 * The A/B testing SDK's entry point; the mode says where flag decisions come from (the remote
 * decision API, or local bucketing).
 */
object AbTasty {
    enum class Mode {
        DECISION_API,
        BUCKETING,
    }

    /** The SDK's start-up state, as its trackers report it. */
    enum class Status {
        NOT_INITIALIZED,
        STARTING,
        POLLING,
        PANIC,
        INITIALIZED,
    }

    @Volatile
    var status: Status = Status.NOT_INITIALIZED
        private set

    fun updateStatus(status: Status) {
        this.status = status
    }
}
