package truefitsupport

import android.content.Context
import com.zaldenex.sdk.android.ZaldeNex

/** The app's hold on the ZaldeNex SDK: tells it who the signed-in customer is. */
class ZaldeNexManager private constructor() {

    /** The customer the fit advice answers for (the SDK's user id). */
    fun setCustomerId(customerId: String) {
        ZaldeNex.setUserId(customerId)
    }

    companion object {
        private val shared = ZaldeNexManager()

        @JvmStatic
        fun getInstance(context: Context): ZaldeNexManager = shared
    }
}
