package com.raltevo.android.vhbuildertools.nativecheckout

import com.raltevo.android.vhbuildertools.x20.SharedPrefService

/**
 * Native checkout settings, kept in the "NativeCheckout" preferences (DI id 39).
 */
class NativeCheckoutSettings(val preferences: SharedPrefService)
