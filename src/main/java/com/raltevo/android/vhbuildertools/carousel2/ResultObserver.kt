/*
 * Handles values pushed to an InfluencerFragment from one of three sources, chosen by the kind
 * given at construction. Kind 0 forwards a Boolean event to analytics, kind 1 hands a list to the
 * adapter's differ, and any other kind reads the value as an error-code event that picks an error
 * screen.
 */
package com.raltevo.android.vhbuildertools.carousel2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ErrorType
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.util.ActivityUtils
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/**
 * The value's class must match the kind: a non-List for kind 1, or a non-Event for the other
 * kinds, throws ClassCastException.
 */
class ResultObserver(private val owner: InfluencerFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // 判断是哪个观察者
        when (kind) {
            0 -> {
                val content1 = (value as Event<Boolean>).content
                if (content1 != null) {
                    this.owner.getViewModel().analyticsEvent.headerFooterInteraction(content1)
                }
            }
            1 -> {
                this.owner.adapter.differ.submitList(value as List<*>, null);
            }
            else -> {
                val event2 = (value as Event<ErrorCode>)
                val content2 = event2.content
                if (content2 != null && this.owner.isViewReady) {
                    val mainActivity: MainActivity? = this.owner.getMainActivity()
                    if (mainActivity != null && ActivityUtils.isValid(mainActivity) && this.owner.sInitialized != null) {
                        if (content2.code == ErrorCode.NETWORK_ERROR.code) {
                            this.owner.navigateToProduct(ErrorType.ERROR_CONNECTING_TO_SERVER)
                        }
                        else {
                            if (content2.code == ErrorCode.PAGE_UNAVAILABLE.code) {
                                this.owner.navigateToProduct(ErrorType.PAGE_NOT_AVAILABLE)
                            } else {
                                this.owner.navigateToProduct(ErrorType.ERROR_LOADING_PAGE_TRY_AGAIN)
                            }
                        }
                    }
                    // Logged whenever content exists and the view is ready, even when the activity
                    // check fails and nothing is navigated.
                    AppLogger.debug("influence page failed, code: " + content2.code + " message: " + content2.message)
                }
            }
        }
    }
}
