package com.raltevo.android.vhbuildertools.closeaccount2

/**
 * Row kinds of the close-account list; typeId is the RecyclerView view type of each row.
 */
enum class CloseAccountViewType(val typeId: Int) {
    OUTSTANDING_CREDIT(0),
    ADDITIONAL_INFO_TEXT(1),
    ADDITIONAL_INFO_LINK(2),
    CLOSE_ACCOUNT_GUIDANCE(3)
}
