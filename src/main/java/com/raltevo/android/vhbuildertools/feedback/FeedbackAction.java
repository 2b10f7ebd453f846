/*
 * Lists the action kinds a feedback flow can report.
 */
package com.raltevo.android.vhbuildertools.feedback;

public enum FeedbackAction {
    select,
    end,
    delete,
    replace,
    cancel,
    ok,
    permission,
    videoTimeLimitation,
    forceDelete
}
