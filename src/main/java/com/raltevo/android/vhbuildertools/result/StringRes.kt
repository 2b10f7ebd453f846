package com.raltevo.android.vhbuildertools.result

/**
 * String resource ids the collection point screens use (values fixed by res/values/public.xml).
 */
object StringRes {
    const val generic_error_message: Int = 2131952171
    const val location_fail: Int = 2131951973
    const val already_my_location: Int = 2131951968
    const val location_permission_always_denied: Int = 2131951978
    const val distance_in_miles: Int = 2131951981
    const val enter_postcode_title: Int = 2131951969
    const val map_and_opening_times: Int = 2131951979
    const val result_for: Int = 2131951986
    const val use_my_location: Int = 2131951989
    const val nearest: Int = 2131952469
}
